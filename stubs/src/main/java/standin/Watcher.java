/*
 * Natives read a watcher's four fixed strings through its handle, or copy or release that handle.
 */
package standin;

/** Stand-in for the native platform: a watcher of an identity's presence (natives of util.Watcher). */
public final class Watcher {

    final String id;
    final String event;
    final String status;
    final String uri;

    Watcher(String id, String event, String status, String uri) {
        this.id = id;
        this.event = event;
        this.status = status;
        this.uri = uri;
    }

    public static String getId0(Object self) {
        return Handles.<Watcher>of(self).id;
    }

    public static String getEvent0(Object self) {
        return Handles.<Watcher>of(self).event;
    }

    public static String getStatus0(Object self) {
        return Handles.<Watcher>of(self).status;
    }

    public static String getUri0(Object self) {
        return Handles.<Watcher>of(self).uri;
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
