package standin;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the native platform: a user access policy (a list of rules) and its natives. */
public final class PoCUserAccessPolicy {

    final List<OmaRule> rules = new ArrayList<>();

    /** A copy whose rules later changes of this policy's rules do not reach. */
    synchronized PoCUserAccessPolicy copy() {
        PoCUserAccessPolicy copy = new PoCUserAccessPolicy();
        for (OmaRule rule : rules) {
            copy.rules.add(rule.copy());
        }
        return copy;
    }

    /** Whether a user access rule that names the caller rejects its invitations. */
    synchronized boolean rejects(String caller) {
        for (OmaRule rule : rules) {
            if (rule.kind == 1 && rule.allowInvite == 1 /* REJECT */ && rule.condition.names(caller)) {
                return true;
            }
        }
        return false;
    }

    public static int getUserAccessRules0(Object self) {
        PoCUserAccessPolicy policy = Handles.of(self);
        synchronized (policy) {
            return OmaRule.iterator(policy.rules);
        }
    }

    public static int addRule0(Object self, Object rule) {
        return change(self, rule, PoCEntry.ADD);
    }

    public static int removeRule0(Object self, Object rule) {
        return change(self, rule, PoCEntry.REMOVE);
    }

    public static int modifyRule0(Object self, Object rule) {
        return change(self, rule, PoCEntry.MODIFY);
    }

    private static int change(Object self, Object rule, int op) {
        PoCUserAccessPolicy policy = Handles.of(self);
        synchronized (policy) {
            return (int) OmaRule.change(policy.rules, rule, op);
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
