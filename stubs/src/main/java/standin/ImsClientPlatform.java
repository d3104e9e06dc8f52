package standin;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the native platform: a platform instance and the natives of ImsClientPlatform. */
public final class ImsClientPlatform extends Listened {

    /** Clients registered with the monitoring service. */
    final List<String> clients = new ArrayList<>();

    /** The version is read from the configuration, key version (major.minor). */
    public static void getVersion0(Object self, Object version) {
        String[] v = Network.setting("version", "0.0").split("\\.");
        Reflect.set(version, "majorVersion", Integer.parseInt(v[0].trim()));
        Reflect.set(version, "minorVersion", v.length > 1 ? Integer.parseInt(v[1].trim()) : 0);
    }

    /** Opens and registers a configured profile; an unknown name gives 0. */
    public static int createProfile0(Object self, String name) {
        if (!Network.configured(name)) {
            return 0;
        }
        ImsClientProfile profile = new ImsClientProfile(name, Handles.of(self));
        synchronized (Network.class) {
            Network.PROFILES.add(profile);
        }
        return Handles.put(profile);
    }

    public static long queryAvailableProfiles0(Object self, StringBuffer names) {
        names.append(Network.profileNames());
        return Status.OK;
    }

    public static String getICPHome0(Object self) {
        return Network.home().getPath();
    }

    public static long registerClient0(Object self, String client) {
        if (client == null || client.isEmpty()) {
            return Status.INVALID_ARGUMENT;
        }
        ImsClientPlatform platform = Handles.of(self);
        platform.clients.add(client);
        return Status.OK;
    }

    /** The data reaches the listeners of every other platform. */
    public static long sendApplicationData0(Object self, String key, byte[] data, int ttl) {
        if (key == null || data == null) {
            return Status.INVALID_ARGUMENT;
        }
        ImsClientPlatform sender = Handles.of(self);
        for (ImsClientPlatform platform : Network.platforms()) {
            if (platform != sender) {
                platform.lists.fire("processApplicationData", key, data.clone(), ttl);
            }
        }
        return Status.OK;
    }

    public static void release0(Object self) {
        ImsClientPlatform platform = Handles.releaseLast(self);
        if (platform != null) {
            synchronized (Network.class) {
                Network.PLATFORMS.remove(platform);
            }
        }
    }
}
