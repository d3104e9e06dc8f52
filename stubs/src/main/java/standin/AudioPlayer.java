package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Stand-in for the native platform: an audio player and the natives of multimedia.AudioPlayer.
 * play(list) decodes the list's WAV files (';'-separated) and plays them in turn; play(stream)
 * plays the RTP payloads that a session's input stream receives. What it plays, at its volume,
 * goes to the speaker: the WAV file that the setting device.speaker names, in the chosen format
 * (by default the first source's own).
 */
public final class AudioPlayer extends AudioDevice {

    private static final byte[] END = {};

    volatile int steps = Integer.parseInt(Network.setting("device.volume.steps", "10").trim());
    volatile int volume = steps;
    private volatile byte[][] sounds = {};
    private volatile boolean loaded;
    /** Payloads heard from an input stream, as PCM; END when the stream has ended. */
    private final LinkedBlockingQueue<byte[]> heard = new LinkedBlockingQueue<>();
    private volatile AudioFormat heardAs;

    @Override
    int sourceCount() {
        return sounds.length;
    }

    @Override
    boolean ready() {
        return loaded;
    }

    @Override
    void event(String name, Object... args) {
        if (!name.equals("Paused") && !name.equals("Resumed")) {
            listeners.fire("processPlayer" + name, args);
        }
    }

    /** The sources one after the other, from the current one; a switch starts the next at once. */
    private Supplier<byte[]> tracks(AudioFormat pcm) {
        int[] playing = {-1};
        AtomicReference<Supplier<byte[]>> track = new AtomicReference<>();
        return () -> {
            while (true) {
                int now = source;
                if (playing[0] != now) {
                    playing[0] = now;
                    track.set(timed(sounds[now], pcm));
                }
                byte[] step = track.get().get();
                if (step != null || now + 1 >= sounds.length) {
                    return step;
                }
                source = now + 1;
            }
        };
    }

    /** 16-bit samples scaled by volume / steps. */
    private byte[] louder(byte[] pcm) {
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)) * volume / steps;
            pcm[i] = (byte) sample;
            pcm[i + 1] = (byte) (sample >> 8);
        }
        return pcm;
    }

    /** Writes what was played into the speaker file, in the chosen format or else in own. */
    private void speak(byte[] played, AudioFormat pcm, AudioFormat own) {
        AudioFormat out = format == 0 ? own : of(format, pcm.getSampleRate(), pcm.getChannels());
        File speaker = files("device.speaker")[0];
        try {
            speaker.getAbsoluteFile().getParentFile().mkdirs();
            write(convert(played, pcm, out), out, speaker);
        } catch (IOException | IllegalArgumentException e) {
            event("Error", UNKNOWN_ERROR);
        }
    }

    /** Called by the input stream that this player plays: a payload, or null at the stream's end. */
    void hear(byte[] payload, AudioFormat payloadFormat) {
        try {
            heard.add(payload == null ? END : convert(payload, payloadFormat, heardAs));
        } catch (IOException | IllegalArgumentException e) {
            event("Error", FORMAT_UNSUPPORTED);
        }
    }

    public static int addPlayerListener0(Object self, Object list) {
        return listen(self, list);
    }

    public static long removePlayerListener0(Object self, Object list) {
        return unlisten(self, list);
    }

    public static int getVolume0(Object self) {
        return Handles.<AudioPlayer>of(self).volume;
    }

    public static long setVolume0(Object self, int volume) {
        AudioPlayer p = Handles.of(self);
        if (volume < 0 || volume > p.steps) {
            return Status.OUT_OF_RANGE;
        }
        p.volume = volume;
        return Status.OK;
    }

    public static int getVolumeMaxSteps0(Object self) {
        return Handles.<AudioPlayer>of(self).steps;
    }

    /** The volume keeps its share of the new number of steps. */
    public static long setVolumeMaxSteps0(Object self, int steps) {
        AudioPlayer p = Handles.of(self);
        if (steps <= 0) {
            return Status.INVALID_ARGUMENT;
        }
        p.volume = p.volume * steps / p.steps;
        p.steps = steps;
        return Status.OK;
    }

    /**
     * play0(String list) and play0(IInputStream stream): a missing file gives NOT_FOUND; a file
     * that is no audio, or a stream whose payload type is no static audio type, processPlayerError.
     */
    public static long play0(Object self, Object what) {
        AudioPlayer p = Handles.of(self);
        if (p.running) {
            return Status.WRONG_STATE;
        }
        if (!(what instanceof String)) {
            return p.play(Handles.<ImsInputStream>of(what));
        }
        String[] names = ((String) what).split(";");
        byte[][] sounds = new byte[names.length][];
        AudioFormat pcm = null;
        AudioFormat own = null;
        for (int i = 0; i < names.length; i++) {
            if (!new File(names[i].trim()).isFile()) {
                return Status.NOT_FOUND;
            }
        }
        try {
            for (int i = 0; i < names.length; i++) {
                try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(names[i].trim()))) {
                    if (pcm == null) {
                        own = in.getFormat();
                        pcm = pcm(own.getSampleRate(), own.getChannels());
                    }
                    sounds[i] = convert(in, pcm);
                }
            }
        } catch (UnsupportedAudioFileException | IOException | IllegalArgumentException e) {
            p.event("Error", FORMAT_UNSUPPORTED);
            return Status.OK;
        }
        p.sounds = sounds;
        p.source = 0;
        p.loaded = true;
        p.event("Ready");
        AudioFormat as = pcm;
        AudioFormat speaker = own;
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        p.start(p.tracks(pcm), step -> played.writeBytes(p.louder(step)),
                () -> p.speak(played.toByteArray(), as, speaker));
        return Status.OK;
    }

    private long play(ImsInputStream stream) {
        AudioFormat payload = rtp(stream.contentType());
        if (payload == null) {
            event("Error", FORMAT_UNSUPPORTED);
            return Status.OK;
        }
        heardAs = pcm(payload.getSampleRate(), payload.getChannels());
        heard.clear();
        loaded = true;
        event("Ready");
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        stream.player = this;
        start(() -> {
            try {
                byte[] step = heard.poll(20, TimeUnit.MILLISECONDS);
                return step == END ? null : step == null ? END : step;
            } catch (InterruptedException e) {
                return null;
            }
        }, step -> played.writeBytes(louder(step)), () -> {
            stream.player = null;
            speak(played.toByteArray(), heardAs, payload);
        });
        return Status.OK;
    }
}
