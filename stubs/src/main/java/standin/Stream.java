package standin;

/** Stand-in for the native platform: what the input and output stream of a stream media share. */
public abstract class Stream extends Listened {

    final ImsStreamMedia media;
    /** The payload type set or last received, or -1 for the configuration's. */
    volatile int payloadType = -1;

    Stream(ImsStreamMedia media) {
        this.media = media;
    }

    int contentType() {
        return payloadType >= 0 ? payloadType : media.contentType();
    }

    public static int getContentType0(Object self) {
        return Handles.<Stream>of(self).contentType();
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    public static void release0(Object self) {
        Handles.release(self);
    }
}
