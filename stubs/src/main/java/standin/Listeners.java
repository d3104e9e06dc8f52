package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the native platform: the listener lists that an object's add*Listener0 received. */
final class Listeners extends CopyOnWriteArrayList<Object> {

    /** The handle that register gave each list. */
    private final Map<Object, Integer> handles = new ConcurrentHashMap<>();

    /** Calls the lists' method later on the event thread. */
    void fire(String method, Object... args) {
        for (Object list : this) {
            Events.fire(list, method, args);
        }
    }

    /** Calls the lists' method now, on this thread (a callback that runs on the event thread). */
    void call(String method, Object... args) {
        for (Object list : this) {
            Reflect.call(list, method, args);
        }
    }

    /** Adds the list; its handle (the address the wrapper keeps) lasts until unregister. */
    int register(Object list) {
        add(list);
        int handle = Handles.put(list);
        handles.put(list, handle);
        return handle;
    }

    long unregister(Object list) {
        Integer handle = handles.remove(list);
        if (handle != null) {
            Handles.drop(handle);
        }
        return remove(list) ? Status.OK : Status.NOT_FOUND;
    }
}
