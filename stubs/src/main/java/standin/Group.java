package standin;

import java.util.ArrayList;

/**
 * Stand-in for the native platform: a named group of resource entries (an RLS group, a contact
 * list), the natives these share, and the server side of a store of one identity's groups. The
 * caller's group is its own; a server keeps copies, and what it hands out are copies again.
 */
public abstract class Group extends Entry {

    final String name;
    final java.util.List<Entry> members = new ArrayList<>();

    Group(String name) {
        this.name = name;
    }

    /** A new empty group of this kind with this name. */
    abstract Group blank();

    @Override
    Entry copy() {
        Group copy = fill(blank());
        members.forEach(m -> copy.members.add(m.copy()));
        return copy;
    }

    @Override
    boolean same(Entry other) {
        return other.getClass() == getClass() && name.equals(((Group) other).name);
    }

    /** The buddy among the members, at any depth, whose URI or display name is the key, or null. */
    Entry buddy(String key) {
        for (Entry m : members) {
            Entry found = m instanceof Group ? ((Group) m).buddy(key)
                    : Network.same(m.uri, key) || m.displayName != null && m.displayName.equals(key) ? m : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Adds the URIs of the buddies among the members, at any depth. */
    void uris(java.util.List<String> out) {
        for (Entry m : members) {
            if (m instanceof Group) {
                ((Group) m).uris(out);
            } else {
                out.add(m.uri);
            }
        }
    }

    /** The URI of the owner's group of that name on a server. */
    static String uri(String owner, String name) {
        return owner + ";list=" + name;
    }

    /** The stored group whose name or URI is the key, or null. */
    static Group find(java.util.List<Group> store, String key) {
        synchronized (store) {
            for (Group g : store) {
                if (g.name.equals(key) || Network.same(g.uri, key)) {
                    return g;
                }
            }
        }
        return null;
    }

    /**
     * Adds (op > 0), replaces (0) or removes (op < 0) the owner's group of that name on a server's
     * store, and tells the listeners the outcome (event(success, name)): an add fails where the
     * name is taken, the others where it is missing. A stored group gets the owner's list URI,
     * OWNER;list=NAME, which the caller's group takes too.
     */
    static long change(java.util.List<Group> store, String owner, Group group, int op, Listeners listeners, String event) {
        if (group == null) {
            return Status.INVALID_ARGUMENT;
        }
        boolean done;
        synchronized (store) {
            int i = store.indexOf(find(store, group.name));
            done = (op > 0) == (i < 0);
            if (done && op < 0) {
                store.remove(i);
            } else if (done) {
                group.uri = uri(owner, group.name);
                Group copy = (Group) group.copy();
                if (op > 0) {
                    store.add(copy);
                } else {
                    store.set(i, copy);
                }
            }
        }
        listeners.fire(event, done, group.name);
        return Status.OK;
    }

    /** Copies of the stored groups, in their order. */
    static java.util.List<Group> copies(java.util.List<Group> store) {
        java.util.List<Group> copies = new ArrayList<>();
        synchronized (store) {
            store.forEach(g -> copies.add((Group) g.copy()));
        }
        return copies;
    }

    /** Adds (op > 0), replaces (0) or removes (op < 0) the member that stands for the same resource. */
    private static int member(Object self, Object entry, int op) {
        Group group = Handles.of(self);
        Entry e = Handles.of(entry);
        if (e == null) {
            return (int) Status.INVALID_ARGUMENT;
        }
        int i = 0;
        while (i < group.members.size() && !group.members.get(i).same(e)) {
            i++;
        }
        if (i == group.members.size() && op <= 0) {
            return (int) Status.NOT_FOUND;
        }
        if (i < group.members.size()) {
            group.members.remove(i);
        }
        if (op >= 0) {
            group.members.add(i, e.copy());
        }
        return (int) Status.OK;
    }

    public static String getName0(Object self) {
        return Handles.<Group>of(self).name;
    }

    public static int getMembers0(Object self) {
        return iterate(Handles.<Group>of(self).members);
    }

    public static int addMember0(Object self, Object entry) {
        return member(self, entry, 1);
    }

    public static int removeMember0(Object self, Object entry) {
        return member(self, entry, -1);
    }

    public static int modifyMember0(Object self, Object entry) {
        return member(self, entry, 0);
    }
}
