/*
 * Wraps a profile and its PoC phone and implements every listener they need. Each callback becomes
 * one space-separated string in an event queue, and incoming calls go to a separate queue. Tests
 * get calls through call() or incoming(); both attach this party as listener and keep the call for
 * release. Results are checked with expect, or with quiet to confirm that nothing arrived.
 */
package com.ericsson.icp.services.telephony.PoC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;
import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.ICallListener;
import com.ericsson.icp.services.telephony.IPhoneListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A profile with a PoC phone; it records what its phone, calls and group list manager hear. */
class Party implements IPhoneListener, IPoCPhoneListener, ICallListener, IPoCCallListener, IPoCGLMListener {

    /**
     * Taken from the profile's identity, not built from the name.
     */
    final String uri;
    final IProfile profile;
    final IPoCPhone phone;
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Incoming calls are queued apart from events, so taking one does not disturb the order of
     * events.
     */
    private final BlockingQueue<ICall> calls = new LinkedBlockingQueue<>();
    /**
     * Every call handed out by call or incoming, freed by release.
     */
    private final List<ICall> held = new ArrayList<>();

    Party(IPlatform platform, String name) throws Exception {
        profile = platform.createProfile(name);
        uri = profile.getIdentity();
        phone = PoCFactory.createPhone(profile, name);
        phone.addListener(this);
        phone.addPoCPhoneListener(this);
    }

    /** A new call that this party hears. */
    IPoCCall call() throws Exception {
        return listen((IPoCCall) phone.createCall());
    }

    /** The next incoming call, heard from now on. */
    IPoCCall incoming() throws Exception {
        // A call's events before this point are not recorded, because listeners attach only here.
        // A five-second timeout yields null, which listen reports as "no call".
        return listen((IPoCCall) calls.poll(5, TimeUnit.SECONDS));
    }

    private IPoCCall listen(IPoCCall call) throws Exception {
        assertNotNull("no call", call);
        call.addListener(this);
        call.addPoCCallListener(this);
        held.add(call);
        return call;
    }

    /** The next events, in this order. */
    void expect(String... expected) throws InterruptedException {
        for (String e : expected) {
            // Each expected string must be the next event within five seconds; a timeout compares
            // against null and fails.
            assertEquals(e, events.poll(5, TimeUnit.SECONDS));
        }
    }

    boolean quiet() throws InterruptedException {
        // True only if no event comes within 300 ms and no incoming call is waiting; an event that
        // does come is consumed.
        return events.poll(300, TimeUnit.MILLISECONDS) == null && calls.isEmpty();
    }

    /** Releases the calls, the phone and the profile. */
    void release() throws Exception {
        for (ICall call : held) {
            // Only calls still valid are released.
            if (call.isValid()) {
                call.release();
            }
        }
        phone.release();
        profile.release();
    }

    /** The URIs of the entries an iterator gives. */
    static List<String> uris(IIterator it) throws Exception {
        List<String> uris = new ArrayList<>();
        for (; it.hasNext(); it.next()) {
            uris.add(((IResourceEntry) it.getElement()).getUri());
        }
        return uris;
    }

    private void add(Object... parts) {
        StringBuilder s = new StringBuilder();
        for (Object p : parts) {
            // Parts are joined by single spaces in string form, so add("Published", true, x) gives
            // "Published true " followed by x.
            s.append(s.length() == 0 ? "" : " ").append(p);
        }
        events.add(s.toString());
    }

    private static String reason(int code) {
        // Code 0 stays "0"; any other code becomes HResult's message text, so a normal end reads
        // "CallEnded 0".
        return code == 0 ? "0" : HResult.getErrorMessage(code);
    }

    public void processError(ErrorReason r) { add("Error", r.getReasonString()); }
    public void processIncomingCall(ICall call) { calls.add(call); }
    public void processInstantPersonalAlert(String to, String sender, int id) { add("Alert", to, sender, id); }
    public void processGroupAdvertisement(String to, String group, String name, String text) { add("Advertisement", to, group, name, text); }
    public void processInstantPersonalAlertSuccessful() { add("AlertSuccessful"); }
    public void processInstantPersonalAlertFailed() { add("AlertFailed"); }
    public void processGroupAdvertisementFailed() { add("AdvertisementFailed"); }
    public void processGroupAdvertisementSuccessful() { add("AdvertisementSuccessful"); }
    /**
     * Only whether the etag is empty is recorded, so expected strings need not know its value.
     */
    public void processPublishServiceSettingSuccessful(String etag, String expires) { add("Published", etag.isEmpty(), expires); }
    public void processPublishServiceSettingFailed(String code, String reason) { add("PublishFailed", code, reason); }
    public void processCallEnded(ICall c, int reason) { add("CallEnded", reason(reason)); }
    public void processRemoteAlerting(ICall c) { add("RemoteAlerting"); }
    public void processInvitation(ICall c, String from) { add("Invitation", from); }
    public void processCallConnected(ICall c, String peer) { add("CallConnected", peer); }
    public void processCallFailed(ICall c, String text, int reason) { add("CallFailed", text, reason(reason)); }
    public void processAddUserAccepted(ICall c, String uid) { add("AddUserAccepted", uid); }
    public void processAddUserRejected(ICall c, String uid, int code) { add("AddUserRejected", uid, reason(code)); }
    public void processTalkIdle(ICall c) { add("TalkIdle"); }
    public void processTalkingDenied(ICall c, int reason, String text) { add("TalkingDenied", reason(reason), text); }
    public void processStartTalking(ICall c) { add("StartTalking"); }
    /**
     * The reason stays a raw number here, unlike the other callbacks, which pass theirs through
     * reason.
     */
    public void processStopTalking(ICall c, int reason, String owner) { add("StopTalking", reason, owner); }
    public void processStartListening(ICall c, String talker) { add("StartListening", talker); }
    public void processMediaOnHold(ICall c) { add("MediaOnHold"); }
    public void processMediaOffHold(ICall c) { add("MediaOffHold"); }
    public void processJoinAccepted(ICall c) { add("JoinAccepted"); }
    public void processJoinRejected(ICall c, int reason) { add("JoinRejected", reason(reason)); }
    public void processConferenceStateEvent(ICall c, String uri, IConferenceStatus s) { add("Conference", uri, s.getStatus()); }
    public void processPocGlmReady() { add("GlmReady"); }
    public void processPocListRefreshed(boolean done) { add("Refreshed", done); }
    public void processSetPocUserAccessPolicyResult(boolean done) { add("PolicySet", done); }
    public void processAddPocGroupResult(boolean done, String uri, String name) { add("GroupAdded", done, uri, name); }
    public void processDeletePocGroupResult(boolean done) { add("GroupDeleted", done); }
    public void processEditPocGroupResult(boolean done, String uri, String name) { add("GroupEdited", done, uri, name); }
}
