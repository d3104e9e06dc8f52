package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native platform: a PoC group (list name, URI, members, invite flag, maximum
 * participant count, rules) and the natives of PoCGroup. The URI is given by the group list
 * server when the group is added there.
 */
public final class PoCGroup {

    String name;
    String uri;
    final List<PoCEntry> members = new ArrayList<>();
    boolean invite;
    int maxParticipants;
    private final List<OmaRule> rules = new ArrayList<>();

    PoCGroup(String name) {
        this.name = name;
    }

    /** A copy that later changes of this group do not reach; its members are copies in it. */
    synchronized PoCGroup copy() {
        PoCGroup copy = new PoCGroup(name);
        copy.uri = uri;
        copy.invite = invite;
        copy.maxParticipants = maxParticipants;
        members.forEach(m -> copy.members.add(PoCEntry.copy(m, copy)));
        rules.forEach(r -> copy.rules.add(r.copy()));
        return copy;
    }

    synchronized List<String> uris() {
        List<String> uris = new ArrayList<>();
        for (PoCEntry member : members) {
            uris.add(member.uri);
        }
        return uris;
    }

    public static String getName0(Object self) {
        return Handles.<PoCGroup>of(self).name;
    }

    public static long setName0(Object self, String name) {
        Handles.<PoCGroup>of(self).name = name;
        return Status.OK;
    }

    public static String getUri0(Object self) {
        return Handles.<PoCGroup>of(self).uri;
    }

    public static int getMembers0(Object self) {
        PoCGroup group = Handles.of(self);
        synchronized (group) {
            return PoCIterator.over(group.members, PoCIterator.as("PoCEntry"));
        }
    }

    public static long addMember0(Object self, Object entry) {
        return member(self, entry, PoCEntry.ADD);
    }

    public static long removeMember0(Object self, Object entry) {
        return member(self, entry, PoCEntry.REMOVE);
    }

    /** Replaces the member with the entry's URI. */
    public static long modifyMember0(Object self, Object entry) {
        return member(self, entry, PoCEntry.MODIFY);
    }

    private static long member(Object self, Object entry, int op) {
        PoCGroup group = Handles.of(self);
        synchronized (group) {
            return PoCEntry.change(group.members, entry, op, group);
        }
    }

    public static boolean allowInviteMembers0(Object self) {
        return Handles.<PoCGroup>of(self).invite;
    }

    public static long setInviteMembers0(Object self, boolean allow) {
        Handles.<PoCGroup>of(self).invite = allow;
        return Status.OK;
    }

    public static int getMaxParticipantCount0(Object self) {
        return Handles.<PoCGroup>of(self).maxParticipants;
    }

    public static long setMaxParticipantCount0(Object self, int count) {
        if (count < 0) {
            return Status.OUT_OF_RANGE;
        }
        Handles.<PoCGroup>of(self).maxParticipants = count;
        return Status.OK;
    }

    public static int getRules0(Object self) {
        PoCGroup group = Handles.of(self);
        synchronized (group) {
            return OmaRule.iterator(group.rules);
        }
    }

    public static long addRule0(Object self, Object rule) {
        return rule(self, rule, PoCEntry.ADD);
    }

    public static long removeRule0(Object self, Object rule) {
        return rule(self, rule, PoCEntry.REMOVE);
    }

    public static long modifyRule0(Object self, Object rule) {
        return rule(self, rule, PoCEntry.MODIFY);
    }

    private static long rule(Object self, Object rule, int op) {
        PoCGroup group = Handles.of(self);
        synchronized (group) {
            return OmaRule.change(group.rules, rule, op);
        }
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    public static void release0(Object self) {
        Handles.release(self);
    }
}
