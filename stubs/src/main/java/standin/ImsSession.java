package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the native platform: a session and the natives of ImsSession. start0 makes the
 * callee's session, which reaches the callee service's listeners through processIncomingSession;
 * its callbacks wait until the callee adds a listener to it. States follow ISession.State; the
 * codes of the ...Failed callbacks index ErrorReason's row 1. SDP reaches the peer as a new
 * SessionDescription parsed from the sender's text, content as a container with the same parts.
 */
public final class ImsSession extends Listened {

    static final int IDLE = 0;
    static final int ACTIVE = 1;
    static final int PENDING = 2;
    static final int TERMINATING = 3;
    static final int CANCELLING = 4;
    static final int REMOTE_REJECTED = 1;
    static final int REQUEST_TERMINATED = 39;

    /** The service that created the session (or received it). */
    public final ImsService service;
    /** Callbacks of an incoming session waiting for its first addListener0; null once it has one. */
    private List<Object[]> waiting;
    volatile int state = IDLE;
    private boolean incoming;
    private ImsSession peer;
    private boolean precondition;
    /** Requests of the peer waiting for this side's answer: update, options, prack. */
    private final Set<String> asked = new HashSet<>();
    /** Refers of the dialog by id, shared by both ends. */
    private Map<String, ImsService.Refer> refers = new HashMap<>();
    /** This side's subscriptions in the dialog: id -> event. */
    private final Map<String, String> subscriptions = new HashMap<>();
    /** This side's publications in the dialog: event -> {expires, body}. */
    private final Map<String, Object[]> publications = new HashMap<>();

    ImsSession(ImsService service) {
        this.service = service;
    }

    /** The other end's session, or null. */
    public ImsSession peer() {
        synchronized (ImsSession.class) {
            return peer;
        }
    }

    /** Calls the listeners' method later on the event thread, or keeps it until they are added; OK. */
    private long fire(String method, Object... args) {
        if (waiting != null) {
            waiting.add(new Object[] {method, args});
        } else {
            lists.fire(method, args);
        }
        return Status.OK;
    }

    /** The peer, now asked a request of that kind (update, options, prack), or null where it is waiting for one. */
    private static ImsSession ask(ImsSession peer, String kind) {
        return peer != null && peer.asked.add(kind) ? peer : null;
    }

    /** The peer whose request of that kind this side now answers, or null where there is none. */
    private ImsSession answer(String kind) {
        return asked.remove(kind) ? peer : null;
    }

    /** A new SessionDescription for the receiver, parsed from the sender's text; null for null. */
    private static Object sdp(Object description) throws Exception {
        return description == null ? null : Reflect.callStatic("com.ericsson.icp.util.SdpFactory",
                "createSessionDescription", Reflect.call(description, "format"));
    }

    /** The peer of an active session, or null. */
    private ImsSession active() {
        return state == ACTIVE ? peer : null;
    }

    /** Later on the event thread: the start failed with that code, and the session is idle again. */
    private void startFailed(int code) {
        Events.post(() -> {
            synchronized (ImsSession.class) {
                state = IDLE;
                peer = null;
            }
            lists.call("processSessionStartFailed", code, 0L);
        });
    }

    public static int getState0(Object self) {
        return Handles.<ImsSession>of(self).state;
    }

    /** The first list gets the callbacks that waited for it. */
    @Override
    void added(Object list) {
        synchronized (ImsSession.class) {
            if (waiting != null) {
                for (Object[] w : waiting) {
                    Events.fire(list, (String) w[0], (Object[]) w[1]);
                }
                waiting = null;
            }
        }
    }

    /** Invites the service with this one's application id of the profile that uri names. */
    public static synchronized long start0(Object self, String uri, Object sdp, String subject, Object content)
            throws Exception {
        ImsSession s = Handles.of(self);
        if (s.state != IDLE) {
            return Status.WRONG_STATE;
        }
        ImsService to = s.service.reach(uri);
        if (to == null) {
            s.state = PENDING;
            s.startFailed((int) ImsService.NOT_FOUND);
            return Status.OK;
        }
        Object offer = sdp(sdp);
        Object parts = CIMSContentContainer.deliver(content);
        s.state = PENDING;
        ImsSession callee = new ImsSession(to);
        callee.incoming = true;
        callee.state = PENDING;
        callee.peer = s;
        callee.refers = s.refers;
        callee.waiting = new ArrayList<>();
        s.peer = callee;
        callee.fire("processSessionInvitation", subject, false, offer, parts);
        to.lists.fire("processIncomingSession", Reflect.wrap("com.ericsson.icp.ImsSession", callee));
        return Status.OK;
    }

    public static synchronized long alert0(Object self) {
        ImsSession s = Handles.of(self);
        if (!s.incoming || s.state != PENDING) {
            return Status.WRONG_STATE;
        }
        s.peer.fire("processSessionAlerting");
        return Status.OK;
    }

    public static synchronized long acceptInvitation0(Object self, Object sdp) throws Exception {
        ImsSession s = Handles.of(self);
        if (!s.incoming || s.state != PENDING) {
            return Status.WRONG_STATE;
        }
        Object answer = sdp(sdp);
        s.state = ACTIVE;
        s.peer.state = ACTIVE;
        s.peer.fire("processSessionStarted", answer);
        return Status.OK;
    }

    public static synchronized long rejectInvitation0(Object self) {
        return reject(Handles.of(self));
    }

    private static long reject(ImsSession s) {
        if (!s.incoming || s.state != PENDING) {
            return Status.WRONG_STATE;
        }
        s.state = IDLE;
        s.peer.startFailed(REMOTE_REJECTED);
        s.peer = null;
        return Status.OK;
    }

    /**
     * Ends an active session (both ends Terminating, the peer told processSessionEnded), cancels
     * an outgoing invitation (Cancelling, the callee told processSessionCancelled, then start
     * failed with RequestTerminated) or declines an incoming one.
     */
    public static synchronized long end0(Object self) {
        return end(Handles.of(self));
    }

    private static long end(ImsSession s) {
        if (s.state == PENDING && s.incoming) {
            return reject(s);
        }
        if (s.state == PENDING) {
            s.state = CANCELLING;
            if (s.peer != null) {
                s.peer.state = IDLE;
                s.peer.peer = null;
                s.peer.fire("processSessionCancelled");
            }
            s.startFailed(REQUEST_TERMINATED);
            return Status.OK;
        }
        if (s.state != ACTIVE) {
            return Status.WRONG_STATE;
        }
        s.state = TERMINATING;
        s.peer.state = TERMINATING;
        s.peer.fire("processSessionEnded");
        return Status.OK;
    }

    public static synchronized long update0(Object self, Object sdp) throws Exception {
        ImsSession peer = ask(Handles.<ImsSession>of(self).active(), "update");
        return peer == null ? Status.WRONG_STATE : peer.fire("processSessionUpdate", sdp(sdp));
    }

    public static synchronized long acceptUpdate0(Object self, Object sdp) throws Exception {
        ImsSession peer = Handles.<ImsSession>of(self).answer("update");
        return peer == null ? Status.WRONG_STATE : peer.fire("processSessionUpdateSuccessful", sdp(sdp));
    }

    public static synchronized long rejectUpdate0(Object self) {
        ImsSession peer = Handles.<ImsSession>of(self).answer("update");
        return peer == null ? Status.WRONG_STATE : peer.fire("processSessionUpdateFailed", REMOTE_REJECTED, 0L);
    }

    public static synchronized long negotiateMedia0(Object self, Object sdp) throws Exception {
        ImsSession peer = Handles.<ImsSession>of(self).active();
        return peer == null ? Status.WRONG_STATE : peer.fire("processSessionMediaNegotiation", sdp(sdp));
    }

    /** The peer receives the body (processSessionX), then the sender hears it went (processSessionXSuccessful). */
    private static long send(Object self, String kind, String type, byte[] body, int length) {
        ImsSession s = Handles.of(self);
        byte[] data = ImsService.bytes(body, length);
        if (data == null) {
            return Status.INVALID_ARGUMENT;
        }
        if (s.active() == null) {
            return Status.WRONG_STATE;
        }
        s.peer.fire("processSession" + kind, type, data, length);
        s.fire("processSession" + kind + "Successful", type, data.clone(), length);
        return Status.OK;
    }

    public static synchronized long sendInformation0(Object self, String type, byte[] body, int length) {
        return send(self, "Information", type, body, length);
    }

    public static synchronized long sendMessage0(Object self, String type, byte[] body, int length) {
        return send(self, "Message", type, body, length);
    }

    /** ISession.subscribe(event, expires, id): the peer's publications of the event are notified. */
    public static synchronized long subscribe0(Object self, String event, int expires, String id) {
        ImsSession s = Handles.of(self);
        ImsSession peer = s.active();
        if (peer == null) {
            return Status.WRONG_STATE;
        }
        s.subscriptions.put(id, event);
        s.fire("processSessionSubscribeSuccessful", id, event, null, 0);
        Object[] p = peer.publications.get(event);
        if (p != null) {
            byte[] body = (byte[]) p[1];
            s.fire("processSessionSubscribeNotification", id, event, body.clone(), body.length);
        }
        return Status.OK;
    }

    public static synchronized long unSubscribe0(Object self, String id) {
        ImsSession s = Handles.of(self);
        String event = s.subscriptions.remove(id);
        if (event == null) {
            return Status.NOT_FOUND;
        }
        s.fire("processSessionSubscribeDeactived", id, event, null, 0);
        return Status.OK;
    }

    /** Stores the publication, tells the publisher (expiry in ms) and notifies the peer's subscriptions. */
    private static long publish(ImsSession s, String event, Integer expires, byte[] body, int length) {
        byte[] data = ImsService.bytes(body, length);
        if (data == null) {
            return Status.INVALID_ARGUMENT;
        }
        ImsSession peer = s.active();
        if (peer == null) {
            return Status.WRONG_STATE;
        }
        s.publications.put(event, new Object[] {expires, data});
        s.fire("processSessionPublishSuccessful", event, expires * 1000, data.clone(), length);
        for (Map.Entry<String, String> sub : peer.subscriptions.entrySet()) {
            if (sub.getValue().equals(event)) {
                peer.fire("processSessionSubscribeNotification", sub.getKey(), event, data.clone(), length);
            }
        }
        return Status.OK;
    }

    public static synchronized long publish0(Object self, String event, int expires, String type, byte[] body,
            int length) {
        return publish(Handles.of(self), event, expires, body, length);
    }

    public static synchronized long updatePublish0(Object self, String event, String type, byte[] body, int length) {
        ImsSession s = Handles.of(self);
        Object[] p = s.publications.get(event);
        return p == null ? Status.NOT_FOUND : publish(s, event, (Integer) p[0], body, length);
    }

    public static synchronized long unPublish0(Object self, String event) {
        ImsSession s = Handles.of(self);
        if (s.publications.remove(event) == null) {
            return Status.NOT_FOUND;
        }
        s.fire("processSessionPublishSuccessful", event, 0, null, 0);
        return Status.OK;
    }

    /** ISession.referTo(referToUri, referId, body, length): the peer gets processSessionRefer(id, referToUri, body, length). */
    public static synchronized long referTo0(Object self, String referTo, String id, byte[] body, int length) {
        ImsSession s = Handles.of(self);
        byte[] data = ImsService.bytes(body, length);
        if (data == null) {
            return Status.INVALID_ARGUMENT;
        }
        if (s.active() == null || s.refers.containsKey(id)) {
            return Status.WRONG_STATE;
        }
        s.refers.put(id, new ImsService.Refer(s, s.peer));
        s.peer.fire("processSessionRefer", id, referTo, data, length);
        return Status.OK;
    }

    public static synchronized long answerRefer0(Object self, String id, boolean accept) {
        ImsSession s = Handles.of(self);
        ImsService.Refer r = ImsService.Refer.received(s.refers, id, s);
        if (r == null) {
            return Status.NOT_FOUND;
        }
        if (accept) {
            r.accepted = true;
            s.peer.fire("processSessionReferSuccessful", id);
        } else {
            s.refers.remove(id);
            s.peer.fire("processSessionReferFailed", id, REMOTE_REJECTED, 0L);
        }
        return Status.OK;
    }

    public static synchronized long sendReferNotify0(Object self, String id, int code) {
        ImsSession s = Handles.of(self);
        ImsService.Refer r = ImsService.Refer.received(s.refers, id, s);
        if (r == null || !r.accepted) {
            return r == null ? Status.NOT_FOUND : Status.WRONG_STATE;
        }
        s.peer.fire("processSessionReferNotify", id, code, null);
        s.fire("processSessionReferNotifySuccessful", id);
        return Status.OK;
    }

    /** Either end ends the refer; both are told. The receiver first sends a NOTIFY 200 where pendingAllowed. */
    public static synchronized long endRefer0(Object self, String id, boolean pendingAllowed) {
        ImsSession s = Handles.of(self);
        ImsService.Refer r = s.refers.remove(id);
        if (r == null) {
            return Status.NOT_FOUND;
        }
        ImsSession from = (ImsSession) r.from;
        if (pendingAllowed && r.to == s) {
            from.fire("processSessionReferNotify", id, 200, null);
        }
        from.fire("processSessionReferEnded", id);
        ((ImsSession) r.to).fire("processSessionReferEnded", id);
        return Status.OK;
    }

    public static synchronized long sendOptions0(Object self, Object sdp) throws Exception {
        ImsSession s = Handles.of(self);
        ImsSession peer = ask(s.active(), "options");
        return peer == null ? Status.WRONG_STATE : peer.fire("processSessionOptions", s.service.profile.identity, sdp(sdp));
    }

    public static synchronized long answerOptions0(Object self, Object sdp) throws Exception {
        ImsSession s = Handles.of(self);
        ImsSession peer = s.answer("options");
        return peer == null ? Status.WRONG_STATE
                : peer.fire("processSessionOptionsSuccessful", s.service.profile.identity, sdp(sdp));
    }

    public static synchronized long setPreconditionRequired0(Object self, boolean required) {
        Handles.<ImsSession>of(self).precondition = required;
        return Status.OK;
    }

    /** PRACK goes where either end requires preconditions, while the invitation is pending or the session active. */
    public static synchronized long sendPrack0(Object self, Object sdp) throws Exception {
        ImsSession s = Handles.of(self);
        boolean dialog = s.peer != null && (s.state == PENDING || s.state == ACTIVE);
        ImsSession peer = dialog && (s.precondition || s.peer.precondition) ? ask(s.peer, "prack") : null;
        return peer == null ? Status.WRONG_STATE : peer.fire("processSessionReceivedPRACK", sdp(sdp));
    }

    public static synchronized long answerPrack0(Object self, Object sdp) throws Exception {
        ImsSession peer = Handles.<ImsSession>of(self).answer("prack");
        return peer == null ? Status.WRONG_STATE : peer.fire("processSessionReceivedPRACKResponse", sdp(sdp));
    }

    public static int createPacketMedia0(Object self) {
        return Handles.put(new ImsPacketMedia(Handles.of(self)));
    }

    /** Stream services 0 to 4, as ISession.createStreamMedia lists them; another gives 0. */
    public static int createStreamMedia0(Object self, int service) {
        return service < 0 || service > 4 ? 0 : Handles.put(new ImsStreamMedia(Handles.of(self)));
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    /** Releasing the last handle of a pending or active session ends it first. */
    public static synchronized void release0(Object self) {
        ImsSession s = Handles.releaseLast(self);
        if (s != null && (s.state == PENDING || s.state == ACTIVE)) {
            end(s);
        }
    }
}
