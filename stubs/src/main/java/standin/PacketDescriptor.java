package standin;

/** Stand-in for the native platform: the header of a received RTP packet (natives of media.PacketDescriptor). */
public final class PacketDescriptor {

    final int timestamp;
    final int sequence;
    final boolean marker;
    final int payloadType;
    /** The header extension, or null where the packet has none. */
    final byte[] extension;
    final int extensionPart;

    PacketDescriptor(int timestamp, int sequence, boolean marker, int payloadType, byte[] extension,
            int extensionPart) {
        this.timestamp = timestamp;
        this.sequence = sequence;
        this.marker = marker;
        this.payloadType = payloadType;
        this.extension = extension;
        this.extensionPart = extensionPart;
    }

    public static int getTimestamp0(Object self) {
        return Handles.<PacketDescriptor>of(self).timestamp;
    }

    public static int getSequenceNumber0(Object self) {
        return Handles.<PacketDescriptor>of(self).sequence;
    }

    public static byte getMBit0(Object self) {
        return (byte) (Handles.<PacketDescriptor>of(self).marker ? 1 : 0);
    }

    public static byte getPayloadType0(Object self) {
        return (byte) Handles.<PacketDescriptor>of(self).payloadType;
    }

    public static byte[] getHeaderExtension0(Object self) {
        byte[] e = Handles.<PacketDescriptor>of(self).extension;
        return e == null ? null : e.clone();
    }

    public static int getExtensionProfileSpecificPart0(Object self) {
        return Handles.<PacketDescriptor>of(self).extensionPart;
    }
}
