package standin;

import gov.nist.javax.sdp.fields.AttributeField;
import java.text.ParseException;
import java.util.List;

/**
 * Stand-in for the native platform: natives of util.Attribute, over jain-sip's AttributeField
 * ("name:value", or a flag "name" without value), and the attribute list of a session or media
 * description.
 */
public final class Attribute {

    private Attribute() {
    }

    /** Parses "name:value" or "name"; a text without name is not an attribute. */
    static AttributeField parse(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("no attribute", 0);
        }
        AttributeField attribute = (AttributeField) SdpFactory.line('a', text);
        if (attribute.getAttribute().getName() == null || attribute.getAttribute().getName().isEmpty()) {
            throw new ParseException(text, 0);
        }
        return attribute;
    }

    /** "name:value", "name" for no value, null for no name. */
    static String text(String name, String value) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return value == null || value.isEmpty() ? name : name + ":" + value;
    }

    public static boolean parse0(Object self, String config) {
        try {
            Handles.<AttributeField>of(self).setAttribute(parse(config).getAttribute());
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static String format0(Object self) {
        return Handles.<AttributeField>of(self).getAttribute().encode();
    }

    public static String getName0(Object self) throws Exception {
        return Handles.<AttributeField>of(self).getName();
    }

    public static String getValue0(Object self) throws Exception {
        AttributeField attribute = Handles.of(self);
        return attribute.hasValue() ? attribute.getValue() : "";
    }

    public static void setName0(Object self, String name) throws Exception {
        AttributeField attribute = Handles.of(self);
        attribute.setAttribute(parse(text(name, getValue0(self))).getAttribute());
    }

    public static void setValue0(Object self, String value) throws Exception {
        AttributeField attribute = Handles.of(self);
        attribute.setAttribute(parse(text(attribute.getName(), value)).getAttribute());
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    /** The index of the first attribute from start on with that name, or -1. */
    static int find(List<?> attributes, String name, int start) throws Exception {
        for (int i = Math.max(start, 0); i < attributes.size(); i++) {
            if (((AttributeField) attributes.get(i)).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
