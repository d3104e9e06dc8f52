package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the native platform: the list server's store of one identity's contact lists,
 * kept in memory while the JVM runs (natives of util.ListManager). It starts with the lists that
 * profiles.properties gives the identity's profile (profile.NAME.lists, profile.NAME.list.LIST);
 * each handle has its own listener lists. Lists are stored and handed out as copies.
 */
public final class ListManager {

    private static final Map<String, ListManager> STORE = new HashMap<>();

    final String identity;
    /** The identity's contact lists on the list server. */
    final java.util.List<Group> lists = new ArrayList<>();
    /** The listener lists registered through each handle. */
    final Map<Integer, Listeners> listeners = new ConcurrentHashMap<>();

    private ListManager(String identity) {
        this.identity = identity;
        String profile = profile(identity);
        for (String name : Network.setting("profile." + profile + ".lists", "").split(";")) {
            if (profile != null && !name.isBlank()) {
                List list = new List(name.trim());
                for (String uri : Network.setting("profile." + profile + ".list." + list.name, "").split("\\s+")) {
                    if (!uri.isEmpty()) {
                        list.members.add(new Buddy(uri));
                    }
                }
                Group.change(lists, identity, list, 1, new Listeners(), null);
            }
        }
    }

    /** The store of that identity. */
    public static synchronized ListManager of(String identity) {
        return STORE.computeIfAbsent(identity, ListManager::new);
    }

    /** The name of the configured profile with that identity, or null. */
    static String profile(String uri) {
        for (String name : Network.profileNames().split(";")) {
            if (!name.isEmpty() && Network.same(Network.setting("profile." + name + ".identity", null), uri)) {
                return name;
            }
        }
        return null;
    }

    /** The listener lists registered through this handle. */
    private static Listeners listeners(Object self) {
        return Handles.<ListManager>of(self).listeners.computeIfAbsent(Handles.handle(self), h -> new Listeners());
    }

    private static long change(Object self, Object list, int op, String event) {
        ListManager m = Handles.of(self);
        return Group.change(m.lists, m.identity, Handles.of(list), op, listeners(self), event);
    }

    /** The server's lists are the stored ones: refreshing succeeds. */
    public static long refreshList0(Object self) {
        listeners(self).fire("processListRefreshed", true);
        return Status.OK;
    }

    public static int getListIterator0(Object self) {
        return Entry.iterate(Group.copies(Handles.<ListManager>of(self).lists));
    }

    public static long addList0(Object self, Object list) {
        return change(self, list, 1, "processAddListResult");
    }

    public static long removeList0(Object self, Object list) {
        return change(self, list, -1, "processDeleteListResult");
    }

    public static long modifyList0(Object self, Object list) {
        return change(self, list, 0, "processEditListResult");
    }

    public static int addListener0(Object self, Object list) {
        return listeners(self).register(list);
    }

    public static long removeListener0(Object self, Object list) {
        return listeners(self).unregister(list);
    }

    public static void release0(Object self) {
        Handles.<ListManager>of(self).listeners.remove(Handles.handle(self));
        Handles.release(self);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
