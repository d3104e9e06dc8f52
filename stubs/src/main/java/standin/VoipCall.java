package standin;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native platform: a VoIP call and the natives of VoipCall. startCall reaches the
 * newest phone on the target's profile as a new ringing call; the two calls then pass alert,
 * accept, reject, end, hold and unhold to each other. addUsers rings each accepted user's phone
 * the same way from the adder's call; such a call ends with the call it was added to, and its own
 * end or rejection leaves that call going. Reason codes are positions in the session row (type 1)
 * of ErrorReason's table; a reason other than 0 is followed by processError.
 */
public final class VoipCall extends Listened {

    static final int NOT_FOUND = 8;
    static final int BUSY_HERE = 38;
    /** The state that processCallConnected reports for an established call. */
    static final String CONNECTED_STATE = "SessionConnecting";

    enum State { IDLE, CALLING, RINGING, CONNECTED, ENDED }

    final VoipPhone phone;
    private State state = State.IDLE;
    private VoipCall peer;
    /** Whether addUsers made this call: its peer is the adder's call, whose state it does not share. */
    private boolean added;
    /** The calls that addUsers rang from this call. */
    private final List<VoipCall> addedCalls = new CopyOnWriteArrayList<>();
    private volatile String remote;
    private boolean held;
    private volatile int volume;
    /** The lists that addVoipCallListener0 received. */
    private final Listeners holdListeners = new Listeners();

    VoipCall(VoipPhone phone) {
        this.phone = phone;
    }

    /** Moves this call and its peer to the state, if this call is in one of the states from. */
    private boolean move(State to, State... from) {
        synchronized (VoipCall.class) {
            if (!Arrays.asList(from).contains(state)) {
                return false;
            }
            state = to;
            if (peer != null && !added) {
                peer.state = to;
            }
            return true;
        }
    }

    /**
     * Later, on the event thread: logs the event on this call's phone and calls the method of the
     * lists registered then.
     */
    private void emit(Listeners to, String method, Object... args) {
        Events.post(() -> {
            phone.log(method, remote, args);
            to.call(method, args);
        });
    }

    private void fail(int reason, long status) {
        String text = Reflect.make("com.ericsson.icp.util.ErrorReason", 1, reason).toString();
        emit(lists, "processCallFailed", null, text, reason);
        emit(lists, "processCallEnded", null, reason);
        emit(lists, "processError", status);
    }

    /** The target is the identity of an opened profile with a phone; else the call fails, NotFound. */
    public static long startCall0(Object self, String target) {
        VoipCall call = Handles.of(self);
        if (target == null || target.isEmpty()) {
            return Status.INVALID_ARGUMENT;
        }
        if (!call.move(State.CALLING, State.IDLE)) {
            return Status.WRONG_STATE;
        }
        call.remote = target;
        ImsClientProfile profile = Network.route(target);
        VoipPhone callee = profile == null ? null : VoipPhone.on(profile);
        if (callee == null) {
            call.move(State.ENDED, State.CALLING);
            call.fail(NOT_FOUND, Status.NOT_FOUND);
            return Status.OK;
        }
        call.ring(callee, false);
        return Status.OK;
    }

    /** Rings the callee's phone with a new call from this one: the peer's, or one that addUsers added. */
    private void ring(VoipPhone callee, boolean add) {
        VoipCall in = new VoipCall(callee);
        in.remote = phone.profile.identity;
        synchronized (VoipCall.class) {
            in.state = State.RINGING;
            in.peer = this;
            in.added = add;
            if (add) {
                addedCalls.add(in);
            } else {
                peer = in;
            }
        }
        Object wrapper = Reflect.wrap("com.ericsson.icp.services.telephony.VoIP.VoipCall", in);
        in.emit(callee.lists, "processIncomingCall", wrapper);
        in.emit(in.lists, "processInvitation", null, in.remote);
    }

    /** The calls that addUsers rang from this call end too. */
    private void endAdded() {
        for (VoipCall in : addedCalls) {
            if (in.move(State.ENDED, State.RINGING, State.CONNECTED)) {
                in.emit(in.lists, "processCallEnded", null, 0);
            }
        }
    }

    public static long alert0(Object self) {
        VoipCall call = Handles.of(self);
        VoipCall peer;
        synchronized (VoipCall.class) {
            if (call.state != State.RINGING) {
                return Status.WRONG_STATE;
            }
            peer = call.peer;
        }
        peer.emit(peer.lists, "processRemoteAlerting", (Object) null);
        return Status.OK;
    }

    public static long acceptCall0(Object self) {
        VoipCall call = Handles.of(self);
        if (!call.move(State.CONNECTED, State.RINGING)) {
            return Status.WRONG_STATE;
        }
        VoipCall peer = call.peer;
        call.emit(call.lists, "processCallConnected", null, CONNECTED_STATE);
        peer.emit(peer.lists, "processCallConnected", null, CONNECTED_STATE);
        return Status.OK;
    }

    /** Busy: the caller's call fails with BusyHere, the rejected call ends. */
    public static long rejectCall0(Object self) {
        VoipCall call = Handles.of(self);
        if (!call.move(State.ENDED, State.RINGING)) {
            return Status.WRONG_STATE;
        }
        if (!call.added) {
            call.peer.fail(BUSY_HERE, Status.FAIL);
        }
        call.emit(call.lists, "processCallEnded", null, 0);
        return Status.OK;
    }

    /** Hangs up, or cancels a call not yet answered: both calls end. */
    public static long endCall0(Object self) {
        VoipCall call = Handles.of(self);
        if (!call.move(State.ENDED, State.CALLING, State.RINGING, State.CONNECTED)) {
            return Status.WRONG_STATE;
        }
        VoipCall peer = call.peer;
        call.emit(call.lists, "processCallEnded", null, 0);
        call.endAdded();
        if (!call.added) {
            peer.emit(peer.lists, "processCallEnded", null, 0);
            peer.endAdded();
        }
        return Status.OK;
    }

    public static long hold0(Object self) {
        return hold(Handles.of(self), true, "processCallOnHold");
    }

    public static long unHold0(Object self) {
        return hold(Handles.of(self), false, "processCallOffHold");
    }

    /** Both calls' hold listeners hear of it. */
    private static long hold(VoipCall call, boolean on, String event) {
        synchronized (VoipCall.class) {
            if (call.state != State.CONNECTED || call.held == on) {
                return Status.WRONG_STATE;
            }
            call.held = on;
        }
        VoipCall peer = call.peer;
        call.emit(call.holdListeners, event, (Object) null);
        peer.emit(peer.holdListeners, event, (Object) null);
        return Status.OK;
    }

    /**
     * Ids are separated by ';' (blanks ignored), each a user as Network.user names it; it is
     * accepted when that user's profile is opened and has a phone, and that phone rings with a call
     * from this one, else rejected with NotFound. The call must be connected.
     */
    public static long addUsers0(Object self, String users) {
        if (users == null) {
            return Status.INVALID_ARGUMENT;
        }
        VoipCall call = Handles.of(self);
        synchronized (VoipCall.class) {
            if (call.state != State.CONNECTED) {
                return Status.WRONG_STATE;
            }
        }
        for (String id : users.split(";")) {
            String uid = id.trim();
            if (uid.isEmpty()) {
                continue;
            }
            ImsClientProfile profile = Network.route(Network.user(uid));
            VoipPhone callee = profile == null ? null : VoipPhone.on(profile);
            if (callee != null) {
                call.emit(call.lists, "processAddUserAccepted", null, uid);
                call.ring(callee, true);
            } else {
                call.emit(call.lists, "processAddUserRejected", null, uid, NOT_FOUND);
            }
        }
        return Status.OK;
    }

    public static int addVoipCallListener0(Object self, Object list) {
        return Handles.<VoipCall>of(self).holdListeners.register(list);
    }

    public static long removeVoipCallListener0(Object self, Object list) {
        return Handles.<VoipCall>of(self).holdListeners.unregister(list);
    }

    public static int getVolume0(Object self) {
        return Handles.<VoipCall>of(self).volume;
    }

    public static long setVolume0(Object self, int level) {
        Handles.<VoipCall>of(self).volume = level;
        return Status.OK;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    public static void release0(Object self) {
        Handles.release(self);
    }
}
