package standin;

/**
 * Stand-in for the native platform: a client of one identity's data on a server, with the one
 * listener list that addListener0 received (natives shared by Presence and RLSManager).
 */
public abstract class Client {

    final String identity;
    volatile Object listeners;

    Client(String identity) {
        this.identity = identity;
    }

    public static int addListener0(Object self, Object list) {
        Handles.<Client>of(self).listeners = list;
        return Handles.put(list);
    }

    public static long removeListener0(Object self, Object list) {
        Client client = Handles.of(self);
        if (client.listeners != list) {
            return Status.NOT_FOUND;
        }
        client.listeners = null;
        return Status.OK;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
