package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the native platform: what the input and output stream of a stream media share. */
public abstract class Stream {

    final ImsStreamMedia media;
    /** The listener lists that addListener0 received. */
    final List<Object> lists = new CopyOnWriteArrayList<>();
    /** The payload type set or last received, or -1 for the configuration's. */
    volatile int payloadType = -1;

    Stream(ImsStreamMedia media) {
        this.media = media;
    }

    int contentType() {
        return payloadType >= 0 ? payloadType : media.contentType();
    }

    void fire(String method, Object... args) {
        for (Object list : lists) {
            Events.fire(list, method, args);
        }
    }

    public static int addListener0(Object self, Object list) {
        Handles.<Stream>of(self).lists.add(list);
        return Handles.put(list);
    }

    public static long removeListener0(Object self, Object list) {
        return Handles.<Stream>of(self).lists.remove(list) ? Status.OK : Status.NOT_FOUND;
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
