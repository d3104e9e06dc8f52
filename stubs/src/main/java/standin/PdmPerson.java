package standin;

/** Stand-in for the native platform: a PDM person of a presence document (natives of util.PdmPerson). */
public final class PdmPerson extends Pdm {

    PdmPerson() {
        super("person");
    }

    private PdmPerson(PdmPerson source) {
        super(source);
    }

    @Override
    Doc copy() {
        return new PdmPerson(this);
    }

    public static String getPdmPersonId0(Object self) {
        return Handles.<Doc>of(self).id;
    }

    public static void addOverridingWillingness0(Object self, String willingness) {
        put(self, "overridingWillingness", willingness);
    }

    public static void getOverridingWillingness0(Object self, StringBuffer willingness) {
        get(self, "overridingWillingness", willingness);
    }

    public static void delOverridingWillingness0(Object self) {
        del(self, "overridingWillingness");
    }

    public static void addActivity0(Object self, String activity) {
        put(self, "activity", activity);
    }

    public static void getActivity0(Object self, StringBuffer activity) {
        get(self, "activity", activity);
    }

    public static void delActivity0(Object self) {
        del(self, "activity");
    }

    public static void addPlaceType0(Object self, String placeType) {
        put(self, "placeType", placeType);
    }

    public static void getPlaceType0(Object self, StringBuffer placeType) {
        get(self, "placeType", placeType);
    }

    public static void delPlaceType0(Object self) {
        del(self, "placeType");
    }

    public static void addTimeOffset0(Object self, String timeOffset) {
        put(self, "timeOffset", timeOffset);
    }

    public static void getTimeOffset0(Object self, StringBuffer timeOffset) {
        get(self, "timeOffset", timeOffset);
    }

    public static void delTimeOffset0(Object self) {
        del(self, "timeOffset");
    }

    public static void addMood0(Object self, String mood) {
        put(self, "mood", mood);
    }

    public static void getMood0(Object self, StringBuffer mood) {
        get(self, "mood", mood);
    }

    public static void delMood0(Object self) {
        del(self, "mood");
    }

    public static void addNote0(Object self, String lang, String note) {
        put(self, "note", lang, note);
    }

    public static void getNote0(Object self, StringBuffer lang, StringBuffer note) {
        get(self, "note", lang, note);
    }

    public static void delNote0(Object self) {
        del(self, "note");
    }
}
