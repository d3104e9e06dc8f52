package standin;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the native platform: the RTP/RTCP side of a stream media (natives of
 * media.RtpProtocol). Its source has a random SSRC and an SDES whose CNAME is the profile's
 * identity. RTCP reaches the paired media while both are activated: a sender report once RTP was
 * sent (else a receiver report), with processSiteFired where a site firing timer is set; APP
 * packets; the source description. A source is new to the receiver at its first packet (its SDES
 * goes with it) and started at its first RTP packet after a stop. While automatic sending is on, the
 * same report goes every rtcp.interval milliseconds that the media is active; disabling it,
 * deactivating or releasing the media, or releasing the protocol's last handle stops it.
 */
public final class RtpProtocol {

    final ImsStreamMedia media;
    final Listeners lists = new Listeners();
    final SDes source;
    volatile int siteFiringTimer;
    volatile boolean autoSend;
    volatile boolean bye;
    /** The automatic reports, or null. */
    private Future<?> timer;
    /** Sources heard of, and those sending. */
    private final Set<RtpProtocol> known = ConcurrentHashMap.newKeySet();
    private final Set<RtpProtocol> sending = ConcurrentHashMap.newKeySet();

    RtpProtocol(ImsStreamMedia media) {
        this.media = media;
        source = new SDes(ThreadLocalRandom.current().nextInt());
        source.items.put(1, media.session.service.profile.identity);
    }


    /** A packet of that source arrived. */
    void heard(RtpProtocol from) {
        if (known.add(from)) {
            lists.fire("processNewSourceReceived", from.source.wrap());
        }
    }

    /** An RTP packet of that source arrived. */
    void started(RtpProtocol from) {
        heard(from);
        if (sending.add(from)) {
            lists.fire("processSourceStarted", from.source.ssrc);
        }
    }

    void stopped(RtpProtocol from) {
        if (sending.remove(from)) {
            lists.fire("processSourceStopped", from.source.ssrc);
        }
    }

    /** The paired media's protocol where both media are activated, else null. */
    private RtpProtocol peer() {
        ImsStreamMedia to = (ImsStreamMedia) media.paired();
        return media.active && to != null && to.active ? to.rtp : null;
    }

    synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel(false);
            timer = null;
        }
    }

    public static int addRtpProtocolListener0(Object self, Object list) {
        return Handles.<RtpProtocol>of(self).lists.register(list);
    }

    public static int removeRtpProtocolListener0(Object self, Object list) {
        return (int) Handles.<RtpProtocol>of(self).lists.unregister(list);
    }

    public static long setSiteFiringTimer0(Object self, int seconds) {
        if (seconds < 0) {
            return Status.INVALID_ARGUMENT;
        }
        Handles.<RtpProtocol>of(self).siteFiringTimer = seconds;
        return Status.OK;
    }

    public static int getSiteFiringTimer0(Object self) {
        return Handles.<RtpProtocol>of(self).siteFiringTimer;
    }

    public static long enableAutoSendRtcpReport0(Object self, boolean on) {
        RtpProtocol rtp = Handles.of(self);
        synchronized (rtp) {
            rtp.autoSend = on;
            rtp.stopTimer();
            if (on) {
                long interval = Long.parseLong(Network.setting("rtcp.interval", "5000").trim());
                rtp.timer = Events.every(interval, rtp::report);
            }
        }
        return Status.OK;
    }

    public static boolean enabledAutoSendRtcpReport0(Object self) {
        return Handles.<RtpProtocol>of(self).autoSend;
    }

    public static long enableBye0(Object self, boolean on) {
        Handles.<RtpProtocol>of(self).bye = on;
        return Status.OK;
    }

    public static boolean enabledBye0(Object self) {
        return Handles.<RtpProtocol>of(self).bye;
    }

    public static long sendRtcpReport0(Object self) {
        return Handles.<RtpProtocol>of(self).report();
    }

    private long report() {
        if (!media.active) {
            return Status.WRONG_STATE;
        }
        RtpProtocol to = peer();
        if (to != null) {
            to.heard(this);
            to.lists.fire(media.output.sent > 0 ? "processSRReceived" : "processRRReceived");
            if (siteFiringTimer > 0) {
                to.lists.fire("processSiteFired", siteFiringTimer);
            }
        }
        return Status.OK;
    }

    /** The sequence number of the next RTP packet. */
    public static short getCurrentSequence0(Object self) {
        ImsOutputStream out = Handles.<RtpProtocol>of(self).media.output;
        synchronized (out) {
            return (short) out.sequence;
        }
    }

    /** Subtype 0 to 31; the receiver gets (SSRC, subtype, name, data, length), as IRtpProtocolListener says. */
    public static long sendAppPacket0(Object self, byte subtype, int name, byte[] data, int size) {
        RtpProtocol rtp = Handles.of(self);
        if (subtype < 0 || subtype > 31 || data == null || size < 0 || size > data.length) {
            return Status.INVALID_ARGUMENT;
        }
        if (!rtp.media.active) {
            return Status.WRONG_STATE;
        }
        RtpProtocol to = rtp.peer();
        if (to != null) {
            to.heard(rtp);
            to.lists.fire("processAppPacketDataReceived", rtp.source.ssrc, (int) subtype, name,
                    java.util.Arrays.copyOf(data, size), size);
        }
        return Status.OK;
    }

    /** The source's SDES items become the given ones; the paired media hears them. */
    public static long setSourceDescription0(Object self, Object sdes) {
        RtpProtocol rtp = Handles.of(self);
        SDes from = Handles.<SDes>of(sdes).copy();
        synchronized (rtp.source) {
            rtp.source.items.clear();
            rtp.source.items.putAll(from.items);
        }
        RtpProtocol to = rtp.peer();
        if (to != null) {
            to.known.add(rtp);
            to.lists.fire("processNewSourceReceived", rtp.source.wrap());
        }
        return Status.OK;
    }

    public static void release0(Object self) {
        RtpProtocol rtp = Handles.releaseLast(self);
        if (rtp != null) {
            rtp.stopTimer();
        }
    }

    public static int duplicate0(Object self) {
        return Handles.copy(self);
    }
}
