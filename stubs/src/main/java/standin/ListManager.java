package standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native platform: the list server's store of one identity's contact lists,
 * kept in memory while the JVM runs (natives of util.ListManager).
 */
public final class ListManager {

    private static final Map<String, ListManager> STORE = new HashMap<>();

    final String identity;

    private ListManager(String identity) {
        this.identity = identity;
    }

    /** The store of that identity. */
    public static synchronized ListManager of(String identity) {
        return STORE.computeIfAbsent(identity, ListManager::new);
    }
}
