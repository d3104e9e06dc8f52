package standin;

/** Stand-in for the native platform: natives of PoC's PoCFactory. */
public final class PoCFactory {

    static final String PACKAGE = "com.ericsson.icp.services.telephony.PoC.";

    private PoCFactory() {
    }

    public static int createGroup0(Object cls, String name) {
        return Handles.put(new PoCGroup(name));
    }

    public static int createUserAccessPolicy0(Object cls) {
        return Handles.put(new PoCUserAccessPolicy());
    }

    /** Type 1 is a user access rule, any other a group authorization rule; value is the condition type. */
    public static int createRule0(Object cls, int type, int value) {
        return Handles.put(new OmaRule(type, value));
    }

    /** A phone on an opened profile; calls to the profile's identity reach the newest one. */
    public static int createPhone0(Object cls, Object profile, String name) {
        ImsClientProfile p = Handles.of(profile);
        return p == null ? 0 : Handles.put(PoCPhone.open(p, name));
    }

    public static int createEntry0(Object cls, String uri) {
        return uri == null || uri.isEmpty() ? 0 : Handles.put(new PoCEntry(uri));
    }

    public static int createPoCGLM0(Object cls, Object profile) {
        ImsClientProfile p = Handles.of(profile);
        return p == null ? 0 : Handles.put(new PoCGroupListManager(p.identity));
    }
}
