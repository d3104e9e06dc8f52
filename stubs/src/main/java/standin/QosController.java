package standin;

/**
 * Stand-in for the native platform: the QoS controller of a stream media (natives of
 * media.QosController). All channels share one capacity, the setting qos.capacity (bit/s), in each
 * of the four rates (uplink and downlink, guaranteed and maximum). A reservation gets each rate as
 * requested, or what is left of the capacity where less; it fails with TQoSError.ENoCapability
 * where that is below the acceptable rate, with EFailed where no rate is requested.
 */
public final class QosController extends Listened {

    static final int E_FAILED = 0;
    static final int E_NO_CAPABILITY = 1;
    /** The rates that the channels hold, in QoSParameters.format() order. */
    private static final long[] RESERVED = new long[4];

    /** This channel's rates, or null where none is reserved. */
    private long[] held;

    private static void free(QosController q) {
        for (int i = 0; i < 4; i++) {
            RESERVED[i] -= q.held[i];
        }
        q.held = null;
    }

    /** params: QoSParameters.format(); the negotiated rates go into slots 8 to 11. */
    public static synchronized long reserveChannel0(Object self, long[] params) {
        QosController q = Handles.of(self);
        for (int i = 0; i < 8; i++) {
            if (params[i] < 0) {
                return Status.INVALID_ARGUMENT;
            }
        }
        if (q.held != null) {
            return Status.WRONG_STATE;
        }
        long capacity = Long.parseLong(Network.setting("qos.capacity", "0").trim());
        long[] got = new long[4];
        boolean requested = false;
        int failed = -1;
        for (int i = 0; i < 4; i++) {
            got[i] = Math.min(params[i], capacity - RESERVED[i]);
            requested |= params[i] > 0;
            failed = got[i] < params[4 + i] ? E_NO_CAPABILITY : failed;
        }
        failed = requested ? failed : E_FAILED;
        if (failed >= 0) {
            q.lists.fire("processChannelReserveFailed", failed);
            return Status.OK;
        }
        q.held = got;
        for (int i = 0; i < 4; i++) {
            RESERVED[i] += got[i];
        }
        long[] negotiated = params.clone();
        System.arraycopy(got, 0, negotiated, 8, 4);
        Object reserved = Reflect.make("com.ericsson.icp.media.QoSParameters");
        Reflect.call(reserved, "parse", (Object) negotiated);
        q.lists.fire("processChannelReserved", reserved);
        return Status.OK;
    }

    public static synchronized long releaseChannel0(Object self) {
        QosController q = Handles.of(self);
        if (q.held == null) {
            return Status.WRONG_STATE;
        }
        free(q);
        q.lists.fire("processChannelReleased");
        return Status.OK;
    }

    public static synchronized long switchChannel0(Object self) {
        QosController q = Handles.of(self);
        if (q.held == null) {
            return Status.WRONG_STATE;
        }
        q.lists.fire("processChannelSwitched");
        return Status.OK;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    /** The channel is released with the controller's last handle. */
    public static synchronized void release0(Object self) {
        QosController q = Handles.releaseLast(self);
        if (q != null && q.held != null) {
            free(q);
        }
    }
}
