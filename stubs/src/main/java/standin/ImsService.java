package standin;

/** Stand-in for the native platform: a service of a profile and the natives of ImsService. */
public final class ImsService {

    final ImsClientProfile profile;
    final String appId;
    final String name;
    /** The listener list that addListener0 received. */
    volatile Object listeners;

    ImsService(ImsClientProfile profile, String appId, String name) {
        this.profile = profile;
        this.appId = appId;
        this.name = name;
    }

    public static int addListener0(Object self, Object list) {
        ImsService service = Handles.of(self);
        service.listeners = list;
        return Handles.put(list);
    }

    public static long removeListener0(Object self, Object list) {
        ImsService service = Handles.of(self);
        if (service.listeners != list) {
            return Status.NOT_FOUND;
        }
        service.listeners = null;
        return Status.OK;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    /** The service leaves its profile when its last handle is released. */
    public static void release0(Object self) {
        ImsService service = Handles.of(self);
        Handles.release(self);
        if (!Handles.held(service)) {
            synchronized (service.profile) {
                service.profile.services.remove(service);
            }
            service.profile.stateChanged();
        }
    }
}
