package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native platform: the PoC group list server, which keeps each identity's groups
 * and user access policy in memory while the JVM runs, and the natives of PoCGroupListManager (a
 * client of one identity's store). A group added there gets the URI sip:USER-NAME@DOMAIN from
 * the owner's identity and its list name, which the caller's group takes too. The server keeps
 * copies of the groups it is given and hands out copies.
 */
public final class PoCGroupListManager extends Listened {

    private static final Map<String, List<PoCGroup>> GROUPS = new HashMap<>();
    private static final Map<String, PoCUserAccessPolicy> POLICIES = new HashMap<>();

    final String identity;

    PoCGroupListManager(String identity) {
        this.identity = identity;
    }

    private List<PoCGroup> groups() {
        return GROUPS.computeIfAbsent(identity, k -> new ArrayList<>());
    }

    /** The stored group with that list name, or null. */
    private PoCGroup named(String name) {
        for (PoCGroup stored : groups()) {
            if (stored.name != null && stored.name.equals(name)) {
                return stored;
            }
        }
        return null;
    }

    /** The stored group with the group's URI, or with its list name where it has no URI yet, or null. */
    private PoCGroup find(PoCGroup group) {
        if (group.uri == null) {
            return named(group.name);
        }
        for (PoCGroup stored : groups()) {
            if (Network.same(stored.uri, group.uri)) {
                return stored;
            }
        }
        return null;
    }

    private List<PoCGroup> copies() {
        List<PoCGroup> copies = new ArrayList<>();
        groups().forEach(g -> copies.add(g.copy()));
        return copies;
    }

    /** The group with that URI on the server, whoever keeps it, or null. */
    static synchronized PoCGroup group(String uri) {
        for (List<PoCGroup> groups : GROUPS.values()) {
            for (PoCGroup group : groups) {
                if (Network.same(group.uri, uri)) {
                    return group;
                }
            }
        }
        return null;
    }

    /** Whether the identity's access policy rejects invitations from the caller. */
    static synchronized boolean refuses(String identity, String caller) {
        PoCUserAccessPolicy policy = POLICIES.get(identity);
        return policy != null && policy.rejects(caller);
    }

    /** The manager is ready as soon as it has a listener. */
    @Override
    void added(Object list) {
        Events.fire(list, "processPocGlmReady");
    }

    public static int refreshList0(Object self) {
        Handles.<PoCGroupListManager>of(self).lists.fire("processPocListRefreshed", true);
        return (int) Status.OK;
    }

    public static synchronized int getGroupIterator0(Object self) {
        return PoCIterator.over(Handles.<PoCGroupListManager>of(self).copies(), PoCIterator.as("PoCGroup"));
    }

    /** Fails where the list name is already there. */
    public static synchronized int addGroup0(Object self, Object wrapper) {
        PoCGroupListManager glm = Handles.of(self);
        PoCGroup group = Handles.of(wrapper);
        boolean added = glm.named(group.name) == null;
        if (added) {
            String[] owner = glm.identity.replaceFirst("^sip:", "").split("@", 2);
            group.uri = "sip:" + owner[0] + "-" + group.name + "@" + owner[owner.length - 1];
            glm.groups().add(group.copy());
        }
        glm.lists.fire("processAddPocGroupResult", added, group.uri, group.name);
        return (int) Status.OK;
    }

    public static synchronized int removeGroup0(Object self, Object wrapper) {
        PoCGroupListManager glm = Handles.of(self);
        PoCGroup group = Handles.of(wrapper);
        PoCGroup stored = glm.find(group);
        glm.groups().remove(stored);
        glm.lists.fire("processDeletePocGroupResult", stored != null);
        return (int) Status.OK;
    }

    /** A copy of the given group takes the place (and URI) of the stored one it names. */
    public static synchronized int modifyGroup0(Object self, Object wrapper) {
        PoCGroupListManager glm = Handles.of(self);
        PoCGroup group = Handles.of(wrapper);
        PoCGroup stored = glm.find(group);
        if (stored != null) {
            group.uri = stored.uri;
            glm.groups().set(glm.groups().indexOf(stored), group.copy());
        }
        glm.lists.fire("processEditPocGroupResult", stored != null, group.uri, group.name);
        return (int) Status.OK;
    }

    public static synchronized int searchGroup0(Object self, String name) {
        PoCGroup group = Handles.<PoCGroupListManager>of(self).named(name);
        return group == null ? 0 : Handles.put(group.copy());
    }

    public static synchronized String searchGroupUriByListName0(Object self, String name) {
        PoCGroup group = Handles.<PoCGroupListManager>of(self).named(name);
        return group == null ? null : group.uri;
    }

    /** The first of the identity's groups with a member of the entry's URI. */
    public static synchronized int getGroupByBuddy0(Object self, Object entry) {
        PoCEntry buddy = Handles.of(entry);
        for (PoCGroup group : Handles.<PoCGroupListManager>of(self).groups()) {
            if (group.uris().stream().anyMatch(uri -> Network.same(uri, buddy.uri))) {
                return Handles.put(group.copy());
            }
        }
        return 0;
    }

    /** The server keeps a copy and hands back copies; an identity that set none has an empty policy. */
    public static synchronized int setUserAccessPolicy0(Object self, Object policy) {
        PoCGroupListManager glm = Handles.of(self);
        POLICIES.put(glm.identity, Handles.<PoCUserAccessPolicy>of(policy).copy());
        glm.lists.fire("processSetPocUserAccessPolicyResult", true);
        return (int) Status.OK;
    }

    public static synchronized int getUserAccessPolicy0(Object self) {
        PoCUserAccessPolicy policy = POLICIES.get(Handles.<PoCGroupListManager>of(self).identity);
        return Handles.put(policy == null ? new PoCUserAccessPolicy() : policy.copy());
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    public static int release0(Object self) {
        Handles.release(self);
        return (int) Status.OK;
    }
}
