package standin;

/** Stand-in for the native platform: natives of ICPFactory. */
public final class ICPFactory {

    private ICPFactory() {
    }

    public static int createPlatform0(Object cls) {
        ImsClientPlatform platform = new ImsClientPlatform();
        synchronized (Network.class) {
            Network.PLATFORMS.add(platform);
        }
        return Handles.put(platform);
    }
}
