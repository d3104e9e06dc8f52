package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native platform: a VoIP phone on an opened profile and the natives of
 * VoipPhone. Calls to the profile's identity reach the newest phone on it; the phone writes the
 * events of its calls to its log file, one line each.
 */
public final class VoipPhone extends Listened {

    /** Phones that are not released, the newest last. */
    static final List<VoipPhone> PHONES = new ArrayList<>();

    final ImsClientProfile profile;
    private final Path log;

    VoipPhone(ImsClientProfile profile, Path log) {
        this.profile = profile;
        this.log = log;
    }

    /** The newest phone on the profile, or null. */
    static VoipPhone on(ImsClientProfile profile) {
        synchronized (PHONES) {
            for (int i = PHONES.size() - 1; i >= 0; i--) {
                if (PHONES.get(i).profile == profile) {
                    return PHONES.get(i);
                }
            }
        }
        return null;
    }

    /** One line: the event, the remote party where known, and the event's text and number arguments. */
    void log(String event, String remote, Object[] args) {
        if (log == null) {
            return;
        }
        StringBuilder line = new StringBuilder(event);
        if (remote != null) {
            line.append(' ').append(remote);
        }
        for (Object a : args) {
            if (a instanceof String || a instanceof Number) {
                line.append(' ').append(a);
            }
        }
        line.append(System.lineSeparator());
        try {
            Files.write(log, line.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static int createCall0(Object self) {
        return Handles.put(new VoipCall(Handles.of(self)));
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    /** The phone leaves the network when its last handle is released. */
    public static void release0(Object self) {
        VoipPhone phone = Handles.releaseLast(self);
        if (phone != null) {
            synchronized (PHONES) {
                PHONES.remove(phone);
            }
        }
    }
}
