package standin;

import gov.nist.javax.sdp.MediaDescriptionImpl;

/**
 * Stand-in for the native platform: a stream (RTP) media and the natives of media.ImsStreamMedia,
 * with its input and output stream, RTP protocol and QoS controller. When it ends, the paired
 * media hears processTransmissionEnded, and where BYE is enabled, processMediaDeactivated; its
 * automatic RTCP reports stop.
 */
public final class ImsStreamMedia extends Media {

    final ImsInputStream input = new ImsInputStream(this);
    final ImsOutputStream output = new ImsOutputStream(this);
    final RtpProtocol rtp = new RtpProtocol(this);
    final QosController qos = new QosController();

    ImsStreamMedia(ImsSession session) {
        super(session);
    }

    /** The first payload type of the first description's m= line, or -1. */
    int contentType() {
        MediaDescriptionImpl media = local == null ? null : MediaDescription.parse(local);
        try {
            return Integer.parseInt((String) media.getMediaField().getMediaFormats(false).get(0));
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    void ended() {
        rtp.stopTimer();
        ImsStreamMedia to = (ImsStreamMedia) paired();
        if (to != null) {
            to.lists.fire("processTransmissionEnded");
            if (rtp.bye) {
                to.lists.fire("processMediaDeactivated");
            }
        }
    }

    public static int getInputStream0(Object self) {
        return Handles.put(Handles.<ImsStreamMedia>of(self).input);
    }

    public static int getOutputStream0(Object self) {
        return Handles.put(Handles.<ImsStreamMedia>of(self).output);
    }

    public static int getRtpProtocol0(Object self) {
        return Handles.put(Handles.<ImsStreamMedia>of(self).rtp);
    }

    public static int getQosController0(Object self) {
        return Handles.put(Handles.<ImsStreamMedia>of(self).qos);
    }
}
