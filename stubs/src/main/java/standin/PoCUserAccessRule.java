package standin;

/** Stand-in for the native platform: natives of PoCUserAccessRule (the shared ones are OmaRule's). */
public final class PoCUserAccessRule extends OmaRule {

    private PoCUserAccessRule() {
        super(1, 0);
    }

    public static int getAllowInvite0(Object self) {
        return Handles.<OmaRule>of(self).allowInvite;
    }

    /** PASS 0, REJECT 1, ACCEPT 2. */
    public static long setAllowInvite0(Object self, int action) {
        if (action < 0 || action > 2) {
            return Status.INVALID_ARGUMENT;
        }
        Handles.<OmaRule>of(self).allowInvite = action;
        return Status.OK;
    }
}
