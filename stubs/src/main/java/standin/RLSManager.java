package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native platform: an RLS manager of a profile (natives of PGM.RLSManager) and
 * the RLS server, which keeps each identity's groups in memory. Search and lookup read the stored
 * groups and hand out copies.
 */
public final class RLSManager extends Client {

    /** The RLS server's groups, by identity. */
    private static final Map<String, java.util.List<Group>> GROUPS = new HashMap<>();

    RLSManager(String identity) {
        super(identity);
    }

    /** The RLS server's store of the identity's groups. */
    static synchronized java.util.List<Group> store(String identity) {
        return GROUPS.computeIfAbsent(identity, i -> new ArrayList<>());
    }

    private static long change(Object self, Object group, int op, String event) {
        RLSManager m = Handles.of(self);
        return Group.change(store(m.identity), m.identity, Handles.of(group), op, m.lists, event);
    }

    private static java.util.List<Group> groups(Object self) {
        return Group.copies(store(Handles.<RLSManager>of(self).identity));
    }

    /** The server's groups are the stored ones: refreshing succeeds. */
    public static long refreshList0(Object self) {
        Handles.<RLSManager>of(self).lists.fire("processListRefreshed", true);
        return Status.OK;
    }

    public static int getGroupIterator0(Object self) {
        return Entry.iterate(groups(self));
    }

    public static long addGroup0(Object self, Object group) {
        return change(self, group, 1, "processAddGroupResult");
    }

    public static long removeGroup0(Object self, Object group) {
        return change(self, group, -1, "processDeleteGroupResult");
    }

    public static long modifyGroup0(Object self, Object group) {
        return change(self, group, 0, "processEditGroupResult");
    }

    /** The first stored buddy whose URI or display name is the key, or 0. */
    public static int searchBuddy0(Object self, String key) {
        for (Group g : groups(self)) {
            Entry buddy = g.buddy(key);
            if (buddy != null) {
                return Handles.put(buddy);
            }
        }
        return 0;
    }

    /** The stored group whose name or URI is the key, or 0. */
    public static int searchGroup0(Object self, String key) {
        Group group = Group.find(store(Handles.<RLSManager>of(self).identity), key);
        return group == null ? 0 : Handles.put(group.copy());
    }

    /** The first stored group that holds the buddy, or 0. */
    public static int getGroupByBuddy0(Object self, Object buddy) {
        Entry b = Handles.of(buddy);
        for (Group g : groups(self)) {
            if (b != null && g.buddy(b.uri) != null) {
                return Handles.put(g);
            }
        }
        return 0;
    }

    public static void release0(Object self) {
        Handles.release(self);
    }
}
