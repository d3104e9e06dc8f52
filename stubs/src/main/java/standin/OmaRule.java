package standin;

import java.util.List;

/**
 * Stand-in for the native platform: an OMA rule and the natives that OmaRule, PoCUserAccessRule
 * and GroupAuthorizationRule share (those two inherit these handlers). Kind 1 is a user access
 * rule with its allow-invite action, any other a group authorization rule with its six flags.
 * The rule's condition has the condition type the rule was created with.
 */
public class OmaRule {

    final int kind;
    final OmaCondition condition;
    int allowInvite;
    /** conference state, invite users dynamically, join handling, initiate conference, anonymity, key participant. */
    final boolean[] flags = new boolean[6];

    OmaRule(int kind, int conditionType) {
        this.kind = kind;
        this.condition = new OmaCondition(conditionType);
    }

    /** A copy that later changes of this rule do not reach. */
    OmaRule copy() {
        OmaRule copy = new OmaRule(kind, condition.type);
        copy.allowInvite = allowInvite;
        System.arraycopy(flags, 0, copy.flags, 0, flags.length);
        copy.condition.members.addAll(condition.members);
        return copy;
    }

    /** An iterator over rules, each in the wrapper of its kind. */
    static int iterator(List<OmaRule> rules) {
        return PoCIterator.over(rules, o -> Reflect.wrap(PoCFactory.PACKAGE
                + (((OmaRule) o).kind == 1 ? "PoCUserAccessRule" : "GroupAuthorizationRule"), o));
    }

    /** Adds or removes the rule; modify finds the rule, changed in place through its wrapper. */
    static long change(List<OmaRule> rules, Object wrapper, int op) {
        Object rule = Handles.of(wrapper);
        if (!(rule instanceof OmaRule)) {
            return Status.INVALID_ARGUMENT;
        }
        if (op == PoCEntry.ADD) {
            if (rules.contains(rule)) {
                return Status.INVALID_ARGUMENT;
            }
            rules.add((OmaRule) rule);
            return Status.OK;
        }
        if (!rules.contains(rule)) {
            return Status.NOT_FOUND;
        }
        if (op == PoCEntry.REMOVE) {
            rules.remove(rule);
        }
        return Status.OK;
    }

    public static int getCondition0(Object self) {
        return Handles.put(Handles.<OmaRule>of(self).condition);
    }

    public static int getAction0(Object self) {
        return Handles.<OmaRule>of(self).condition.type;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    public static int release0(Object self) {
        Handles.release(self);
        return (int) Status.OK;
    }
}
