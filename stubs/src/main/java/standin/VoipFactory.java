package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Stand-in for the native platform: natives of VoipFactory. */
public final class VoipFactory {

    private VoipFactory() {
    }

    /**
     * A phone on the profile behind the wrapper; it starts its log file empty. No profile, or a log
     * file that cannot be written, gives 0.
     */
    public static int createVoipPhone0(Object cls, Object profileWrapper, String logFile) {
        ImsClientProfile profile = Handles.of(profileWrapper);
        if (profile == null) {
            return 0;
        }
        Path log = logFile == null || logFile.isEmpty() ? null : Paths.get(logFile);
        try {
            if (log != null) {
                Files.write(log, new byte[0]);
            }
        } catch (IOException e) {
            return 0;
        }
        VoipPhone phone = new VoipPhone(profile, log);
        synchronized (VoipPhone.PHONES) {
            VoipPhone.PHONES.add(phone);
        }
        return Handles.put(phone);
    }
}
