package standin;

import gov.nist.javax.sdp.TimeDescriptionImpl;
import gov.nist.javax.sdp.fields.RepeatField;
import gov.nist.javax.sdp.fields.TimeField;

/**
 * Stand-in for the native platform: natives of util.TimeDescription, over jain-sip's
 * TimeDescriptionImpl: its "t=" active time and "r=" repeat times.
 */
public final class TimeDescription {

    private TimeDescription() {
    }

    public static void setSessionActiveTime0(Object self, String time) throws Exception {
        Handles.<TimeDescriptionImpl>of(self).setTime((TimeField) SdpFactory.line('t', time));
    }

    public static void addSessionRepeatTimes0(Object self, String repeat) throws Exception {
        Handles.<TimeDescriptionImpl>of(self).addRepeatField((RepeatField) SdpFactory.line('r', repeat));
    }

    public static String format0(Object self) {
        return Handles.of(self).toString();
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
