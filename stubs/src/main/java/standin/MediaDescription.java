package standin;

import gov.nist.javax.sdp.MediaDescriptionImpl;
import gov.nist.javax.sdp.fields.ConnectionField;
import gov.nist.javax.sdp.fields.InformationField;
import gov.nist.javax.sdp.fields.KeyField;
import gov.nist.javax.sdp.fields.MediaField;
import gov.nist.javax.sdp.fields.SDPField;
import java.text.ParseException;
import java.util.Vector;

/**
 * Stand-in for the native platform: natives of util.MediaDescription, over jain-sip's
 * MediaDescriptionImpl (which may sit in a session description: edits are made in place). Field
 * codes are those of IMediaDescription.FieldType, m i c b k.
 */
public final class MediaDescription {

    private static final String FIELDS = "micbk";

    private MediaDescription() {
    }

    /** The one media description of an "m=..." text, or null where the text is not that. */
    static MediaDescriptionImpl parse(String text) {
        try {
            Vector<?> media = text == null || !text.startsWith("m=") ? null
                    : SessionDescription.parse(text).getMediaDescriptions(true);
            return media == null || media.size() != 1 ? null : (MediaDescriptionImpl) media.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private static void assign(MediaDescriptionImpl to, MediaDescriptionImpl from) throws Exception {
        to.setMediaField(from.getMediaField());
        to.setInformationField(from.getInformationField());
        to.setConnectionField(from.getConnectionField());
        to.setBandwidths(from.getBandwidths(true));
        to.setKeyField(from.getKeyField());
        to.setAttributeFields(from.getAttributeFields());
    }

    public static void empty0(Object self) throws Exception {
        assign(Handles.of(self), new MediaDescriptionImpl());
    }

    /** False, the description unchanged, for text that is not one media description. */
    public static boolean parse0(Object self, String text) throws Exception {
        MediaDescriptionImpl parsed = parse(text);
        if (parsed == null) {
            return false;
        }
        assign(Handles.of(self), parsed);
        return true;
    }

    public static String format0(Object self) {
        return Handles.of(self).toString();
    }

    /** Null removes the field; the bandwidth list gets the one value. */
    public static void setField0(Object self, int code, String value) throws Exception {
        MediaDescriptionImpl media = Handles.of(self);
        char type = SdpFactory.type(FIELDS, code);
        SDPField f = value == null ? null : SdpFactory.line(type, value);
        switch (type) {
            case 'm': media.setMediaField((MediaField) f); break;
            case 'i': media.setInformationField((InformationField) f); break;
            case 'c': media.setConnectionField((ConnectionField) f); break;
            case 'b': media.setBandwidths(SdpFactory.vector(f)); break;
            default: media.setKeyField((KeyField) f); break;
        }
    }

    public static String getField0(Object self, int code) throws Exception {
        return SdpFactory.value(Handles.of(self).toString(), SdpFactory.type(FIELDS, code));
    }

    public static void appendAttribute0(Object self, Object attribute) throws Exception {
        Handles.<MediaDescriptionImpl>of(self).getAttributeFields().add(SdpFactory.arg(attribute));
    }

    public static void insertAttribute0(Object self, Object attribute, int index) throws Exception {
        SdpFactory.insert(Handles.<MediaDescriptionImpl>of(self).getAttributeFields(), attribute, index);
    }

    public static int getAttribute0(Object self, int index) {
        return SdpFactory.at(Handles.<MediaDescriptionImpl>of(self).getAttributeFields(), index);
    }

    public static void removeAttribute0(Object self, int index) throws Exception {
        SdpFactory.removeAt(Handles.<MediaDescriptionImpl>of(self).getAttributeFields(), index);
    }

    public static int findAttribute0(Object self, String name, int start) throws Exception {
        return Attribute.find(Handles.<MediaDescriptionImpl>of(self).getAttributeFields(), name, start);
    }

    public static int getAttributeCount0(Object self) {
        return Handles.<MediaDescriptionImpl>of(self).getAttributeFields().size();
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
