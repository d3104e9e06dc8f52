package standin;

/** Stand-in for the native platform: a PDM device of a presence document (natives of util.PdmDevice). */
public final class PdmDevice extends Pdm {

    PdmDevice() {
        super("device");
    }

    private PdmDevice(PdmDevice source) {
        super(source);
    }

    @Override
    Doc copy() {
        return new PdmDevice(this);
    }

    public static String getPdmDeviceId0(Object self) {
        return Handles.<Doc>of(self).id;
    }

    public static void addNetworks0(Object self, String networks) {
        put(self, "networks", networks);
    }

    public static void getNetworks0(Object self, StringBuffer networks) {
        get(self, "networks", networks);
    }

    public static void delNetworks0(Object self) {
        del(self, "networks");
    }
}
