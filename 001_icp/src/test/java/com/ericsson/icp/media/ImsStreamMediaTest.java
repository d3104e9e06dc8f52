/*
 * Checks a pair of activated RTP stream media taken from the Session base. It covers the payload
 * and header fields that reach bob's input stream, the RTCP exchange between the two protocol
 * objects, QoS reservation against a fixed capacity, and the refusal to send before a stream is
 * configured. Each test waits on the Calls recorders in the order the events must arrive, so a
 * missing or reordered callback fails the test.
 */
package com.ericsson.icp.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ericsson.icp.util.ErrorReason;
import org.junit.Test;

public class ImsStreamMediaTest extends Session {

    /** RTP payloads reach the peer's input stream with their header fields; stopSending ends the receiving. */
    @Test
    public void carriesRtpPayloadsWithTheirHeaders() throws Exception {
        // streams() returns alice's stream at index 0 and bob's at 1, both already activated for
        // payload type 0, which is why the content type reads 0 before it is changed.
        IStreamMedia[] s = streams();
        IOutputStream out = s[0].getOutputStream();
        IInputStream in = s[1].getInputStream();
        in.addInputStreamListener(bob.of(IInputStreamListener.class));
        in.addListener(plain.of(IStreamListener.class));
        assertEquals(0, out.getContentType());
        assertTrue(out.setContentType(8));
        // With an initial timestamp of 1000 and a step of 160, the first packet is stamped 1000
        // and the second 1160, leaving the current timestamp at 1000 + 2 × 160 = 1320 after two
        // writes.
        out.setInitTimeStamp(1000);
        out.setTimeStampStep(160);
        // Only the first 4 of the 5 bytes are given as the extension length, so the receiver must
        // see {1, 2, 3, 4}.
        out.setExtensionHeader(new byte[] {1, 2, 3, 4, 5}, 0xBEDE, 4);
        out.write("first".getBytes(), 5);
        // The length argument limits what is sent: 6 bytes of the longer text arrive, which is
        // just "second".
        out.write("second, not all".getBytes(), 6);
        assertEquals(1320, out.getCurrentTimeStamp());
        // Index 1 of a recorded call holds the payload and index 2 the packet descriptor.
        Object[] first = bob.next("processDataReceived");
        Object[] second = bob.next("processDataReceived");
        assertArrayEquals("first".getBytes(), (byte[]) first[1]);
        assertArrayEquals("second".getBytes(), (byte[]) second[1]);
        IPacketDescriptor a = (IPacketDescriptor) first[2];
        IPacketDescriptor b = (IPacketDescriptor) second[2];
        assertEquals(1000, a.getTimestamp());
        assertEquals(1160, b.getTimestamp());
        // The mask keeps the check true when the 16-bit sequence number wraps, for example from
        // 65535 to 0.
        assertEquals((a.getSequenceNumber() + 1) & 0xFFFF, b.getSequenceNumber());
        // The marker bit is set on the first packet of the stream and clear on the next.
        assertEquals(1, a.getMBit());
        assertEquals(0, b.getMBit());
        assertEquals(8, b.getPayloadType());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, b.getHeaderExtension());
        assertEquals(0xBEDE, b.getExtensionProfileSpecificPart());
        assertEquals(8, in.getContentType());
        // These listeners are added only after the packets, so they hear just the end of the
        // stream below, alongside bob's listeners.
        s[1].addListener(plain.of(IMediaListener.class));
        s[1].addListener(plain.of(IStreamMediaListener.class));
        assertEquals("", Calls.printed(() -> {
            // Stopping the sender must reach both recorders, each seeing processReceivingEnded
            // before disconnected.
            out.stopSending();
            bob.next("processReceivingEnded");
            bob.next("disconnected");
            plain.next("processReceivingEnded");
            plain.next("disconnected");
        }));
    }

    /** Source and SDES, sender report with site firing, APP packet, SDES back; BYE. */
    @Test
    public void exchangesRtcp() throws Exception {
        IStreamMedia[] s = streams();
        IRtpProtocol a = s[0].getRtpProtocol();
        IRtpProtocol b = s[1].getRtpProtocol();
        a.addRtpProtocolListener(alice.of(IRtpProtocolListener.class));
        b.addRtpProtocolListener(bob.of(IRtpProtocolListener.class));
        a.setSiteFiringTimer(3);
        a.enableBye(true);
        // The short cast makes the expectation wrap like the counter itself, so 32767 is followed
        // by -32768.
        short sequence = a.getCurrentSequence();
        s[0].getOutputStream().write(new byte[1], 1);
        assertEquals((short) (sequence + 1), a.getCurrentSequence());
        // The first packet announces alice as a new source whose SDES item 1 is her SIP URI; the
        // source-started event carries the same SSRC.
        SDes source = (SDes) bob.next("processNewSourceReceived")[1];
        assertEquals("sip:alice@ims.example.org", source.getSdesItem(1));
        assertEquals(source.getSsrc(), bob.next("processSourceStarted")[1]);
        // The site firing timer set to 3 above comes back as the argument of processSiteFired
        // after the sender report.
        a.sendRtcpReport();
        bob.next("processSRReceived");
        assertEquals(3, bob.next("processSiteFired")[1]);
        a.sendAppPacket((byte) 5, 0x41424344, "data".getBytes(), 4);
        assertArrayEquals(new Object[] {"processAppPacketDataReceived", source.getSsrc(), 5, 0x41424344,
                "data".getBytes(), 4}, bob.next("processAppPacketDataReceived"));
        // Bob reuses alice's SDES object as his own description, and the assertion below requires
        // alice to see an SSRC other than the one in that object.
        source.setSdesItem(2, "Bob");
        b.setSourceDescription(source);
        SDes bobs = (SDes) alice.next("processNewSourceReceived")[1];
        assertEquals("Bob", bobs.getSdesItem(2));
        assertTrue(bobs.getSsrc() != source.getSsrc());
        // With BYE enabled, deactivating alice's side must end bob's transmission before his media
        // is deactivated.
        s[0].deactivate();
        bob.next("processTransmissionEnded");
        bob.next("processMediaDeactivated");
    }

    /**
     * Builds QoS parameters with a guaranteed 64000 bit/s both ways and the given requested and
     * acceptable maximum rates, the same in uplink and downlink.
     */
    private QoSParameters rates(long requested, long acceptable) {
        QoSParameters p = new QoSParameters();
        p.mRequested.mUplink.mGBR = p.mRequested.mDownlink.mGBR = 64000;
        p.mRequested.mUplink.mMBR = p.mRequested.mDownlink.mMBR = requested;
        p.mAcceptable.mUplink.mMBR = p.mAcceptable.mDownlink.mMBR = acceptable;
        p.mTrafficClass = QoSParameters.TrafficClass.EConversational;
        return p;
    }

    /** QoS reserved within the capacity (1000000 bit/s), switched and released; a request beyond the capacity. */
    @Test
    public void reservesWithinTheCapacity() throws Exception {
        IQosController qos = keep(ends[0].createStreamMedia(1)).getQosController();
        qos.addListener(alice.of(IQosControllerListener.class));
        // Requesting 2000000 with 500000 acceptable yields 1000000, the capacity, since that lies
        // between the acceptable and requested rates.
        qos.reserveChannel(rates(2000000, 500000));
        QoSParameters got = (QoSParameters) alice.next("processChannelReserved")[1];
        assertEquals(1000000, got.mNegotiated.mUplink.mMBR);
        assertEquals(64000, got.mNegotiated.mDownlink.mGBR);
        assertEquals(QoSParameters.TrafficClass.EConversational, got.mTrafficClass);
        qos.switchChannel();
        alice.next("processChannelSwitched");
        qos.releaseChannel();
        alice.next("processChannelReleased");
        // Here the acceptable floor of 1500000 is above the 1000000 capacity, so the reservation
        // fails with ENoCapability.
        qos.reserveChannel(rates(2000000, 1500000));
        ErrorReason failed = (ErrorReason) alice.next("processChannelReserveFailed")[1];
        assertEquals(TQoSError.ENoCapability, failed.getReasonCode());
        assertEquals("ENoCapability", failed.getReasonString());
    }

    /** Writing and RTCP before activation. */
    @Test
    public void refusesToSendBeforeActivation() throws Exception {
        // No configuration is set, so this stream media is never activated.
        IStreamMedia m = keep(ends[0].createStreamMedia(1));
        try {
            m.getOutputStream().write(new byte[1], 1);
            // AssertionError is an Error, not an Exception, so the catch below does not swallow it
            // if the write succeeds.
            throw new AssertionError();
        } catch (Exception e) {
            assertEquals("The call is not valid in the object's current state", e.getMessage());
        }
        // Unlike write, sending the RTCP report signals the invalid state through a non-zero
        // return code instead of throwing.
        assertTrue(m.getRtpProtocol().sendRtcpReport() != 0);
    }
}
