package standin;

import gov.nist.javax.sdp.fields.AttributeField;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native platform: a resource entry (a URI with a display name and attributes)
 * and the natives of PoCEntry. It knows the groups it is a member of; it is a group when the
 * group list server has a group with its URI.
 */
public final class PoCEntry {

    static final int ADD = 1, REMOVE = 2, MODIFY = 3;

    final String uri;
    private String displayName;
    private final List<Object> attributes = new ArrayList<>();
    private final List<PoCGroup> parents = new ArrayList<>();

    PoCEntry(String uri) {
        this.uri = uri;
    }

    /**
     * Adds, removes or replaces the member with the entry's URI; the group, where the list is a
     * group's, becomes or stops being the entry's parent.
     */
    static synchronized long change(List<PoCEntry> members, Object wrapper, int op, PoCGroup group) {
        Object o = Handles.of(wrapper);
        if (!(o instanceof PoCEntry)) {
            return Status.INVALID_ARGUMENT;
        }
        PoCEntry entry = (PoCEntry) o;
        int i = 0;
        while (i < members.size() && !Network.same(members.get(i).uri, entry.uri)) {
            i++;
        }
        if (op == ADD && i < members.size()) {
            return Status.INVALID_ARGUMENT;
        }
        if (op != ADD && i == members.size()) {
            return Status.NOT_FOUND;
        }
        if (op != ADD) {
            PoCEntry old = op == REMOVE ? members.remove(i) : members.set(i, entry);
            old.parents.remove(group);
        } else {
            members.add(entry);
        }
        if (op != REMOVE && group != null) {
            entry.parents.add(group);
        }
        return Status.OK;
    }

    /** A copy of the entry, attributes included, as a member of the group. */
    static synchronized PoCEntry copy(PoCEntry entry, PoCGroup group) {
        PoCEntry copy = new PoCEntry(entry.uri);
        copy.displayName = entry.displayName;
        entry.attributes.forEach(a -> copy.attributes.add(((AttributeField) a).clone()));
        copy.parents.add(group);
        return copy;
    }

    public static long setDisplayName0(Object self, String name) {
        Handles.<PoCEntry>of(self).displayName = name;
        return Status.OK;
    }

    public static String getDisplayName0(Object self) {
        return Handles.<PoCEntry>of(self).displayName;
    }

    public static String getUri0(Object self) {
        return Handles.<PoCEntry>of(self).uri;
    }

    public static synchronized int getAttributes0(Object self) {
        return PoCIterator.over(Handles.<PoCEntry>of(self).attributes,
                o -> Reflect.wrap("com.ericsson.icp.util.Attribute", o));
    }

    public static synchronized long addAttribute0(Object self, Object attribute) {
        Object a = Handles.of(attribute);
        List<Object> attributes = Handles.<PoCEntry>of(self).attributes;
        if (a == null || attributes.contains(a)) {
            return Status.INVALID_ARGUMENT;
        }
        attributes.add(a);
        return Status.OK;
    }

    public static synchronized long removeAttribute0(Object self, Object attribute) {
        return Handles.<PoCEntry>of(self).attributes.remove(Handles.of(attribute)) ? Status.OK : Status.NOT_FOUND;
    }

    /** The attribute is the entry's own (got from getAttributes), changed in place. */
    public static synchronized long modifyAttribute0(Object self, Object attribute) {
        return Handles.<PoCEntry>of(self).attributes.contains(Handles.of(attribute)) ? Status.OK : Status.NOT_FOUND;
    }

    public static synchronized int getParents0(Object self) {
        return PoCIterator.over(Handles.<PoCEntry>of(self).parents, PoCIterator.as("PoCGroup"));
    }

    public static boolean isGroup0(Object self) {
        return PoCGroupListManager.group(Handles.<PoCEntry>of(self).uri) != null;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    public static void release0(Object self) {
        Handles.release(self);
    }
}
