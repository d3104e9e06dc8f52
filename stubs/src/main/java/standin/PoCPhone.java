package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native platform: a PoC phone on an opened profile and the natives of PoCPhone.
 * Alerts, advertisements and calls to an identity reach the newest phone on its profile. The
 * published service settings are kept on the phone: a barred alert or session request is refused.
 */
public final class PoCPhone extends Listened {

    /** Phones that are not released, the newest last. */
    private static final List<PoCPhone> PHONES = new ArrayList<>();
    private static int sent;

    final ImsClientProfile profile;
    final String name;
    /** The lists that addPoCPhoneListener0 received. */
    final Listeners pocListeners = new Listeners();
    /** personalAlertBarred, sessionRequestBarred, autoMode, simultaneousSessionSupport. */
    final boolean[] settings = new boolean[4];
    private int published;

    private PoCPhone(ImsClientProfile profile, String name) {
        this.profile = profile;
        this.name = name;
    }

    static synchronized PoCPhone open(ImsClientProfile profile, String name) {
        PoCPhone phone = new PoCPhone(profile, name);
        PHONES.add(phone);
        return phone;
    }

    /** The newest phone on the opened profile that a request to the URI goes to, or null. */
    static synchronized PoCPhone route(String uri) {
        ImsClientProfile target = Network.route(uri);
        for (int i = PHONES.size() - 1; i >= 0; i--) {
            if (PHONES.get(i).profile == target) {
                return PHONES.get(i);
            }
        }
        return null;
    }

    private static synchronized int nextId() {
        return ++sent;
    }

    public static int createPoCCall0(Object self) {
        return Handles.put(new PoCCall(Handles.of(self)));
    }

    public static long addPoCPhoneListener0(Object self, Object list) {
        return Handles.<PoCPhone>of(self).pocListeners.register(list);
    }

    public static long removePoCPhoneListener0(Object self, Object list) {
        return Handles.<PoCPhone>of(self).pocListeners.unregister(list);
    }

    /** Keeps the settings; the result carries a new entity tag and the configured expiry. */
    public static long publishServiceSetting0(Object self, boolean alertBarred, boolean sessionBarred,
            boolean autoMode, boolean simultaneous) {
        PoCPhone phone = Handles.of(self);
        String etag;
        synchronized (phone) {
            phone.settings[0] = alertBarred;
            phone.settings[1] = sessionBarred;
            phone.settings[2] = autoMode;
            phone.settings[3] = simultaneous;
            etag = Integer.toHexString(phone.profile.identity.hashCode()) + "-" + ++phone.published;
        }
        phone.pocListeners.fire("processPublishServiceSettingSuccessful", etag,
                Network.setting("poc.publish.expires", "0"));
        return Status.OK;
    }

    public static boolean isPersonalAlertBarred0(Object self) {
        return Handles.<PoCPhone>of(self).settings[0];
    }

    public static boolean isSessionRequestBarred0(Object self) {
        return Handles.<PoCPhone>of(self).settings[1];
    }

    public static boolean isAutoMode0(Object self) {
        return Handles.<PoCPhone>of(self).settings[2];
    }

    public static boolean isSimultaneousSessionSupport0(Object self) {
        return Handles.<PoCPhone>of(self).settings[3];
    }

    /** Gives the alert an id, which the recipient's listeners get with it. */
    public static int sendInstantPersonalAlert0(Object self, String to, String sender) {
        PoCPhone phone = Handles.of(self);
        PoCPhone target = route(to);
        int id = nextId();
        if (target == null || target.settings[0]) {
            phone.pocListeners.fire("processInstantPersonalAlertFailed");
        } else {
            target.pocListeners.fire("processInstantPersonalAlert", to, sender, id);
            phone.pocListeners.fire("processInstantPersonalAlertSuccessful");
        }
        return id;
    }

    public static int sendGroupAdvertisement0(Object self, String to, String group, String displayName,
            String message) {
        PoCPhone phone = Handles.of(self);
        PoCPhone target = route(to);
        if (target == null) {
            phone.pocListeners.fire("processGroupAdvertisementFailed");
        } else {
            target.pocListeners.fire("processGroupAdvertisement", to, group, displayName, message);
            phone.pocListeners.fire("processGroupAdvertisementSuccessful");
        }
        return nextId();
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    public static void release0(Object self) {
        PoCPhone phone = Handles.releaseLast(self);
        synchronized (PoCPhone.class) {
            if (phone != null) {
                PHONES.remove(phone);
            }
        }
    }
}
