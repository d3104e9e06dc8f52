package standin;

/**
 * Stand-in for the native platform: the natives that PDM persons and devices share (geopriv, in
 * its five- or seven-value form, and the timestamp).
 */
public abstract class Pdm extends Doc {

    Pdm(String kind) {
        super(kind);
    }

    Pdm(Pdm source) {
        super(source);
    }

    public static void addGeopriv0(Object self, String location, String usage, String retransmission,
            String retention, String gml) {
        put(self, "geopriv", location, usage, retransmission, retention, gml);
    }

    public static void addGeopriv0(Object self, String location, String usage, String retransmission,
            String retention, String gml, String rs, String rd) {
        put(self, "geopriv", location, usage, retransmission, retention, gml, rs, rd);
    }

    public static void getGeopriv0(Object self, StringBuffer location, StringBuffer usage,
            StringBuffer retransmission, StringBuffer retention, StringBuffer gml) {
        get(self, "geopriv", location, usage, retransmission, retention, gml);
    }

    public static void getGeopriv0(Object self, StringBuffer location, StringBuffer usage,
            StringBuffer retransmission, StringBuffer retention, StringBuffer gml, StringBuffer rs,
            StringBuffer rd) {
        get(self, "geopriv", location, usage, retransmission, retention, gml, rs, rd);
    }

    public static void delGeopriv0(Object self) {
        del(self, "geopriv");
    }

    public static void addTimeStamp0(Object self, String timeStamp) {
        put(self, "timestamp", timeStamp);
    }

    public static void getTimeStamp0(Object self, StringBuffer timeStamp) {
        get(self, "timestamp", timeStamp);
    }

    public static void delTimeStamp0(Object self) {
        del(self, "timestamp");
    }
}
