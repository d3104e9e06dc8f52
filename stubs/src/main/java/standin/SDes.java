package standin;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the native platform: the source description of an RTP source, its SSRC and SDES
 * items 1 (CNAME) to 8 (PRIV) (natives of media.SDes, whose handle field is mJniPonter).
 */
public final class SDes {

    int ssrc;
    final Map<Integer, String> items = new TreeMap<>();

    SDes(int ssrc) {
        this.ssrc = ssrc;
    }

    synchronized SDes copy() {
        SDes c = new SDes(ssrc);
        c.items.putAll(items);
        return c;
    }

    /** A new SDes wrapper of a copy, as a listener receives it. */
    Object wrap() {
        return Reflect.wrap("com.ericsson.icp.media.SDes", copy());
    }

    public static int getSsrc0(Object self) {
        return Handles.<SDes>of(self).ssrc;
    }

    /** Takes the other's SSRC and items. */
    public static void set0(Object self, Object other) {
        SDes from = Handles.<SDes>of(other).copy();
        SDes to = Handles.of(self);
        synchronized (to) {
            to.ssrc = from.ssrc;
            to.items.clear();
            to.items.putAll(from.items);
        }
    }

    public static String getSdesItem0(Object self, int type) {
        SDes s = Handles.of(self);
        synchronized (s) {
            return s.items.get(type);
        }
    }

    /** Types 1 to 8; a null item removes it. */
    public static void setSdesItem0(Object self, int type, String item) throws Exception {
        if (type < 1 || type > 8) {
            throw new Exception(Status.text(Status.INVALID_ARGUMENT));
        }
        SDes s = Handles.of(self);
        synchronized (s) {
            if (item == null) {
                s.items.remove(type);
            } else {
                s.items.put(type, item);
            }
        }
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static int duplicate0(Object self) {
        return Handles.copy(self);
    }
}
