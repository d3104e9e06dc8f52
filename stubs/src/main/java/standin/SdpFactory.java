package standin;

import gov.nist.javax.sdp.MediaDescriptionImpl;
import gov.nist.javax.sdp.TimeDescriptionImpl;
import gov.nist.javax.sdp.fields.SDPField;
import gov.nist.javax.sdp.parser.ParserFactory;
import java.text.ParseException;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the native platform: natives of util.SdpFactory, and what the SDP natives share.
 * SDP lines are parsed and formatted by jain-sip's SDP implementation (gov.nist.javax.sdp); the
 * objects behind the handles are its SessionDescriptionImpl (as SessionDescription),
 * MediaDescriptionImpl, TimeDescriptionImpl and AttributeField.
 */
public final class SdpFactory {

    private SdpFactory() {
    }

    /** A new time description: jain-sip's, "t=0 0" (unbounded) until its active time is set. */
    public static int createTimeDescription0(Object self) {
        return Handles.put(new TimeDescriptionImpl());
    }

    public static int createAttribute0(Object self, String name, String value) {
        try {
            return Handles.put(Attribute.parse(Attribute.text(name, value)));
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int createMediaDescription0(Object self) {
        return Handles.put(new MediaDescriptionImpl());
    }

    /** Both overloads (source description, or its text) come here; a source is copied. */
    public static int createMediaDescription0(Object self, Object source) {
        Object from = source instanceof String ? source : Handles.of(source);
        MediaDescriptionImpl media = from == null ? null : MediaDescription.parse(from.toString());
        return media == null ? 0 : Handles.put(media);
    }

    /** Null or empty text gives an empty description, text that is not SDP gives 0. */
    public static int createSessionDescriptor0(Object self, String text) {
        try {
            return Handles.put(SessionDescription.parse(text));
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The Java code gives the int content encoding no meaning (no constants, no getter), so it is
     * not kept; a part's transfer encoding is set as text through setContentTransferEncoding.
     */
    public static int createContent0(Object self, String disposition, String contentType, int contentEncoding) {
        return Handles.put(new CIMSContent(disposition, contentType));
    }

    public static int createIMSContentContainere0(Object self) {
        return Handles.put(new CIMSContentContainer(null));
    }

    /** One SDP line "type=value" parsed by jain-sip. */
    static SDPField line(char type, String value) throws ParseException {
        return ParserFactory.createParser(type + "=" + value + "\r\n").parse();
    }

    /** The value of the first line of that type in formatted SDP, or "" where there is none. */
    static String value(String sdp, char type) {
        for (String line : sdp.split("\r\n")) {
            if (line.length() > 1 && line.charAt(0) == type && line.charAt(1) == '=') {
                return line.substring(2);
            }
        }
        return "";
    }

    /** The type letter of a field code (ISessionDescription / IMediaDescription.FieldType). */
    static char type(String letters, int code) throws Exception {
        if (code < 0 || code >= letters.length()) {
            throw new Exception(Status.text(Status.OUT_OF_RANGE));
        }
        return letters.charAt(code);
    }

    /** A list field holding the one field given, or none for null. */
    static Vector<Object> vector(Object field) {
        Vector<Object> v = new Vector<>();
        if (field != null) {
            v.add(field);
        }
        return v;
    }

    /** The object behind an argument's wrapper; throws where it has none. */
    static <T> T arg(Object wrapper) throws Exception {
        T object = Handles.of(wrapper);
        if (object == null) {
            throw new Exception(Status.text(Status.INVALID_ARGUMENT));
        }
        return object;
    }

    /** A handle to the element at the index, or 0 past the ends. */
    static int at(List<?> list, int index) {
        return index >= 0 && index < list.size() ? Handles.put(list.get(index)) : 0;
    }

    static void insert(List<Object> list, Object wrapper, int index) throws Exception {
        if (index < 0 || index > list.size()) {
            throw new Exception(Status.text(Status.OUT_OF_RANGE));
        }
        list.add(index, arg(wrapper));
    }

    static void removeAt(List<?> list, int index) throws Exception {
        if (index < 0 || index >= list.size()) {
            throw new Exception(Status.text(Status.OUT_OF_RANGE));
        }
        list.remove(index);
    }

    /** Removes the very object behind the wrapper. */
    static void remove(List<?> list, Object wrapper) throws Exception {
        Object object = arg(wrapper);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                return;
            }
        }
        throw new Exception(Status.text(Status.NOT_FOUND));
    }
}
