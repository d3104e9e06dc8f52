/*
 * Keeps a session description as jain-sip's SessionDescriptionImpl and answers the
 * util.SessionDescription calls made through handles. Copying, parsing and emptying all build a
 * fresh description from text (or an empty one), then move its fields wholesale onto the object
 * behind the handle through assign. A single field is set by parsing one "type=value" line, and
 * read back by formatting the session-level text and taking that type's first line. Time
 * descriptions, attributes and media descriptions are edited in place in jain-sip's lists through
 * the SdpFactory helpers.
 */
package standin;

import gov.nist.javax.sdp.SessionDescriptionImpl;
import gov.nist.javax.sdp.fields.ConnectionField;
import gov.nist.javax.sdp.fields.InformationField;
import gov.nist.javax.sdp.fields.KeyField;
import gov.nist.javax.sdp.fields.OriginField;
import gov.nist.javax.sdp.fields.ProtoVersionField;
import gov.nist.javax.sdp.fields.SDPField;
import gov.nist.javax.sdp.fields.SessionNameField;
import gov.nist.javax.sdp.fields.URIField;
import gov.nist.javax.sdp.parser.ParserFactory;
import gov.nist.javax.sdp.parser.SDPParser;
import java.text.ParseException;

/**
 * Stand-in for the native platform: a session description (jain-sip's SessionDescriptionImpl) and
 * the natives of util.SessionDescription. Field codes are those of ISessionDescription.FieldType,
 * v o s i u e p c b z k; time descriptions are t=/r=, media descriptions m= and what follows.
 */
public final class SessionDescription extends SessionDescriptionImpl {

    private static final String FIELDS = "vosiuepcbzk";

    /**
     * Parses SDP line by line with jain-sip's field parsers; a line that is not an SDP field fails
     * (jain-sip's own announce parser skips such lines). Null or empty text gives an empty one.
     */
    static SessionDescription parse(String text) throws ParseException {
        SessionDescription sdp = new SessionDescription();
        if (text != null) {
            for (String line : text.split("\r?\n")) {
                if (line.isEmpty()) {
                    continue;
                }
                SDPParser parser = ParserFactory.createParser(line + "\r\n");
                if (parser == null) {
                    throw new ParseException(line, 0);
                }
                sdp.addField(parser.parse());
            }
        }
        return sdp;
    }

    /** Takes over all of another description's data. */
    private void assign(SessionDescription from) {
        versionImpl = from.versionImpl;
        originImpl = from.originImpl;
        sessionNameImpl = from.sessionNameImpl;
        infoImpl = from.infoImpl;
        uriImpl = from.uriImpl;
        connectionImpl = from.connectionImpl;
        keyImpl = from.keyImpl;
        timeDescriptions = from.timeDescriptions;
        mediaDescriptions = from.mediaDescriptions;
        zoneAdjustments = from.zoneAdjustments;
        emailList = from.emailList;
        phoneList = from.phoneList;
        bandwidthList = from.bandwidthList;
        attributesList = from.attributesList;
    }

    /** Null removes the field; a list field (e p b z) gets the one value. */
    private void set(int code, String value) throws Exception {
        char type = SdpFactory.type(FIELDS, code);
        SDPField f = value == null ? null : SdpFactory.line(type, value);
        switch (type) {
            case 'v': versionImpl = (ProtoVersionField) f; break;
            case 'o': originImpl = (OriginField) f; break;
            case 's': sessionNameImpl = (SessionNameField) f; break;
            case 'i': infoImpl = (InformationField) f; break;
            case 'u': uriImpl = (URIField) f; break;
            case 'e': emailList = SdpFactory.vector(f); break;
            case 'p': phoneList = SdpFactory.vector(f); break;
            case 'c': connectionImpl = (ConnectionField) f; break;
            case 'b': bandwidthList = SdpFactory.vector(f); break;
            case 'z': zoneAdjustments = SdpFactory.vector(f); break;
            default: keyImpl = (KeyField) f; break;
        }
    }

    /** The session-level part of the formatted text: up to the first media description. */
    private String sessionLevel() {
        String text = toString();
        int media = text.startsWith("m=") ? 0 : text.indexOf("\nm=");
        return media < 0 ? text : text.substring(0, media + 1);
    }

    public static void copy0(Object self, Object source) throws Exception {
        Handles.<SessionDescription>of(self).assign(parse(SdpFactory.arg(source).toString()));
    }

    public static void empty0(Object self) {
        Handles.<SessionDescription>of(self).assign(new SessionDescription());
    }

    /** False, the description unchanged, for text that is not SDP. */
    public static boolean parse0(Object self, String text) {
        try {
            Handles.<SessionDescription>of(self).assign(parse(text));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static String format0(Object self) {
        return Handles.of(self).toString();
    }

    public static void setFieldValue0(Object self, int field, String value) throws Exception {
        Handles.<SessionDescription>of(self).set(field, value);
    }

    public static String getFieldValue0(Object self, int field) throws Exception {
        return SdpFactory.value(Handles.<SessionDescription>of(self).sessionLevel(), SdpFactory.type(FIELDS, field));
    }

    public static void addTimeDescription0(Object self, Object time) throws Exception {
        Handles.<SessionDescription>of(self).getTimeDescriptions(true).add(SdpFactory.arg(time));
    }

    public static int getTimeDescription0(Object self, int index) throws Exception {
        return SdpFactory.at(Handles.<SessionDescription>of(self).getTimeDescriptions(true), index);
    }

    public static void removeTimeDescription0(Object self, Object time) throws Exception {
        SdpFactory.remove(Handles.<SessionDescription>of(self).getTimeDescriptions(true), time);
    }

    public static int getTimeDescriptionCount0(Object self) throws Exception {
        return Handles.<SessionDescription>of(self).getTimeDescriptions(true).size();
    }

    public static void appendAttribute0(Object self, Object attribute) throws Exception {
        Handles.<SessionDescription>of(self).getAttributes(true).add(SdpFactory.arg(attribute));
    }

    public static void insertAttribute0(Object self, Object attribute, int position) throws Exception {
        SdpFactory.insert(Handles.<SessionDescription>of(self).getAttributes(true), attribute, position);
    }

    public static int getAttribute0(Object self, int index) {
        return SdpFactory.at(Handles.<SessionDescription>of(self).getAttributes(true), index);
    }

    public static void removeAttribute0(Object self, int index) throws Exception {
        SdpFactory.removeAt(Handles.<SessionDescription>of(self).getAttributes(true), index);
    }

    public static int getAttribCount0(Object self) {
        return Handles.<SessionDescription>of(self).getAttributes(true).size();
    }

    public static int findAttribute0(Object self, String name, int start) throws Exception {
        return Attribute.find(Handles.<SessionDescription>of(self).getAttributes(true), name, start);
    }

    public static void addMediaDescription0(Object self, Object media) throws Exception {
        Handles.<SessionDescription>of(self).getMediaDescriptions(true).add(SdpFactory.arg(media));
    }

    public static int getMediaDescription0(Object self, int index) throws Exception {
        return SdpFactory.at(Handles.<SessionDescription>of(self).getMediaDescriptions(true), index);
    }

    public static void removeMediaDescription0(Object self, Object media) throws Exception {
        SdpFactory.remove(Handles.<SessionDescription>of(self).getMediaDescriptions(true), media);
    }

    public static int getMediaDescriptionCount0(Object self) throws Exception {
        return Handles.<SessionDescription>of(self).getMediaDescriptions(true).size();
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }
}
