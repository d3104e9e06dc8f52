package standin;

/** Stand-in for the native platform: natives of util.HResult. */
public final class HResult {

    private HResult() {
    }

    public static String getErrorMessage0(Object self, long code) {
        return Status.text(code);
    }
}
