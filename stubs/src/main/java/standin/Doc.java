package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the native platform: an element of a presence document (presentity, tuple, PDM
 * person or device). It holds the id that the stand-in made when the element was created and the
 * values the caller set, by key; a getter gives what was set, nothing where nothing was. The
 * natives that tuples, persons and devices share are here.
 */
public abstract class Doc {

    private static final AtomicInteger IDS = new AtomicInteger();

    final String id;
    final Map<String, String[]> values = new LinkedHashMap<>();

    /** A new element; kind names it in its id (kind-N), null for none. */
    Doc(String kind) {
        id = kind == null ? null : kind + "-" + IDS.incrementAndGet();
    }

    /** A copy of the source, with its id. */
    Doc(Doc source) {
        id = source.id;
        values.putAll(source.values);
    }

    abstract Doc copy();

    static void put(Object self, String key, String... value) {
        Handles.<Doc>of(self).values.put(key, value);
    }

    static void del(Object self, String key) {
        Handles.<Doc>of(self).values.remove(key);
    }

    static String value(Object self, String key) {
        String[] v = Handles.<Doc>of(self).values.get(key);
        return v == null ? null : v[0];
    }

    /** Writes the values kept under the key into the buffers, in order. */
    static void get(Object self, String key, StringBuffer... out) {
        String[] v = Handles.<Doc>of(self).values.get(key);
        for (int i = 0; v != null && i < v.length && i < out.length; i++) {
            if (v[i] != null) {
                out[i].append(v[i]);
            }
        }
    }

    public static void addStatusIcon0(Object self, String icon) {
        put(self, "statusIcon", icon);
    }

    public static void getStatusIcon0(Object self, StringBuffer icon) {
        get(self, "statusIcon", icon);
    }

    public static void delStatusIcon0(Object self) {
        del(self, "statusIcon");
    }

    public static void addClass0(Object self, String value) {
        put(self, "class", value);
    }

    public static void getClass0(Object self, StringBuffer value) {
        get(self, "class", value);
    }

    public static void delClass0(Object self) {
        del(self, "class");
    }

    public static void addDeviceID0(Object self, String id) {
        put(self, "deviceID", id);
    }

    public static void getDeviceID0(Object self, StringBuffer id) {
        get(self, "deviceID", id);
    }

    public static void delDeviceID0(Object self) {
        del(self, "deviceID");
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
