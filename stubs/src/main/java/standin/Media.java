package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native platform: what packet and stream media share, the natives of IMedia. A
 * media belongs to a session; the n-th media of a kind in a session pairs with the n-th of that kind
 * in the peer's session, and what one sends reaches the other while the session is active and both
 * are activated: by setConfiguration with both descriptions, or by activate after a configuration.
 */
public abstract class Media extends Listened {

    static final int SEND_ONLY = 1;
    static final int RECV_ONLY = 2;
    private static final List<Media> ALL = new ArrayList<>();

    final ImsSession session;
    volatile String mime;
    volatile String supportedMime;
    volatile int direction;
    /** The configuration, as SDP text: the first and second description of setConfiguration. */
    volatile String local;
    volatile String remote;
    volatile boolean active;

    Media(ImsSession session) {
        this.session = session;
        synchronized (ALL) {
            ALL.add(this);
        }
    }


    /** The peer's media that pairs with this one in an active session, or null. */
    Media paired() {
        ImsSession peer = session.peer();
        if (peer == null || session.state != ImsSession.ACTIVE) {
            return null;
        }
        synchronized (ALL) {
            int n = 0;
            for (Media m : ALL) {
                if (m == this) {
                    break;
                }
                n += m.session == session && m.getClass() == getClass() ? 1 : 0;
            }
            for (Media m : ALL) {
                if (m.session == peer && m.getClass() == getClass() && n-- == 0) {
                    return m;
                }
            }
        }
        return null;
    }

    /** The paired media where it is activated and not send-only, or null. */
    Media receiver() {
        Media m = paired();
        return m != null && m.active && m.direction != SEND_ONLY ? m : null;
    }

    /** OK where this media may send: activated and not receive-only. */
    long sendable() {
        return active && direction != RECV_ONLY ? Status.OK : Status.WRONG_STATE;
    }

    /** The media ends: deactivated or released while active. */
    void ended() {
    }

    /** Keeps the descriptions' text; both given, the media is activated. */
    public static long setConfiguration0(Object self, Object first, Object second) {
        Media m = Handles.of(self);
        if (m.active) {
            return Status.WRONG_STATE;
        }
        m.local = first == null ? null : Handles.of(first).toString();
        m.remote = second == null ? null : Handles.of(second).toString();
        return first != null && second != null ? activate0(self) : Status.OK;
    }

    /** Fills the given descriptions with the configuration. */
    public static long getConfiguration0(Object self, Object first, Object second) throws Exception {
        Media m = Handles.of(self);
        if (m.local == null && m.remote == null) {
            return Status.WRONG_STATE;
        }
        if (first != null && m.local != null) {
            MediaDescription.parse0(first, m.local);
        }
        if (second != null && m.remote != null) {
            MediaDescription.parse0(second, m.remote);
        }
        return Status.OK;
    }

    public static long activate0(Object self) {
        Media m = Handles.of(self);
        if (m.active || m.local == null && m.remote == null) {
            return Status.WRONG_STATE;
        }
        m.active = true;
        m.lists.fire("processMediaActivated");
        return Status.OK;
    }

    public static long deactivate0(Object self) {
        Media m = Handles.of(self);
        if (!m.active) {
            return Status.WRONG_STATE;
        }
        m.active = false;
        m.lists.fire("processMediaDeactivated");
        m.ended();
        return Status.OK;
    }

    public static long setMIME0(Object self, String mime) {
        Handles.<Media>of(self).mime = mime;
        return Status.OK;
    }

    public static String getMIME0(Object self) {
        return Handles.<Media>of(self).mime;
    }

    public static long setSupportedMIME0(Object self, String mime) {
        Handles.<Media>of(self).supportedMime = mime;
        return Status.OK;
    }

    public static String getSupportedMIME0(Object self) {
        return Handles.<Media>of(self).supportedMime;
    }

    /** Direction.SendRecv, SendOnly or RecvOnly. */
    public static long setDirection0(Object self, int direction) {
        if (direction < 0 || direction > RECV_ONLY) {
            return Status.INVALID_ARGUMENT;
        }
        Handles.<Media>of(self).direction = direction;
        return Status.OK;
    }

    public static int getDirection0(Object self) {
        return Handles.<Media>of(self).direction;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    /** The media leaves its session when its last handle is released; an active one ends. */
    public static void release0(Object self) {
        Media m = Handles.releaseLast(self);
        if (m != null) {
            if (m.active) {
                m.active = false;
                m.ended();
            }
            synchronized (ALL) {
                ALL.remove(m);
            }
        }
    }
}
