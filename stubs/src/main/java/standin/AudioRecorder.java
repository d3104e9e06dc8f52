package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.StringJoiner;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Stand-in for the native platform: an audio recorder and the natives of multimedia.AudioRecorder.
 * Its sources are the microphones, the WAV files that the setting device.microphone names
 * (';'-separated); a missing one is a device that is not ready. record(target) writes the current
 * microphone's sound into a WAV file in the chosen format, at the clock rate that the bitrate
 * gives; record(stream) sends it through a session's output stream, in the audio of the stream's
 * payload type.
 */
public final class AudioRecorder extends AudioDevice {

    /** The usual audio clock rates; a recorder offers those up to its microphone's. */
    private static final int[] RATES = {8000, 11025, 16000, 22050, 32000, 44100, 48000};

    private volatile int bitrate;

    private File microphone() {
        File[] all = files("device.microphone");
        return all[source % all.length];
    }

    /** The current microphone's audio, or null where it is missing or no audio. */
    private AudioFormat heard() {
        try {
            return AudioSystem.getAudioFileFormat(microphone()).getFormat();
        } catch (UnsupportedAudioFileException | IOException e) {
            return null;
        }
    }

    @Override
    int sourceCount() {
        return files("device.microphone").length;
    }

    @Override
    boolean ready() {
        return microphone().isFile();
    }

    @Override
    boolean deviceReady() {
        return ready();
    }

    @Override
    void event(String name, Object... args) {
        listeners.fire("processRecorder" + name, args);
    }

    private int bits(AudioFormat mic, long format) {
        return format == 0 ? mic.getSampleSizeInBits() : format == PCM16 ? 16 : 8;
    }

    /** The recording's sample rate: the bitrate's, or else the microphone's. */
    private float rate(AudioFormat mic) {
        return bitrate == 0 ? mic.getSampleRate() : bitrate / (float) (bits(mic, format) * mic.getChannels());
    }

    /** The recording's audio: the chosen format, or else the microphone's own, at the rate. */
    private AudioFormat target(AudioFormat mic) {
        float rate = rate(mic);
        return format != 0 ? of(format, rate, mic.getChannels())
                : new AudioFormat(mic.getEncoding(), rate, mic.getSampleSizeInBits(), mic.getChannels(),
                        mic.getFrameSize(), rate, mic.isBigEndian());
    }

    /** The bitrates of the format at the clock rates up to the microphone's, ','-separated. */
    public static String getSupportedBitrateList0(Object self, long format) {
        AudioRecorder r = Handles.of(self);
        AudioFormat mic = r.heard();
        StringJoiner list = new StringJoiner(",");
        for (int rate : RATES) {
            if (mic != null && rate <= mic.getSampleRate()) {
                list.add(String.valueOf(rate * r.bits(mic, format) * mic.getChannels()));
            }
        }
        return list.toString();
    }

    public static long setBitrate0(Object self, int bitrate) {
        AudioRecorder r = Handles.of(self);
        String list = "," + getSupportedBitrateList0(self, r.format) + ",";
        if (!list.contains("," + bitrate + ",")) {
            return Status.INVALID_ARGUMENT;
        }
        r.bitrate = bitrate;
        return Status.OK;
    }

    public static int getBitrate0(Object self) {
        AudioRecorder r = Handles.of(self);
        AudioFormat mic = r.heard();
        return r.bitrate != 0 || mic == null ? r.bitrate
                : (int) mic.getSampleRate() * r.bits(mic, r.format) * mic.getChannels();
    }

    public static String getClockrate0(Object self) {
        AudioRecorder r = Handles.of(self);
        AudioFormat mic = r.heard();
        return mic == null ? "" : String.valueOf(Math.round(r.rate(mic)));
    }

    /**
     * record0(String target) and record0(IOutputStream stream). Errors reach processRecorderError:
     * a missing microphone, audio the target's format cannot hold, a target that cannot be written.
     */
    public static long record0(Object self, Object target) {
        AudioRecorder r = Handles.of(self);
        if (r.running) {
            return Status.WRONG_STATE;
        }
        AudioFormat mic = r.heard();
        if (mic == null) {
            r.event("Error", r.ready() ? FORMAT_UNSUPPORTED : DEVICE_NOT_READY);
            return Status.OK;
        }
        ImsOutputStream stream = target instanceof String ? null : Handles.of(target);
        AudioFormat as = stream == null ? r.target(mic) : rtp(stream.contentType());
        byte[] sound;
        try (AudioInputStream in = AudioSystem.getAudioInputStream(r.microphone())) {
            if (as == null) {
                throw new IllegalArgumentException("no static audio payload type");
            }
            sound = convert(in, as);
        } catch (UnsupportedAudioFileException | IOException | IllegalArgumentException e) {
            r.event("Error", FORMAT_UNSUPPORTED);
            return Status.OK;
        }
        if (stream != null) {
            r.start(r.timed(sound, as), stream::send, () -> { });
            return Status.OK;
        }
        ByteArrayOutputStream recorded = new ByteArrayOutputStream();
        r.start(r.timed(sound, as), recorded::writeBytes, () -> {
            try {
                write(recorded.toByteArray(), as, new File((String) target));
            } catch (IOException e) {
                r.event("Error", UNKNOWN_ERROR);
            }
        });
        return Status.OK;
    }

    public static int addRecorderListener0(Object self, Object list) {
        return listen(self, list);
    }

    public static long removeRecorderListener0(Object self, Object list) {
        return unlisten(self, list);
    }
}
