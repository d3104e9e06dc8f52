package standin;

/** Stand-in for the native platform: a URI of an allowed or blocked watcher list (natives of util.Uri). */
public final class Uri {

    final String uri;

    Uri(String uri) {
        this.uri = uri;
    }

    public static String getUri0(Object self) {
        return Handles.<Uri>of(self).uri;
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
