package standin;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the native platform: the listener lists that an object's add*Listener0 received. */
final class Listeners extends CopyOnWriteArrayList<Object> {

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

    int register(Object list) {
        add(list);
        return Handles.put(list);
    }

    long unregister(Object list) {
        return remove(list) ? Status.OK : Status.NOT_FOUND;
    }
}
