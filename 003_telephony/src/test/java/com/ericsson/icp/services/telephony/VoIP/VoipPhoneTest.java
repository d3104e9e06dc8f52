/*
 * Drives calls between two VoIP phones on one platform, with a Party per side that turns listener
 * callbacks into strings on a blocking queue. Before each test, both phones are created with log
 * files in a temporary folder. After it, every call that was made or received is released, then
 * the phones, the profiles and the platform. Each test does one action and then waits for the
 * expected strings on each side, in order.
 */
package com.ericsson.icp.services.telephony.VoIP;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;
import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.ICallListener;
import com.ericsson.icp.services.telephony.IPhoneListener;
import com.ericsson.icp.util.ErrorReason;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Calls between alice's and bob's phones. */
public class VoipPhoneTest {

    private static final String ALICE = "sip:alice@ims.example.org";

    /**
     * A new log folder for each test, removed afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private IPlatform platform;
    private IProfile alice, bob;
    private IVoipPhone alicePhone, bobPhone;
    private File bobLog;
    /**
     * Both outgoing calls and calls received by any Party go here, so close releases them all.
     */
    private final List<ICall> calls = new ArrayList<>();
    private final Party a = new Party(), b = new Party();

    /** One side's events as text; it listens to each call that comes in. */
    private class Party implements IPhoneListener, ICallListener, IVoipCallListener {
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        /**
         * Set on the callback thread and read by the test thread once "incoming" has been seen.
         */
        volatile IVoipCall incoming;

        public void processIncomingCall(ICall call) {
            incoming = (IVoipCall) call;
            calls.add(call);
            // Listeners are attached inside the callback so the call's first events, such as the
            // invitation, reach this side. A failure is queued as text so expect shows it.
            try {
                call.addListener(this);
                incoming.addVoipCallListener(this);
            } catch (Exception e) {
                events.add(e.toString());
            }
            // Queued only after incoming is set and the listeners are attached.
            events.add("incoming");
        }

        public void processInvitation(ICall c, String from) { events.add("invitation " + from); }
        public void processRemoteAlerting(ICall c) { events.add("alerting"); }
        public void processCallConnected(ICall c, String state) { events.add("connected " + state); }
        public void processCallFailed(ICall c, String text, int reason) { events.add("failed " + text + " " + reason); }
        public void processCallEnded(ICall c, int reason) { events.add("ended " + reason); }
        public void processAddUserAccepted(ICall c, String uid) { events.add("accepted " + uid); }
        public void processAddUserRejected(ICall c, String uid, int code) { events.add("rejected " + uid + " " + code); }
        public void processCallOnHold(ICall c) { events.add("on hold"); }
        public void processCallOffHold(ICall c) { events.add("off hold"); }
        public void processError(ErrorReason r) { events.add("error " + r); }

        void expect(String... expected) throws InterruptedException {
            for (String e : expected) {
                // Each poll waits up to five seconds; a timeout yields null and fails the
                // comparison.
                assertEquals(e, events.poll(5, SECONDS));
            }
        }
    }

    @Before
    public void open() throws Exception {
        platform = ICPFactory.createPlatform();
        alice = platform.createProfile("alice");
        bob = platform.createProfile("bob");
        // bob's log is kept so phoneLogsItsCalls can read it back.
        bobLog = dir.newFile("bob.log");
        alicePhone = VoipFactory.createVoipPhone(alice, dir.newFile("alice.log").getPath());
        bobPhone = VoipFactory.createVoipPhone(bob, bobLog.getPath());
        alicePhone.addListener(a);
        bobPhone.addListener(b);
    }

    @After
    public void close() throws Exception {
        for (ICall call : calls) {
            call.release();
        }
        alicePhone.release();
        bobPhone.release();
        alice.release();
        bob.release();
        platform.release();
    }

    /** alice's call to the target, listened to by a. */
    private IVoipCall call(String target) throws Exception {
        IVoipCall call = (IVoipCall) alicePhone.createCall();
        calls.add(call);
        // Listeners are attached before startCall, so no event of the call is missed.
        call.addListener(a);
        call.addVoipCallListener(a);
        call.startCall(target);
        return call;
    }

    /** alice's call to bob, ringing at bob's phone (b.incoming). */
    private IVoipCall callBob() throws Exception {
        IVoipCall call = call("sip:bob@ims.example.org");
        // bob hears the call and then the invitation, whose sender is alice's identity.
        b.expect("incoming", "invitation " + ALICE);
        return call;
    }

    private IVoipCall connect() throws Exception {
        IVoipCall call = callBob();
        b.incoming.acceptCall();
        a.expect("connected SessionConnecting");
        b.expect("connected SessionConnecting");
        return call;
    }

    /** The phone hears of incoming calls and logs its calls' events; here alice cancels. */
    @Test
    public void phoneLogsItsCalls() throws Exception {
        // Cancelling before bob answers ends both sides with reason 0.
        callBob().endCall();
        a.expect("ended 0");
        b.expect("ended 0");
        // bob's log holds exactly three lines, in order: the incoming call, the invitation and the
        // end.
        assertEquals(Arrays.asList("processIncomingCall " + ALICE, "processInvitation " + ALICE + " " + ALICE,
                "processCallEnded " + ALICE + " 0"), Files.readAllLines(bobLog.toPath()));
    }

    /** bob alerts, accepts and ends alice's call. */
    @Test
    public void callIsAlertedAcceptedAndEnded() throws Exception {
        callBob();
        // Alerting reaches alice before bob accepts.
        b.incoming.alert();
        a.expect("alerting");
        b.incoming.acceptCall();
        a.expect("connected SessionConnecting");
        b.expect("connected SessionConnecting");
        // When bob ends the call, his own event is checked before alice's.
        b.incoming.endCall();
        b.expect("ended 0");
        a.expect("ended 0");
    }

    /** Holding and unholding a connected call reaches both sides. */
    @Test
    public void holdReachesBothSides() throws Exception {
        IVoipCall call = connect();
        call.hold();
        a.expect("on hold");
        b.expect("on hold");
        call.unHold();
        a.expect("off hold");
        b.expect("off hold");
    }

    /**
     * User 3 is carol, who has a phone and is called into the call; there is no user 4. Carol's
     * call ends with it; a call that is not connected adds no one.
     */
    @Test
    public void addUsersCallsReachableIds() throws Exception {
        IVoipCall call = connect();
        IProfile carol = platform.createProfile("carol");
        IVoipPhone carolPhone = VoipFactory.createVoipPhone(carol, dir.newFile("carol.log").getPath());
        Party c = new Party();
        carolPhone.addListener(c);
        try {
            // Ids are separated by semicolons, with blank and empty entries around them. Id 3 is
            // accepted and reaches carol's phone, while id 4 is rejected with code 8.
            call.addUsers(" ;3;4;");
            a.expect("accepted 3", "rejected 4 8");
            c.expect("incoming", "invitation " + ALICE);
            c.incoming.acceptCall();
            c.expect("connected SessionConnecting");
            a.expect("connected SessionConnecting");
            call.endCall();
            a.expect("ended 0");
            b.expect("ended 0");
            c.expect("ended 0");
            // Once the call has ended, addUsers throws instead of reporting a rejection.
            assertThrows(Exception.class, () -> call.addUsers(" ;3;"));
        } finally {
            // close knows only alice and bob, so carol's phone and profile are released here even
            // when an assertion fails; her incoming call is already in calls.
            carolPhone.release();
            carol.release();
        }
    }

    /** The volume set on a call reads back. */
    @Test
    public void volumeReadsBack() throws Exception {
        ICall call = alicePhone.createCall();
        calls.add(call);
        // The volume is set on a call that was never started.
        call.setVolume(7);
        assertEquals(7, call.getVolume());
    }

    @Test
    public void callToUnknownTargetFails() throws Exception {
        call("sip:nobody@ims.example.org");
        // An unknown target gives a failure with code 8, an end with the same code, and then an
        // error event.
        a.expect("failed ESessionNotFound 8", "ended 8", "error Element not found");
    }

    @Test
    public void rejectedCallFailsBusy() throws Exception {
        callBob();
        b.incoming.rejectCall();
        // Rejection gives alice code 38, while bob's side ends with 0.
        a.expect("failed ESessionBusyHere 38", "ended 38", "error Unspecified failure");
        b.expect("ended 0");
    }
}
