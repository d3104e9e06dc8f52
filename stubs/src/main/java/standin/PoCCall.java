package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native platform: one phone's leg of a PoC session and the natives of PoCCall.
 * A session is one-to-one ("1-1"), grows to "ad-hoc" by addUsers, or runs on a group of the group
 * list server ("prearranged", "chat"), with the group's URI as its id. It keeps one talker at a
 * time. A one-to-one or ad-hoc session ends when fewer than two parties are left; a chat stays
 * until its last leg leaves.
 */
public final class PoCCall extends Listened {

    private static final String ANONYMOUS = "sip:anonymous@anonymous.invalid";
    private static final int IDLE = 0, CALLING = 1, RINGING = 2, CONNECTED = 3, ENDED = 4;
    private static final int ALERTING = 0, JOINED = 1, LEFT = 2;
    /** Sessions with legs, by id. */
    private static final Map<String, Session> SESSIONS = new HashMap<>();
    private static int sessions;

    final PoCPhone phone;
    private Session session;
    /** The leg whose invitation made this incoming leg. */
    private PoCCall inviter;
    private int state = IDLE;
    private boolean anonymous;
    private int volume = Integer.parseInt(Network.setting("poc.volume", "0").trim());
    /** The lists that addPoCCallListener0 received. */
    private final Listeners pocListeners = new Listeners();

    PoCCall(PoCPhone phone) {
        this.phone = phone;
    }

    private static final class Session {
        final String id;
        String type;
        final List<PoCCall> legs = new ArrayList<>();
        PoCCall talker;

        Session(String id, String type) {
            this.id = id;
            this.type = type;
            SESSIONS.put(id, this);
        }
    }

    /** The identity this leg shows to others. */
    private String uri() {
        return anonymous ? ANONYMOUS : phone.profile.identity;
    }

    private List<PoCCall> connected() {
        List<PoCCall> found = new ArrayList<>();
        for (PoCCall leg : session.legs) {
            if (leg.state == CONNECTED) {
                found.add(leg);
            }
        }
        return found;
    }

    private int count(int inState) {
        int n = 0;
        for (PoCCall leg : session.legs) {
            n += leg.state == inState ? 1 : 0;
        }
        return n;
    }

    /** The URI goes to the newest phone on its profile, which gets a new incoming leg. */
    private long invite(String uri) {
        PoCPhone callee = PoCPhone.route(uri);
        if (callee == null) {
            return Status.NOT_FOUND;
        }
        if (callee.settings[1] || PoCGroupListManager.refuses(callee.profile.identity, uri())) {
            return Status.DENIED;
        }
        PoCCall leg = new PoCCall(callee);
        leg.session = session;
        leg.inviter = this;
        leg.state = RINGING;
        session.legs.add(leg);
        callee.lists.fire("processIncomingCall",
                Reflect.wrap(PoCFactory.PACKAGE + "PoCCall", leg));
        return Status.OK;
    }

    /**
     * DENIED where one more leg may not enter a session of a group on the server: past the group's
     * maximum participant count (0 sets none), or invited by addUsers where the group does not
     * allow inviting members.
     */
    private static long admits(Session s, boolean invited) {
        PoCGroup group = PoCGroupListManager.group(s.id);
        boolean refused = group != null && (invited && !group.invite
                || group.maxParticipants > 0 && s.legs.size() >= group.maxParticipants);
        return refused ? Status.DENIED : Status.OK;
    }

    private void failed(long code) {
        state = ENDED;
        lists.fire("processCallFailed", null, Status.text(code), (int) code);
        lists.fire("processCallEnded", null, (int) code);
        lists.fire("processError", code);
    }

    /** Joins the session: the others already in get a conference event. */
    private void connect(String peer) {
        for (PoCCall other : connected()) {
            other.pocListeners.fire("processConferenceStateEvent", null, uri(), JOINED);
        }
        state = CONNECTED;
        lists.fire("processCallConnected", null, peer);
    }

    private void leave() {
        boolean talking = session.talker == this;
        boolean wasConnected = state == CONNECTED;
        session.legs.remove(this);
        state = ENDED;
        if (wasConnected) {
            for (PoCCall other : connected()) {
                other.pocListeners.fire("processConferenceStateEvent", null, uri(), LEFT);
            }
        }
        if (talking) {
            releaseFloor(this);
        }
        settle(Status.DENIED);
    }

    /** Ends what can no longer go on: a caller nobody is left to answer, a session without parties. */
    private void settle(long code) {
        Session s = session;
        int live = count(CONNECTED);
        int waiting = count(RINGING);
        for (PoCCall leg : new ArrayList<>(s.legs)) {
            if (leg.state == CALLING && live == 0 && waiting == 0) {
                s.legs.remove(leg);
                leg.failed(code);
            }
        }
        int active = live + count(CALLING);
        if (!s.type.equals("chat") && (active == 0 || active + waiting < 2)) {
            for (PoCCall leg : new ArrayList<>(s.legs)) {
                s.legs.remove(leg);
                leg.state = ENDED;
                leg.lists.fire("processCallEnded", null, 0);
            }
        }
        if (s.legs.isEmpty()) {
            SESSIONS.remove(s.id);
        }
    }

    private void releaseFloor(PoCCall talker) {
        session.talker = null;
        List<PoCCall> legs = connected();
        for (PoCCall leg : legs) {
            leg.pocListeners.fire("processStopTalking", null, 0, talker.uri());
        }
        for (PoCCall leg : legs) {
            leg.pocListeners.fire("processTalkIdle", (Object) null);
        }
    }

    private static synchronized int start(Object self, String target, String type) {
        PoCCall call = Handles.of(self);
        if (call.state != IDLE) {
            return (int) Status.WRONG_STATE;
        }
        List<String> invitees = List.of(target);
        if (type.equals("1-1")) {
            call.session = new Session("session-" + ++sessions, type);
        } else {
            PoCGroup group = PoCGroupListManager.group(target);
            if (group == null) {
                call.failed(Status.NOT_FOUND);
                return (int) Status.OK;
            }
            call.session = SESSIONS.get(group.uri);
            if (call.session == null && type.equals("prearranged")) {
                call.session = new Session(group.uri, type);
                invitees = group.uris();
            } else {
                // the group's running session, or a chat, which its first member opens
                call.session = call.session != null ? call.session : new Session(group.uri, type);
                call.session.legs.add(call);
                call.connect(group.uri);
                return (int) Status.OK;
            }
        }
        call.session.legs.add(call);
        call.state = CALLING;
        long code = Status.NOT_FOUND;
        for (String uri : invitees) {
            if (!Network.same(call.phone.profile.identity, uri)) {
                long invited = call.invite(uri);
                code = code == Status.OK ? code : invited;
            }
        }
        call.settle(code);
        return (int) Status.OK;
    }

    public static int startCall0(Object self, String to) {
        return start(self, to, "1-1");
    }

    public static int startPrearrangedCall0(Object self, String group) {
        return start(self, group, "prearranged");
    }

    public static int startChatCall0(Object self, String group) {
        return start(self, group, "chat");
    }

    /** Joins a running session by its id (a group's URI for a group session); the type is not looked at. */
    public static synchronized int join0(Object self, String sessionId, String type) {
        PoCCall call = Handles.of(self);
        if (call.state != IDLE) {
            return (int) Status.WRONG_STATE;
        }
        Session s = null;
        for (Session running : SESSIONS.values()) {
            s = Network.same(running.id, sessionId) ? running : s;
        }
        long code = s == null ? Status.NOT_FOUND : admits(s, false);
        if (code != Status.OK) {
            call.pocListeners.fire("processJoinRejected", null, (int) code);
            return (int) Status.OK;
        }
        call.session = s;
        s.legs.add(call);
        call.pocListeners.fire("processJoinAccepted", (Object) null);
        call.connect(s.id);
        return (int) Status.OK;
    }

    public static synchronized int alert0(Object self) {
        PoCCall call = Handles.of(self);
        if (call.state != RINGING) {
            return (int) Status.WRONG_STATE;
        }
        call.inviter.lists.fire("processRemoteAlerting", (Object) null);
        for (PoCCall other : call.connected()) {
            other.pocListeners.fire("processConferenceStateEvent", null, call.uri(), ALERTING);
        }
        return (int) Status.OK;
    }

    /** The first answer connects the caller too; in a one-to-one call each side gets the other's URI. */
    public static synchronized int acceptCall0(Object self) {
        PoCCall call = Handles.of(self);
        if (call.state != RINGING) {
            return (int) Status.WRONG_STATE;
        }
        boolean single = call.session.type.equals("1-1");
        call.connect(single ? call.inviter.uri() : call.session.id);
        for (PoCCall leg : call.session.legs) {
            if (leg.state == CALLING) {
                leg.state = CONNECTED;
                leg.lists.fire("processCallConnected", null, single ? call.uri() : call.session.id);
            }
        }
        return (int) Status.OK;
    }

    public static synchronized int rejectCall0(Object self) {
        PoCCall call = Handles.of(self);
        if (call.state != RINGING) {
            return (int) Status.WRONG_STATE;
        }
        call.leave();
        return (int) Status.OK;
    }

    public static synchronized int endCall0(Object self) {
        PoCCall call = Handles.of(self);
        if (call.state == IDLE || call.state == ENDED) {
            return (int) Status.WRONG_STATE;
        }
        call.leave();
        return (int) Status.OK;
    }

    /** Invites each ';'-separated user into the session where it admits them; each gets an accepted or rejected event. */
    public static synchronized int addUsers0(Object self, String users) {
        PoCCall call = Handles.of(self);
        if (call.state != CONNECTED && call.state != CALLING) {
            return (int) Status.WRONG_STATE;
        }
        if (call.session.type.equals("1-1")) {
            call.session.type = "ad-hoc";
        }
        for (String user : users.split(";")) {
            if (!user.trim().isEmpty()) {
                long code = admits(call.session, true);
                code = code == Status.OK ? call.invite(Network.user(user)) : code;
                if (code == Status.OK) {
                    call.lists.fire("processAddUserAccepted", null, user.trim());
                } else {
                    call.lists.fire("processAddUserRejected", null, user.trim(), (int) code);
                }
            }
        }
        return (int) Status.OK;
    }

    /** The floor goes to the first who asks while nobody talks; the others listen. */
    public static synchronized int startTalking0(Object self) {
        PoCCall call = Handles.of(self);
        if (call.state != CONNECTED) {
            return (int) Status.WRONG_STATE;
        }
        Session s = call.session;
        if (s.talker == null) {
            s.talker = call;
            call.pocListeners.fire("processStartTalking", (Object) null);
            for (PoCCall other : call.connected()) {
                if (other != call) {
                    other.pocListeners.fire("processStartListening", null, call.uri());
                }
            }
        } else if (s.talker != call) {
            call.pocListeners.fire("processTalkingDenied", null, (int) Status.DENIED, s.talker.uri());
        }
        return (int) Status.OK;
    }

    public static synchronized int stopTalking0(Object self) {
        PoCCall call = Handles.of(self);
        if (call.session == null || call.session.talker != call) {
            return (int) Status.WRONG_STATE;
        }
        call.releaseFloor(call);
        return (int) Status.OK;
    }

    public static synchronized int placeMediaOnHold0(Object self) {
        return hold(self, "processMediaOnHold");
    }

    public static synchronized int placeMediaOffHold0(Object self) {
        return hold(self, "processMediaOffHold");
    }

    private static int hold(Object self, String event) {
        PoCCall call = Handles.of(self);
        if (call.state != CONNECTED) {
            return (int) Status.WRONG_STATE;
        }
        call.pocListeners.fire(event, (Object) null);
        return (int) Status.OK;
    }

    /** Others see an anonymous identity from now on. */
    public static int setPrivacy0(Object self, boolean anonymous) {
        Handles.<PoCCall>of(self).anonymous = anonymous;
        return (int) Status.OK;
    }

    /** Succeeds when the call's session has that id. */
    public static synchronized int getSessionID0(Object self, String id) {
        Session s = Handles.<PoCCall>of(self).session;
        if (s == null) {
            return (int) Status.WRONG_STATE;
        }
        return (int) (Network.same(s.id, id) ? Status.OK : Status.NOT_FOUND);
    }

    /** Succeeds when the call's session is of that type: 1-1, ad-hoc, prearranged or chat. */
    public static synchronized int getSessionType0(Object self, String type) {
        Session s = Handles.<PoCCall>of(self).session;
        if (s == null) {
            return (int) Status.WRONG_STATE;
        }
        return (int) (s.type.equals(type) ? Status.OK : Status.NOT_FOUND);
    }

    public static int getVolume0(Object self) {
        return Handles.<PoCCall>of(self).volume;
    }

    public static int setVolume0(Object self, int volume) {
        Handles.<PoCCall>of(self).volume = volume;
        return (int) Status.OK;
    }

    /** A leg that is still ringing hears of its invitation as soon as it has a listener. */
    @Override
    void added(Object list) {
        synchronized (PoCCall.class) {
            if (state == RINGING) {
                Events.fire(list, "processInvitation", null, inviter.uri());
            }
        }
    }

    public static int addPoCCallListener0(Object self, Object list) {
        return Handles.<PoCCall>of(self).pocListeners.register(list);
    }

    public static int removePoCCallListener0(Object self, Object list) {
        return (int) Handles.<PoCCall>of(self).pocListeners.unregister(list);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    /** A leg whose last handle goes leaves its session. */
    public static synchronized void release0(Object self) {
        PoCCall call = Handles.releaseLast(self);
        if (call != null && call.state != IDLE && call.state != ENDED) {
            call.leave();
        }
    }
}
