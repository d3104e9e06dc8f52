package standin;

/**
 * Stand-in for the native platform: a tuple of a presence document (natives of util.Tuple).
 * Status extensions, notes and extensions are kept by name; getBasic gives -1 until setBasic.
 */
public final class Tuple extends Doc {

    Tuple() {
        super("tuple");
    }

    private Tuple(Tuple source) {
        super(source);
    }

    @Override
    Doc copy() {
        return new Tuple(this);
    }

    public static String getTupleId0(Object self) {
        return Handles.<Doc>of(self).id;
    }

    public static void setBasic0(Object self, int basic) {
        put(self, "basic", String.valueOf(basic));
    }

    public static int getBasic0(Object self) {
        String basic = value(self, "basic");
        return basic == null ? -1 : Integer.parseInt(basic);
    }

    public static String getStatusExtension0(Object self, String name) {
        return value(self, "statusExtension:" + name);
    }

    public static void addStatusExtension0(Object self, String name, String value) {
        put(self, "statusExtension:" + name, value);
    }

    public static void removeStatusExtension0(Object self, String name) {
        del(self, "statusExtension:" + name);
    }

    public static void modifyStatusExtension0(Object self, String name, String value) {
        put(self, "statusExtension:" + name, value);
    }

    public static void setContact0(Object self, String contact, String priority) {
        put(self, "contact", contact, priority);
    }

    public static void getContact0(Object self, StringBuffer contact, StringBuffer priority) {
        get(self, "contact", contact, priority);
    }

    public static void getNote0(Object self, String name, StringBuffer note) {
        get(self, "note:" + name, note);
    }

    public static void addNote0(Object self, String name, String note) {
        put(self, "note:" + name, note);
    }

    public static void removeNote0(Object self, String name) {
        del(self, "note:" + name);
    }

    public static void modifyNote0(Object self, String name, String note) {
        put(self, "note:" + name, note);
    }

    public static void setTimeStamp0(Object self, String timeStamp) {
        put(self, "timestamp", timeStamp);
    }

    public static String getTimeStamp0(Object self) {
        return value(self, "timestamp");
    }

    public static String getExtension0(Object self, String name) {
        return value(self, "extension:" + name);
    }

    public static void addExtension0(Object self, String name, String value) {
        put(self, "extension:" + name, value);
    }

    public static void removeExtension0(Object self, String name) {
        del(self, "extension:" + name);
    }

    public static void modifyExtension0(Object self, String name, String value) {
        put(self, "extension:" + name, value);
    }

    public static void addRegistrationState0(Object self, String state) {
        put(self, "registrationState", state);
    }

    public static void getRegistrationState0(Object self, StringBuffer state) {
        get(self, "registrationState", state);
    }

    public static void delRegistrationState0(Object self) {
        del(self, "registrationState");
    }

    public static void addBarringState0(Object self, String state) {
        put(self, "barringState", state);
    }

    public static void getBarringState0(Object self, StringBuffer state) {
        get(self, "barringState", state);
    }

    public static void delBarringState0(Object self) {
        del(self, "barringState");
    }

    public static void addWillingness0(Object self, String willingness) {
        put(self, "willingness", willingness);
    }

    public static void getWillingness0(Object self, StringBuffer willingness) {
        get(self, "willingness", willingness);
    }

    public static void delWillingness0(Object self) {
        del(self, "willingness");
    }

    public static void addSessionParticipation0(Object self, String participation) {
        put(self, "sessionParticipation", participation);
    }

    public static void getSessionParticipation0(Object self, StringBuffer participation) {
        get(self, "sessionParticipation", participation);
    }

    public static void delSessionParticipation0(Object self) {
        del(self, "sessionParticipation");
    }

    public static void addServiceDescription0(Object self, String id, String version, String description) {
        put(self, "serviceDescription", id, version, description);
    }

    public static void getServiceDescription0(Object self, StringBuffer id, StringBuffer version,
            StringBuffer description) {
        get(self, "serviceDescription", id, version, description);
    }

    public static void delServiceDescription0(Object self) {
        del(self, "serviceDescription");
    }
}
