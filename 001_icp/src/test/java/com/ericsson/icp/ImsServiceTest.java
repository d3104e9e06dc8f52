/*
 * Checks requests made outside any session between alice's service `a` and bob's service `b`, both
 * opened by Peers, by reading the lines that their Recorders `ra` and `rb` log for each callback.
 * Each step calls a method on one service, then reads the recorded lines in order, from that side
 * or the other. Because `expect` compares lines one after another, the expected lines must be
 * listed in the order the callbacks arrive. Failures are checked only by the prefix of their
 * result line.
 */
package com.ericsson.icp;

import static org.junit.Assert.assertTrue;

import com.ericsson.icp.util.ISessionDescription;
import org.junit.Test;

/** Requests outside sessions between alice's and bob's services, and a request to a profile that no one has opened. */
public class ImsServiceTest extends Peers {

    @Test
    public void messageReachesTheServiceWithTheSameAppIdAndFailsForAnUnknownUri() throws Exception {
        // The body is "hello bob", but the expected line holds only "hello": the last argument, 5,
        // is the byte count that bob receives.
        a.sendMessage(BOB, "text/plain", null, "hello bob".getBytes(), 5);
        rb.expect("processMessage " + ALICE + " text/plain hello 5");
        // Only the prefix is matched, so the rest of alice's result line is left unchecked.
        assertTrue(ra.next().startsWith("processSendMessageResult true "));
        // Sending to an identity with no open service does not throw. It comes back to alice as a
        // false result.
        a.sendMessage("sip:nobody@ims.example.org", "text/plain", null, "hi".getBytes(), 2);
        assertTrue(ra.next().startsWith("processSendMessageResult false "));
    }

    @Test
    public void subscriberIsNotifiedOfEachPublishOfTheEvent() throws Exception {
        // The result line ends with the id "watch" that was passed in, and then 0.
        a.subscribe(BOB, "presence", "application/pidf+xml", null, 3600, "watch");
        ra.expect("processSubscribeResult true " + BOB + " watch 0");
        // Each publish on the subscribed event reaches alice as a notification that carries bob's
        // entity tag, body and byte count. Here 4 bytes of "open" arrive under e1.
        b.publish(BOB, "presence", "application/pidf+xml", "e1", "open".getBytes(), 4, 3600);
        ra.expect("processSubscribeNotification " + BOB + " presence application/pidf+xml e1 open 4");
        b.publish(BOB, "presence", "application/pidf+xml", "e2", "closed".getBytes(), 6, 3600);
        ra.expect("processSubscribeNotification " + BOB + " presence application/pidf+xml e2 closed 6");
        a.unSubscribe(BOB, "presence", "watch");
        // Unsubscribing gives alice two lines, in this order: the result, then the ended notice
        // with "terminated".
        ra.expect("processUnsubscribeResult true " + BOB + " watch 0",
                "processSubscribeEnded " + BOB + " presence terminated");
        // Bob withdraws the last publication. No line is read for it, because the test ends here.
        b.unPublish(BOB, "presence", "e2");
    }

    @Test
    public void publishAndUnpublishGiveResults() throws Exception {
        b.publish(BOB, "status", "text/plain", "e1", "busy".getBytes(), 4, 60);
        rb.expect("processPublishResult true " + BOB + " e1 0");
        b.unPublish(BOB, "status", "e1");
        rb.expect("processPublishResult true " + BOB + " e1 0");
        // A second unPublish of the same entity "e1", after it has already been withdrawn, is
        // reported as false with 8 instead of 0.
        b.unPublish(BOB, "status", "e1");
        rb.expect("processPublishResult false " + BOB + " e1 8");
    }

    @Test
    public void referIsAnsweredNotifiedAndEnded() throws Exception {
        // `refer` returns the id that every later line on both sides carries.
        String id = a.refer(BOB, "sip:carol@ims.example.org", ALICE, "text/plain", "why".getBytes(), 3);
        rb.expect("processRefer " + ALICE + " " + id + " " + ALICE + " sip:carol@ims.example.org why 3");
        b.answerRefer(true, id);
        ra.expect("processReferResult true " + id + " 0");
        b.sendReferNotify(id, 200);
        ra.expect("processReferNotification " + id + " 200");
        // One notify gives two lines: the notification with status 200 at alice, and a result with
        // the same status at bob.
        rb.expect("processReferNotifyResult true " + id + " 200");
        // Ending the refer from alice's side reports processReferEnded on both sides.
        a.endRefer(id);
        ra.expect("processReferEnded " + id);
        rb.expect("processReferEnded " + id);
    }

    @Test
    public void optionsAreAnsweredWithTheAnswerersSdp() throws Exception {
        ISessionDescription ask = sdp("audio 4000 RTP/AVP 0");
        ISessionDescription answer = sdp("audio 5000 RTP/AVP 8");
        a.sendOptions(BOB, "caps", ask);
        String text = ask.format();
        // The options line carries the offer as formatted text followed by that text's length, so
        // both values are built from `ask.format()`.
        rb.expect("processOptions " + ALICE + " caps application/sdp " + text + " " + text.length());
        // Alice's result carries bob's answer SDP, not the offer.
        b.answerOptions(ALICE, BOB, answer);
        text = answer.format();
        ra.expect("processSendOptionsResult true " + BOB + " caps application/sdp " + text + " " + text.length() + " 0");
    }

    @Test
    public void requestToAnUnopenedProfileTellsThePlatforms() throws Exception {
        // Only this test listens on alice's platform, so processIncomingProfile reaches `ra` only
        // here.
        platform.addListener(ra.listener);
        // carol is a configured profile that no one has opened. The platform is told of her first,
        // and then the send fails.
        a.sendMessage("sip:carol@ims.example.org", "text/plain", null, "hi".getBytes(), 2);
        ra.expect("processIncomingProfile carol");
        assertTrue(ra.next().startsWith("processSendMessageResult false "));
        ISession s = keep(a.createSession());
        s.addListener(ra.listener);
        // Starting a session to carol first tells the platform again, then fails with code 8,
        // ESessionNotFound.
        s.start("sip:carol@ims.example.org", null, "hello", null);
        ra.expect("processIncomingProfile carol", "processSessionStartFailed 8:ESessionNotFound 0");
    }
}
