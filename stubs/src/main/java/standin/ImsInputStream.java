package standin;

/**
 * Stand-in for the native platform: the input stream of a stream media (natives of
 * media.ImsInputStream). Each RTP packet from the paired media reaches its listeners with a
 * PacketDescriptor of the packet's header, and an audio player that plays the stream.
 */
public final class ImsInputStream extends Stream {

    /** The player that plays this stream, or null. */
    volatile AudioPlayer player;

    ImsInputStream(ImsStreamMedia media) {
        super(media);
    }

    void receive(byte[] payload, PacketDescriptor header, RtpProtocol from) {
        media.rtp.started(from);
        payloadType = header.payloadType;
        Object descriptor = Reflect.wrap("com.ericsson.icp.media.PacketDescriptor", header);
        for (Object list : lists) {
            // A list of plain stream listeners hears what IStreamListener declares, not data.
            if (Reflect.is(list, "com.ericsson.icp.media.IInputStreamListener")) {
                Events.fire(list, "processDataReceived", payload, descriptor);
            }
        }
        AudioPlayer p = player;
        if (p != null) {
            p.hear(payload, AudioDevice.rtp(header.payloadType));
        }
    }

    /** The sender stopped sending. */
    void ended() {
        lists.fire("disconnected");
        AudioPlayer p = player;
        if (p != null) {
            p.hear(null, null);
        }
    }

    public static boolean isReady0(Object self) {
        ImsStreamMedia m = Handles.<ImsInputStream>of(self).media;
        return m.active && m.direction != Media.SEND_ONLY;
    }
}
