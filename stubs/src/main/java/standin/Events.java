package standin;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the native platform: the one event thread. Callbacks run here, after the call
 * that caused them has returned.
 */
public final class Events {

    private static final ScheduledExecutorService THREAD = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in events");
        t.setDaemon(true);
        return t;
    });

    private Events() {
    }

    /** Runs the callback later on the event thread; what it throws is printed, as a host would log it. */
    public static void post(Runnable callback) {
        THREAD.execute(() -> run(callback));
    }

    /** Runs the task on the event thread every period milliseconds, until the future is cancelled. */
    public static Future<?> every(long period, Runnable task) {
        return THREAD.scheduleAtFixedRate(() -> run(task), period, period, TimeUnit.MILLISECONDS);
    }

    private static void run(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
        }
    }

    /** Calls a listener list's public method later on the event thread. */
    public static void fire(Object listeners, String method, Object... args) {
        if (listeners != null) {
            post(() -> Reflect.call(listeners, method, args));
        }
    }
}
