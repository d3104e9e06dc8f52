package standin;

/**
 * Stand-in for the native platform: a client of one identity's data on a server (natives shared
 * by Presence and RLSManager).
 */
public abstract class Client extends Listened {

    final String identity;

    Client(String identity) {
        this.identity = identity;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
