/*
 * Maps six named flags to fixed indexes 0 to 5 of the rule's flags array; each getter reads its
 * index, and each setter stores its value there and returns Status.OK.
 */
package standin;

/**
 * Stand-in for the native platform: natives of GroupAuthorizationRule, its six flags (the shared
 * natives are OmaRule's).
 */
public final class GroupAuthorizationRule extends OmaRule {

    private GroupAuthorizationRule() {
        super(0, 0);
    }

    private static boolean get(Object self, int flag) {
        return Handles.<OmaRule>of(self).flags[flag];
    }

    private static long set(Object self, int flag, boolean allow) {
        Handles.<OmaRule>of(self).flags[flag] = allow;
        return Status.OK;
    }

    public static boolean allowConferenceState0(Object self) {
        return get(self, 0);
    }

    public static boolean allowInviteUsersDynamically0(Object self) {
        return get(self, 1);
    }

    public static boolean allowJoinHandling0(Object self) {
        return get(self, 2);
    }

    public static boolean allowInitiateConference0(Object self) {
        return get(self, 3);
    }

    public static boolean allowAnonymity0(Object self) {
        return get(self, 4);
    }

    public static boolean isKeyParticipant0(Object self) {
        return get(self, 5);
    }

    public static long setConferenceState0(Object self, boolean allow) {
        return set(self, 0, allow);
    }

    public static long setInviteUsersDynamically0(Object self, boolean allow) {
        return set(self, 1, allow);
    }

    public static long setJoinHandling0(Object self, boolean allow) {
        return set(self, 2, allow);
    }

    public static long setInitiateConference0(Object self, boolean allow) {
        return set(self, 3, allow);
    }

    public static long setAnonymity0(Object self, boolean allow) {
        return set(self, 4, allow);
    }

    public static long setKeyParticipant0(Object self, boolean allow) {
        return set(self, 5, allow);
    }
}
