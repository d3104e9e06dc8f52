package standin;

import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the native platform: the output stream of a stream media (natives of
 * media.ImsOutputStream). Each write is an RTP packet to the paired media: sequence numbers go up
 * by one and timestamps by the step from random starts (RFC 3550), the marker is set on the first
 * packet of a talkspurt, the extension header set last goes with every packet.
 */
public final class ImsOutputStream extends Stream {

    int timestamp = ThreadLocalRandom.current().nextInt();
    int step;
    int sequence = ThreadLocalRandom.current().nextInt(0x10000);
    boolean talkspurt = true;
    byte[] extension;
    int extensionPart;
    /** Packets sent. */
    int sent;

    ImsOutputStream(ImsStreamMedia media) {
        super(media);
    }

    /** Sends one RTP packet; throws where the media may not send. */
    synchronized void send(byte[] payload) {
        if (media.sendable() != Status.OK) {
            throw new IllegalStateException(Status.text(Status.WRONG_STATE));
        }
        PacketDescriptor header = new PacketDescriptor(timestamp, sequence, talkspurt, contentType(),
                extension, extensionPart);
        timestamp += step;
        sequence = (sequence + 1) & 0xffff;
        talkspurt = false;
        sent++;
        ImsStreamMedia to = (ImsStreamMedia) media.receiver();
        if (to != null) {
            to.input.receive(payload, header, media.rtp);
        }
    }

    public static long write0(Object self, byte[] data, int length) {
        ImsOutputStream out = Handles.of(self);
        if (data == null || length < 0 || length > data.length) {
            return Status.INVALID_ARGUMENT;
        }
        if (out.media.sendable() != Status.OK) {
            return Status.WRONG_STATE;
        }
        out.send(Arrays.copyOf(data, length));
        return Status.OK;
    }

    /** An RTP payload type, 0 to 127. */
    public static boolean setContentType0(Object self, int payloadType) {
        if (payloadType < 0 || payloadType > 127) {
            return false;
        }
        Handles.<ImsOutputStream>of(self).payloadType = payloadType;
        return true;
    }

    public static void setInitTimeStamp0(Object self, int timestamp) {
        ImsOutputStream out = Handles.of(self);
        synchronized (out) {
            out.timestamp = timestamp;
        }
    }

    public static void setTimeStampStep0(Object self, int step) {
        ImsOutputStream out = Handles.of(self);
        synchronized (out) {
            out.step = step;
        }
    }

    /** The timestamp of the next packet. */
    public static int getCurrentTimeStamp0(Object self) {
        ImsOutputStream out = Handles.of(self);
        synchronized (out) {
            return out.timestamp;
        }
    }

    /** The first size bytes of extInfo (none for size 0) and the profile-specific part. */
    public static long setExtensionHeader0(Object self, byte[] extInfo, int part, int size) {
        ImsOutputStream out = Handles.of(self);
        if (size < 0 || size > (extInfo == null ? 0 : extInfo.length)) {
            return Status.INVALID_ARGUMENT;
        }
        synchronized (out) {
            out.extension = size == 0 ? new byte[0] : Arrays.copyOf(extInfo, size);
            out.extensionPart = part;
        }
        return Status.OK;
    }

    /** The paired media hears that the stream ended; the next packet starts a talkspurt. */
    public static long stopSending0(Object self) {
        ImsOutputStream out = Handles.of(self);
        synchronized (out) {
            out.talkspurt = true;
        }
        out.lists.fire("disconnected");
        ImsStreamMedia to = (ImsStreamMedia) out.media.paired();
        if (to != null) {
            to.lists.fire("processReceivingEnded");
            to.input.ended();
            to.rtp.stopped(out.media.rtp);
        }
        return Status.OK;
    }

    public static boolean isReady0(Object self) {
        return Handles.<ImsOutputStream>of(self).media.sendable() == Status.OK;
    }
}
