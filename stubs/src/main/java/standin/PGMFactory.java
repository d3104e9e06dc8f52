package standin;

/** Stand-in for the native platform: natives of PGM.PGMFactory. */
public final class PGMFactory {

    private PGMFactory() {
    }

    public static int createBuddy0(Object cls, String uri) {
        return uri == null || uri.isEmpty() ? 0 : Handles.put(new Buddy(uri));
    }

    public static int createGroup0(Object cls, String name) {
        return name == null || name.isEmpty() ? 0 : Handles.put(new RLSGroup(name));
    }

    public static int createTuple0(Object cls) {
        return Handles.put(new Tuple());
    }

    public static int createPdmPerson0(Object cls) {
        return Handles.put(new PdmPerson());
    }

    public static int createPdmDevice0(Object cls) {
        return Handles.put(new PdmDevice());
    }

    public static int createPresentity0(Object cls) {
        return Handles.put(new Presentity());
    }

    /** A presence client of the profile's identity. */
    public static int createPresence0(Object cls, Object profile) {
        ImsClientProfile p = Handles.of(profile);
        return p == null ? 0 : Handles.put(new Presence(p.identity()));
    }

    /** An RLS manager of the profile's identity. */
    public static int createRLSManager0(Object cls, Object profile) {
        ImsClientProfile p = Handles.of(profile);
        return p == null ? 0 : Handles.put(new RLSManager(p.identity()));
    }
}
