package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the native platform: the one in-process IMS network that all platforms of the JVM
 * share, and its configuration, the file profiles.properties in the ICP home (system property
 * icp.home, by default the folder icphome that ships in stubs/).
 */
public final class Network {

    /** Platforms that are not released. */
    static final List<ImsClientPlatform> PLATFORMS = new ArrayList<>();
    /** Profiles that are opened and not released, the newest last. */
    static final List<ImsClientProfile> PROFILES = new ArrayList<>();

    private static Properties config;

    private Network() {
    }

    public static File home() {
        String home = System.getProperty("icp.home");
        if (home == null) {
            home = new File("stubs/icphome").isDirectory() ? "stubs/icphome" : "../stubs/icphome";
        }
        return new File(home).getAbsoluteFile();
    }

    /** A setting of profiles.properties, or the fallback where it is not set. */
    public static synchronized String setting(String key, String fallback) {
        if (config == null) {
            config = new Properties();
            try (InputStream in = new FileInputStream(new File(home(), "profiles.properties"))) {
                config.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in: no profiles.properties in " + home(), e);
            }
        }
        return config.getProperty(key, fallback);
    }

    /** The configured profile names, ';'-separated, in their order. */
    public static String profileNames() {
        return setting("profiles", "");
    }

    public static boolean configured(String name) {
        for (String n : profileNames().split(";")) {
            if (n.trim().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The newest opened profile with that identity (a SIP URI, "sip:" optional), or null. */
    public static synchronized ImsClientProfile profile(String uri) {
        for (int i = PROFILES.size() - 1; i >= 0; i--) {
            if (same(PROFILES.get(i).identity, uri)) {
                return PROFILES.get(i);
            }
        }
        return null;
    }

    /**
     * The opened profile a request to the URI goes to. Where no one has opened the configured
     * profile of that identity, every platform's listeners get processIncomingProfile(name) and
     * the result is null.
     */
    public static ImsClientProfile route(String uri) {
        ImsClientProfile target = profile(uri);
        if (target == null && uri != null) {
            for (String name : profileNames().split(";")) {
                if (!name.isEmpty() && same(setting("profile." + name + ".identity", null), uri)) {
                    for (ImsClientPlatform platform : platforms()) {
                        platform.lists.fire("processIncomingProfile", name);
                    }
                }
            }
        }
        return target;
    }

    /**
     * The user that an id of a list such as " ;1;3;" names: a number is the position, from 1, of
     * a configured profile and gives its identity (null past the list); anything else is a URI.
     */
    public static String user(String id) {
        String[] names = profileNames().split(";");
        try {
            int n = Integer.parseInt(id.trim());
            return n >= 1 && n <= names.length ? setting("profile." + names[n - 1].trim() + ".identity", null) : null;
        } catch (NumberFormatException e) {
            return id.trim();
        }
    }

    public static synchronized List<ImsClientPlatform> platforms() {
        return new ArrayList<>(PLATFORMS);
    }

    static boolean same(String identity, String uri) {
        return identity != null && uri != null && bare(identity).equalsIgnoreCase(bare(uri.trim()));
    }

    private static String bare(String uri) {
        String u = uri.startsWith("<") && uri.endsWith(">") ? uri.substring(1, uri.length() - 1) : uri;
        return u.regionMatches(true, 0, "sip:", 0, 4) ? u.substring(4) : u;
    }
}
