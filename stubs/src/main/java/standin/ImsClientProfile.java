package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native platform: an opened profile and the natives of ImsClientProfile. Its
 * identity and contacts come from profiles.properties (profile.NAME.identity,
 * profile.NAME.contacts, space-separated); it is registered while it is open.
 */
public final class ImsClientProfile extends Listened {

    final String name;
    final ImsClientPlatform platform;
    final String identity;
    final String contacts;
    /** Services created on this profile and not released. */
    final List<ImsService> services = new ArrayList<>();
    /** IProfile.REGISTRATION_SUCCESSFUL: an open profile is registered. */
    static final int REGISTERED = 0;

    ImsClientProfile(String name, ImsClientPlatform platform) {
        this.name = name;
        this.platform = platform;
        this.identity = Network.setting("profile." + name + ".identity", "sip:" + name);
        this.contacts = Network.setting("profile." + name + ".contacts", "");
    }

    public String identity() {
        return identity;
    }

    /** The profile's live services with that application id. */
    public synchronized List<ImsService> services(String appId) {
        List<ImsService> found = new ArrayList<>();
        for (ImsService s : services) {
            if (appId == null || appId.equals(s.appId)) {
                found.add(s);
            }
        }
        return found;
    }

    /** Tells the listeners the registration state and the service count. */
    void stateChanged() {
        lists.fire("processStateChanged", state());
    }

    /** A new list is told the current state at once. */
    @Override
    void added(Object list) {
        Events.fire(list, "processStateChanged", state());
    }

    /** A new IProfile.State with the registration state and the service count. */
    private Object state() {
        Object state = Reflect.make("com.ericsson.icp.IProfile$State");
        fillState(state);
        return state;
    }

    private synchronized void fillState(Object state) {
        Reflect.set(state, "registrationState", REGISTERED);
        Reflect.set(state, "availableServiceCount", services.size());
    }

    public static String getIdentity0(Object self) {
        return Handles.<ImsClientProfile>of(self).identity;
    }

    public static String getAlternativeContacts0(Object self) {
        return Handles.<ImsClientProfile>of(self).contacts;
    }

    public static void getState0(Object self, Object state) {
        Handles.<ImsClientProfile>of(self).fillState(state);
    }

    /** The code passes (appId, "", serviceName). */
    public static int createService0(Object self, String appId, String unused, String serviceName) {
        if (appId == null || appId.isEmpty()) {
            return 0;
        }
        ImsClientProfile profile = Handles.of(self);
        ImsService service = new ImsService(profile, appId, serviceName);
        synchronized (profile) {
            profile.services.add(service);
        }
        profile.stateChanged();
        return Handles.put(service);
    }

    /** An iterator over the profile's services; 0 where it has none, as IProfile.queryAllServices says. */
    public static int queryAllServices0(Object self) {
        ImsClientProfile profile = Handles.of(self);
        List<Object> services;
        synchronized (profile) {
            services = new ArrayList<>(profile.services);
        }
        return services.isEmpty() ? 0 : Handles.put(new ImsIterator(services,
                s -> Reflect.make("com.ericsson.icp.ImsService", ((ImsService) s).appId, Handles.put(s))));
    }

    /** Succeeds where an opened profile has that identity; else writes why into failure. */
    public static long queryAvailableServices0(Object self, String uri, StringBuffer failure) {
        if (Network.profile(uri) != null) {
            return Status.OK;
        }
        failure.append(uri).append(": no registered profile has this identity");
        return Status.NOT_FOUND;
    }

    public static void release0(Object self) {
        ImsClientProfile profile = Handles.releaseLast(self);
        if (profile != null) {
            synchronized (Network.class) {
                Network.PROFILES.remove(profile);
            }
        }
    }

    public static int getListManager0(Object self) {
        return Handles.put(ListManager.of(Handles.<ImsClientProfile>of(self).identity));
    }
}
