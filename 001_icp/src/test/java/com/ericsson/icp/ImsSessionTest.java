/*
 * Builds sessions from alice's service to bob's through Peers.call, then checks both session
 * states and the lines each Recorder logs. The cases cover invitation, alerting, accept, reject,
 * cancel, hang-up, updates, in-session info and messages, subscribe and publish, refer, options,
 * PRACK and duplicated handles. In every pair `s[0]` is alice's outgoing session and `s[1]` bob's
 * incoming one. Each exchange calls one side and then reads the peer's line, and where one is
 * expected, the caller's own success line.
 */
package com.ericsson.icp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.ericsson.icp.ISession.State;
import com.ericsson.icp.media.Calls;
import com.ericsson.icp.util.ISessionDescription;
import org.junit.Test;

/** Sessions from alice to bob and their failure paths. */
public class ImsSessionTest extends Peers {

    @Test
    public void placeAlertAndAnswer() throws Exception {
        // With no answer given, both sessions stay Pending until bob acts.
        ISession[] s = call(sdp("audio 4000 RTP/AVP 0"), null);
        assertEquals(State.Pending, s[0].getState());
        assertEquals(State.Pending, s[1].getState());
        // Bob's alert reaches alice as processSessionAlerting, and her state does not change yet.
        s[1].alert();
        ra.expect("processSessionAlerting");
        ISessionDescription answer = sdp("audio 5000 RTP/AVP 0");
        // Accepting with an SDP gives alice processSessionStarted with that SDP, and both sides
        // become Active.
        s[1].acceptInvitation(answer);
        ra.expect("processSessionStarted " + answer.format());
        assertEquals(State.Active, s[0].getState());
        assertEquals(State.Active, s[1].getState());
    }

    /** An invitation without content: the callee gets none, and nothing fails on the event thread. */
    @Test
    public void invitationWithoutContent() throws Exception {
        // `printed` captures System.err, the event thread's traces included. An empty result means
        // no callback failed while handling an invitation that has no offer and no content.
        assertEquals("", Calls.printed(() -> {
            ISession out = keep(a.createSession());
            out.addListener(ra.listener);
            // Both the offer and the content container are null.
            out.start(BOB, null, "lunch", null);
            ISession in = keep(rb.session());
            in.addListener(rb.listener);
            // "false null null": the invitation line holds no SDP and no content.
            rb.expect("processSessionInvitation lunch false null null");
            in.alert();
            ra.expect("processSessionAlerting");
        }));
    }

    @Test
    public void rejectedCancelledAndUnknownInvitationsFail() throws Exception {
        ISession[] s = call(null, null);
        s[1].rejectInvitation();
        // Bob's rejection reaches alice as code 1, ESessionRemoteRejected, and her session falls
        // back to Idle.
        ra.expect("processSessionStartFailed 1:ESessionRemoteRejected 0");
        assertEquals(State.Idle, s[0].getState());

        s = call(null, null);
        ISession caller = s[0];
        // The starting value -9 is not the Cancelling state, so the check below fails if the hook
        // never ran.
        int[] seen = {-9};
        // The hook runs on the event thread before bob's cancel is recorded. It captures alice's
        // state at the moment the cancel arrives, which is Cancelling. Once her failure line has
        // been read, her state is Idle.
        rb.hook = () -> seen[0] = caller.getState();
        caller.end();
        rb.expect("processSessionCancelled");
        ra.expect("processSessionStartFailed 39:ESessionRequestTerminated 0");
        assertEquals(State.Cancelling, seen[0]);
        assertEquals(State.Idle, caller.getState());

        // The same session, back in Idle, can be started again. A start to an unknown identity
        // fails with 8:ESessionNotFound.
        caller.start("sip:nobody@ims.example.org", null, "lunch", null);
        ra.expect("processSessionStartFailed 8:ESessionNotFound 0");
    }

    @Test
    public void hangUpLeavesTheHandleValidUntilRelease() throws Exception {
        ISession[] s = call(null, sdp("audio 5000 RTP/AVP 0"));
        s[0].end();
        // Right after end, the caller's state is Terminating, not Idle.
        assertEquals(State.Terminating, s[0].getState());
        rb.expect("processSessionEnded");
        // Bob's side is also Terminating once his processSessionEnded has been recorded.
        assertEquals(State.Terminating, s[1].getState());
        // The handle stays valid through Terminating and becomes invalid only after release.
        s[0].release();
        assertFalse(s[0].isValid());
    }

    @Test
    public void updateAcceptedRejectedAndMediaNegotiated() throws Exception {
        ISession[] s = call(null, sdp("audio 5000 RTP/AVP 0"));
        ISessionDescription video = sdp("video 6000 RTP/AVP 96");
        // An update with a video offer reaches bob as processSessionUpdate.
        s[0].update(video);
        rb.expect("processSessionUpdate " + video.format());
        ISessionDescription ok = sdp("video 7000 RTP/AVP 96");
        // Alice's success line carries bob's accepted SDP, not her own offer.
        s[1].acceptUpdate(ok);
        ra.expect("processSessionUpdateSuccessful " + ok.format());
        s[0].update(video);
        rb.expect("processSessionUpdate " + video.format());
        // A rejected update reports the same reason as a rejected invitation, code 1,
        // ESessionRemoteRejected.
        s[1].rejectUpdate();
        ra.expect("processSessionUpdateFailed 1:ESessionRemoteRejected 0");
        // negotiateMedia from bob needs no pending update. Alice gets bob's SDP.
        s[1].negotiateMedia(ok);
        ra.expect("processSessionMediaNegotiation " + ok.format());
    }

    @Test
    public void informationAndMessagesReachThePeer() throws Exception {
        ISession[] s = call(null, sdp("audio 5000 RTP/AVP 0"));
        // Each in-session request gives two lines: one at the receiver, then a Successful line at
        // the sender with the same type, body and byte count.
        s[0].sendInformation("application/dtmf", "5".getBytes(), 1);
        rb.expect("processSessionInformation application/dtmf 5 1");
        ra.expect("processSessionInformationSuccessful application/dtmf 5 1");
        s[1].sendMessage("text/plain", "see you".getBytes(), 7);
        ra.expect("processSessionMessage text/plain see you 7");
        rb.expect("processSessionMessageSuccessful text/plain see you 7");
    }

    @Test
    public void subscribeAndPublishInTheSession() throws Exception {
        ISession[] s = call(null, sdp("audio 5000 RTP/AVP 0"));
        // Bob subscribes to "conference" under id "sub1". His success line has no body (null) and
        // 0.
        s[1].subscribe("conference", 600, "sub1");
        rb.expect("processSessionSubscribeSuccessful sub1 conference null 0");
        s[0].publish("conference", 600, "text/plain", "2 users".getBytes(), 7);
        // The expiry of 600 that was passed in is recorded as 600000 in alice's success line.
        ra.expect("processSessionPublishSuccessful conference 600000 2 users 7");
        // Every publish and updatePublish also notifies bob's "sub1" with the new body.
        rb.expect("processSessionSubscribeNotification sub1 conference 2 users 7");
        s[0].updatePublish("conference", "text/plain", "3 users".getBytes(), 7);
        ra.expect("processSessionPublishSuccessful conference 600000 3 users 7");
        rb.expect("processSessionSubscribeNotification sub1 conference 3 users 7");
        s[0].unPublish("conference");
        // The success line for unPublish holds 0, null and 0 in place of expiry, body and length.
        ra.expect("processSessionPublishSuccessful conference 0 null 0");
        s[1].unSubscribe("sub1");
        rb.expect("processSessionSubscribeDeactived sub1 conference null 0");
    }

    @Test
    public void referInTheSession() throws Exception {
        ISession[] s = call(null, sdp("audio 5000 RTP/AVP 0"));
        // The refer carries id "r1", which bob uses to answer, notify and end it.
        s[0].referTo("sip:carol@ims.example.org", "r1", "go".getBytes(), 2);
        rb.expect("processSessionRefer r1 sip:carol@ims.example.org go 2");
        s[1].answerRefer("r1", true);
        ra.expect("processSessionReferSuccessful r1");
        s[1].sendReferNotify("r1", 180);
        // The notify reaches alice with status 180 and null, and bob gets a success line for it.
        ra.expect("processSessionReferNotify r1 180 null");
        rb.expect("processSessionReferNotifySuccessful r1");
        // Ending from bob's side reports processSessionReferEnded to both sides.
        s[1].endRefer("r1", false);
        ra.expect("processSessionReferEnded r1");
        rb.expect("processSessionReferEnded r1");
    }

    @Test
    public void optionsInTheSession() throws Exception {
        ISession[] s = call(null, sdp("audio 5000 RTP/AVP 0"));
        ISessionDescription ask = sdp("audio 4000 RTP/AVP 0");
        s[0].sendOptions(ask);
        // The options line names alice as the sender, and the answer's line below names bob.
        rb.expect("processSessionOptions " + ALICE + " " + ask.format());
        ISessionDescription caps = sdp("audio 4000 RTP/AVP 8");
        s[1].answerOptions(caps);
        ra.expect("processSessionOptionsSuccessful " + BOB + " " + caps.format());
    }

    @Test
    public void prackWhenPreconditionsAreRequired() throws Exception {
        ISessionDescription offer = sdp("audio 4000 RTP/AVP 0");
        ISession[] s = call(offer, null);
        // `sendPrack` throws while bob has not required preconditions. After
        // `setPreconditionRequired(true)`, the same call goes through, and the offer SDP travels
        // both ways.
        assertThrows(Exception.class, () -> s[0].sendPrack(offer));
        s[1].setPreconditionRequired(true);
        s[0].sendPrack(offer);
        rb.expect("processSessionReceivedPRACK " + offer.format());
        s[1].answerPrack(offer);
        ra.expect("processSessionReceivedPRACKResponse " + offer.format());
    }

    @Test
    public void duplicatesOutliveTheOriginal() throws Exception {
        ISession out = call(null, sdp("audio 5000 RTP/AVP 0"))[0];
        // The duplicate is passed to keep so that it is released on its own. After the original is
        // released, the copy is still Active and can end the call.
        ISession copy = keep((ISession) out.duplicate());
        out.release();
        assertEquals(State.Active, copy.getState());
        copy.end();
        rb.expect("processSessionEnded");
        // A duplicated service keeps the service id "chat" after the original is released. Once
        // ra's listener is added, it can still send messages.
        IService d = keep((IService) a.duplicate());
        a.release();
        assertEquals("chat", d.getServiceId());
        d.addListener(ra.listener);
        d.sendMessage(BOB, "text/plain", null, "again".getBytes(), 5);
        rb.expect("processMessage " + ALICE + " text/plain again 5");
    }
}
