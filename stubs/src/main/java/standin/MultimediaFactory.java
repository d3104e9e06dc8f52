package standin;

/** Stand-in for the native platform: natives of multimedia.MultimediaFactory (devices of a profile). */
public final class MultimediaFactory {

    private MultimediaFactory() {
    }

    public static int createAudioPlayer0(Object cls, Object profile) {
        return Handles.of(profile) == null ? 0 : Handles.put(new AudioPlayer());
    }

    public static int createAudioRecorder0(Object cls, Object profile) {
        return Handles.of(profile) == null ? 0 : Handles.put(new AudioRecorder());
    }
}
