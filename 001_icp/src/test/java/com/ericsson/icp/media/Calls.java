package com.ericsson.icp.media;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/** Test helper: listeners of any interface that record their calls in order; WAV files. */
public class Calls {

    private final LinkedBlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
    /** Runs on the event thread before each call is recorded, with the call's name. */
    public volatile Hook hook = name -> { };

    public interface Hook {
        void run(String name) throws Exception;
    }

    public interface Task {
        void run() throws Exception;
    }

    /** What is printed to System.err while the task runs, the event thread's traces included. */
    public static String printed(Task task) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            task.run();
        } finally {
            System.setErr(err);
        }
        return printed.toString();
    }

    /** A listener that records each call: its name, then its arguments. */
    public <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "listener";
            }
            hook.run(m.getName());
            Object[] call = new Object[a == null ? 1 : a.length + 1];
            call[0] = m.getName();
            if (a != null) {
                System.arraycopy(a, 0, call, 1, a.length);
            }
            calls.add(call);
            return null;
        }));
    }

    /** The next call of that name (others before it are passed over): its name, then arguments. */
    public Object[] next(String name) throws InterruptedException {
        for (Object[] c; (c = calls.poll(5, TimeUnit.SECONDS)) != null;) {
            if (c[0].equals(name)) {
                return c;
            }
        }
        throw new AssertionError("no call of " + name);
    }

    /** Writes a WAV file of 16-bit mono samples, all of one value. */
    public static File wav(File file, float rate, int frames, int value) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(frames * 2).order(ByteOrder.LITTLE_ENDIAN);
        while (b.hasRemaining()) {
            b.putShort((short) value);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(b.array()),
                new AudioFormat(rate, 16, 1, true, false), frames), AudioFileFormat.Type.WAVE, file);
        return file;
    }

    /** The 16-bit mono samples of a WAV file. */
    public static short[] samples(File file) throws Exception {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(file)) {
            ByteBuffer b = ByteBuffer.wrap(in.readAllBytes());
            short[] s = new short[b.capacity() / 2];
            b.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s);
            return s;
        }
    }
}
