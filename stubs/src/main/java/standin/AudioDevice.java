package standin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Supplier;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Stand-in for the native platform: what the audio player and recorder share, the natives of
 * IDevice and of their play/record state, and their audio. The devices' sound is WAV files named in
 * profiles.properties (javax.sound.sampled decodes and converts it); a device runs in real time, 20
 * ms of audio at a step, on a thread of its own.
 */
public abstract class AudioDevice {

    /** The bits of IAudioPlayer.Format (IAudioRecorder.Format) whose audio a WAV file holds. */
    static final long PCMU8 = 0x10, PCM16 = 0x20, ALAW = 0x800, MULAW = 0x1000;
    /** IPlayer.State and IRecorder.State. */
    static final int NOT_READY = 0, READY = 1, RUNNING = 2, PAUSED = 3;
    /** Reason codes of the player's and recorder's error rows of ErrorReason. */
    static final int FORMAT_UNSUPPORTED = 0, DEVICE_NOT_READY = 2, UNKNOWN_ERROR = 3;

    /** The lists that addDeviceListener0, and addPlayerListener0 or addRecorderListener0, received. */
    final Listeners devices = new Listeners();
    final Listeners listeners = new Listeners();
    /** The chosen format bit; 0 keeps the source's own encoding. */
    volatile long format;
    volatile int source;
    volatile boolean running, paused, stopped;

    abstract int sourceCount();

    /** Whether the player or recorder can start (IPlayer.State.Ready, IRecorder.State.Ready). */
    abstract boolean ready();

    /** Whether the device's sound file can be used (processDeviceReady). */
    boolean deviceReady() {
        return true;
    }

    /** Tells the listeners of the player or recorder an event (Started, Stopped, Error...). */
    abstract void event(String name, Object... args);

    void switchSource() {
        source = (source + 1) % sourceCount();
    }

    /**
     * Runs the device: next gives each step's audio (null at the end, empty while nothing came),
     * sink takes it unless paused, and end runs when it ends or is stopped.
     */
    void start(Supplier<byte[]> next, Consumer<byte[]> sink, Runnable end) {
        running = true;
        paused = false;
        stopped = false;
        event("Started");
        Thread worker = new Thread(() -> {
            try {
                for (byte[] step = next.get(); step != null && !stopped; step = next.get()) {
                    if (!paused) {
                        sink.accept(step);
                    }
                }
                end.run();
            } catch (RuntimeException e) {
                event("Error", UNKNOWN_ERROR);
            } finally {
                running = false;
                event("Stopped");
            }
        }, "stand-in audio device");
        worker.setDaemon(true);
        worker.start();
    }

    /** The steps of a sound in real time: 20 ms of it every 20 ms, held while paused. */
    Supplier<byte[]> timed(byte[] sound, AudioFormat format) {
        int step = Math.max(1, (int) format.getFrameRate() / 50) * format.getFrameSize();
        int[] at = {0};
        return () -> {
            sleep();
            while (paused && !stopped) {
                sleep();
            }
            if (at[0] >= sound.length) {
                return null;
            }
            int from = at[0];
            at[0] = Math.min(sound.length, from + step);
            return Arrays.copyOfRange(sound, from, at[0]);
        };
    }

    static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- audio ----

    /** 16-bit signed little-endian PCM, the form in which the devices work on sound. */
    static AudioFormat pcm(float rate, int channels) {
        return new AudioFormat(rate, 16, channels, true, false);
    }

    /** The audio of a format bit that a WAV file holds, or null. */
    static AudioFormat of(long format, float rate, int channels) {
        if (format == PCMU8) {
            return new AudioFormat(AudioFormat.Encoding.PCM_UNSIGNED, rate, 8, channels, channels, rate, false);
        }
        if (format == PCM16) {
            return pcm(rate, channels);
        }
        if (format == ALAW || format == MULAW) {
            return new AudioFormat(format == ALAW ? AudioFormat.Encoding.ALAW : AudioFormat.Encoding.ULAW,
                    rate, 8, channels, channels, rate, false);
        }
        return null;
    }

    /** The audio of the static RTP audio payload types of RFC 3551 (PCMU, PCMA, L16), or null. */
    static AudioFormat rtp(int payloadType) {
        if (payloadType == 0 || payloadType == 8) {
            return of(payloadType == 0 ? MULAW : ALAW, 8000, 1);
        }
        if (payloadType == 10 || payloadType == 11) {
            return new AudioFormat(44100, 16, payloadType == 10 ? 2 : 1, true, true);
        }
        return null;
    }

    /** The sound converted into the target audio (its encoding, rate and channels). */
    static byte[] convert(AudioInputStream in, AudioFormat to) throws IOException {
        AudioFormat from = in.getFormat();
        AudioFormat mid = pcm(from.getSampleRate(), from.getChannels());
        AudioFormat rated = pcm(to.getSampleRate(), to.getChannels());
        if (!from.matches(to)) {
            if (!from.matches(mid)) {
                in = AudioSystem.getAudioInputStream(mid, in);
            }
            if (!mid.matches(rated)) {
                in = AudioSystem.getAudioInputStream(rated, in);
            }
            if (!rated.matches(to)) {
                in = AudioSystem.getAudioInputStream(to, in);
            }
        }
        return in.readAllBytes();
    }

    static byte[] convert(byte[] sound, AudioFormat from, AudioFormat to) throws IOException {
        return convert(new AudioInputStream(new ByteArrayInputStream(sound), from,
                sound.length / from.getFrameSize()), to);
    }

    static void write(byte[] sound, AudioFormat format, File file) throws IOException {
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(sound), format,
                sound.length / format.getFrameSize()), AudioFileFormat.Type.WAVE, file);
    }

    /** The files a setting names, ';'-separated, relative to the ICP home. */
    static File[] files(String key) {
        String[] names = Network.setting(key, "").split(";");
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            File f = new File(names[i].trim());
            files[i] = f.isAbsolute() ? f : new File(Network.home(), names[i].trim());
        }
        return files;
    }

    // ---- natives of both devices ----

    /** The formats whose audio the devices' WAV files hold. */
    public static long getSupportedFormat0(Object self) {
        return PCMU8 | PCM16 | ALAW | MULAW;
    }

    public static long setFormat0(Object self, long format) {
        if (of(format, 8000, 1) == null) {
            return Status.INVALID_ARGUMENT;
        }
        Handles.<AudioDevice>of(self).format = format;
        return Status.OK;
    }

    public static int getState0(Object self) {
        AudioDevice d = Handles.of(self);
        return d.running ? (d.paused ? PAUSED : RUNNING) : d.ready() ? READY : NOT_READY;
    }

    /** Registers the list; it is told at once when the device is ready. */
    public static int addDeviceListener0(Object self, Object list) {
        AudioDevice d = Handles.of(self);
        if (d.deviceReady()) {
            Events.fire(list, "processDeviceReady");
        }
        return d.devices.register(list);
    }

    public static long removeDeviceListener0(Object self, Object list) {
        return Handles.<AudioDevice>of(self).devices.unregister(list);
    }

    /** addPlayerListener0, addRecorderListener0. */
    static int listen(Object self, Object list) {
        return Handles.<AudioDevice>of(self).listeners.register(list);
    }

    /** removePlayerListener0, removeRecorderListener0. */
    static long unlisten(Object self, Object list) {
        return Handles.<AudioDevice>of(self).listeners.unregister(list);
    }

    public static int getSourceCount0(Object self) {
        return Handles.<AudioDevice>of(self).sourceCount();
    }

    public static long switchToNextSource0(Object self) {
        AudioDevice d = Handles.of(self);
        if (d.sourceCount() == 0) {
            return Status.OUT_OF_RANGE;
        }
        d.switchSource();
        return Status.OK;
    }

    public static long pause0(Object self) {
        AudioDevice d = Handles.of(self);
        if (!d.running || d.paused) {
            return Status.WRONG_STATE;
        }
        d.paused = true;
        d.event("Paused");
        return Status.OK;
    }

    public static long resume0(Object self) {
        AudioDevice d = Handles.of(self);
        if (!d.running || !d.paused) {
            return Status.WRONG_STATE;
        }
        d.paused = false;
        d.event("Resumed");
        return Status.OK;
    }

    public static long stop0(Object self) {
        AudioDevice d = Handles.of(self);
        if (!d.running) {
            return Status.WRONG_STATE;
        }
        d.stopped = true;
        return Status.OK;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    /** The device stops when its last handle is released. */
    public static void release0(Object self) {
        AudioDevice d = Handles.releaseLast(self);
        if (d != null) {
            d.stopped = true;
        }
    }
}
