package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native platform: the condition of an OMA rule (its type and the entries it
 * names) and the natives of OmaCondition.
 */
public final class OmaCondition {

    final int type;
    final List<PoCEntry> members = new ArrayList<>();

    OmaCondition(int type) {
        this.type = type;
    }

    /** Whether the condition names that URI. */
    synchronized boolean names(String uri) {
        for (PoCEntry member : members) {
            if (Network.same(member.uri, uri)) {
                return true;
            }
        }
        return false;
    }

    public static int getConditionType0(Object self) {
        return Handles.<OmaCondition>of(self).type;
    }

    public static int getMembers0(Object self) {
        OmaCondition condition = Handles.of(self);
        synchronized (condition) {
            return PoCIterator.over(condition.members, PoCIterator.as("PoCEntry"));
        }
    }

    public static int addMember0(Object self, Object entry) {
        return member(self, entry, PoCEntry.ADD);
    }

    public static int removeMember0(Object self, Object entry) {
        return member(self, entry, PoCEntry.REMOVE);
    }

    private static int member(Object self, Object entry, int op) {
        OmaCondition condition = Handles.of(self);
        synchronized (condition) {
            return (int) PoCEntry.change(condition.members, entry, op, null);
        }
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    public static int release0(Object self) {
        Handles.release(self);
        return (int) Status.OK;
    }
}
