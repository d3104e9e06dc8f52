package standin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the native platform: the one event thread. Callbacks run here, after the call
 * that caused them has returned.
 */
public final class Events {

    private static final ExecutorService THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stand-in events");
        t.setDaemon(true);
        return t;
    });

    private Events() {
    }

    /** Runs the callback later on the event thread; what it throws is printed, as a host would log it. */
    public static void post(Runnable callback) {
        THREAD.execute(() -> {
            try {
                callback.run();
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
            }
        });
    }

    /** Calls a listener list's public method later on the event thread. */
    public static void fire(Object listeners, String method, Object... args) {
        if (listeners != null) {
            post(() -> Reflect.call(listeners, method, args));
        }
    }
}
