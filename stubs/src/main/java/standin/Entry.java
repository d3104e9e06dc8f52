package standin;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the native platform: a resource entry (a buddy, an RLS group, a contact list)
 * with its URI, display name and attributes, and the natives these share. Attributes are kept as
 * name and value, read from the IAttribute given; the iterator hands out attributes made by
 * SdpFactory.createAttribute.
 */
public abstract class Entry {

    String uri;
    String displayName;
    final Map<String, String> attributes = new LinkedHashMap<>();

    /** A copy of this entry, members included. */
    abstract Entry copy();

    /** The wrapper class of this kind of entry. */
    abstract String wrapper();

    /** Whether the other entry stands for the same resource. */
    boolean same(Entry other) {
        return other.getClass() == getClass() && Network.same(uri, other.uri);
    }

    <T extends Entry> T fill(T copy) {
        copy.uri = uri;
        copy.displayName = displayName;
        copy.attributes.putAll(attributes);
        return copy;
    }

    /** A new iterator handle over the entries, each handed out in its own wrapper. */
    static int iterate(java.util.List<? extends Entry> entries) {
        return Handles.put(new ImsIterator(entries, e -> Reflect.wrap(((Entry) e).wrapper(), e)));
    }

    private static Object attribute(Map.Entry<?, ?> a) {
        return Reflect.callStatic("com.ericsson.icp.util.SdpFactory", "createAttribute", a.getKey(), a.getValue());
    }

    /** Puts (put) or drops the attribute; where must says so, it must be there already. */
    private static int attribute(Object self, Object attr, boolean put, boolean must) {
        Entry entry = Handles.of(self);
        if (attr == null) {
            return (int) Status.INVALID_ARGUMENT;
        }
        String name = (String) Reflect.call(attr, "getName");
        if (must && !entry.attributes.containsKey(name)) {
            return (int) Status.NOT_FOUND;
        }
        if (put) {
            entry.attributes.put(name, (String) Reflect.call(attr, "getValue"));
        } else {
            entry.attributes.remove(name);
        }
        return (int) Status.OK;
    }

    public static int setDisplayName0(Object self, String name) {
        Handles.<Entry>of(self).displayName = name;
        return (int) Status.OK;
    }

    public static String getDisplayName0(Object self) {
        return Handles.<Entry>of(self).displayName;
    }

    public static String getUri0(Object self) {
        return Handles.<Entry>of(self).uri;
    }

    public static int getAttributes0(Object self) {
        java.util.List<Object> pairs = new ArrayList<>();
        Handles.<Entry>of(self).attributes.forEach((name, value) -> pairs.add(new AbstractMap.SimpleEntry<>(name, value)));
        return Handles.put(new ImsIterator(pairs, a -> attribute((Map.Entry<?, ?>) a)));
    }

    public static int addAttribute0(Object self, Object attr) {
        return attribute(self, attr, true, false);
    }

    public static int removeAttribute0(Object self, Object attr) {
        return attribute(self, attr, false, true);
    }

    public static int modifyAttribute0(Object self, Object attr) {
        return attribute(self, attr, true, true);
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
