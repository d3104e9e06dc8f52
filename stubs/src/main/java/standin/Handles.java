package standin;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native platform: the handle table shared by the four libraries. Handles are
 * ints from 1 up; several handles may name one object (clone0, duplicate0).
 */
public final class Handles {

    private static final Map<Integer, Object> TABLE = new HashMap<>();
    private static int next = 1;

    private Handles() {
    }

    /** A new handle for the object. */
    public static synchronized int put(Object object) {
        int handle = next++;
        TABLE.put(handle, object);
        return handle;
    }

    /** Drops a handle that no wrapper holds (a listener list's). */
    static synchronized void drop(int handle) {
        TABLE.remove(handle);
    }

    /** The object behind a handle, or null. */
    public static synchronized Object get(int handle) {
        return TABLE.get(handle);
    }

    /** The object behind a wrapper's handle field, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T of(Object wrapper) {
        return wrapper == null ? null : (T) get(handle(wrapper));
    }

    /** A new handle to the same object as the wrapper's (clone0, duplicate0). */
    public static int copy(Object wrapper) {
        Object object = of(wrapper);
        return object == null ? 0 : put(object);
    }

    /** Drops the wrapper's handle and sets its handle field to 0, as IBase says of release. */
    public static void release(Object wrapper) {
        synchronized (Handles.class) {
            TABLE.remove(handle(wrapper));
        }
        Reflect.set(wrapper, field(wrapper.getClass()), 0);
    }

    /**
     * Drops the wrapper's handle as release does; gives its object where that was the object's
     * last handle, else null.
     */
    public static synchronized <T> T releaseLast(Object wrapper) {
        T object = of(wrapper);
        release(wrapper);
        return TABLE.containsValue(object) ? null : object;
    }

    public static int handle(Object wrapper) {
        return ((Number) Reflect.get(wrapper, field(wrapper.getClass()))).intValue();
    }

    private static String field(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("mJniPointer") || f.getName().equals("mJniPonter")) {
                    return f.getName();
                }
            }
        }
        throw new IllegalArgumentException("stand-in: no handle field");
    }
}
