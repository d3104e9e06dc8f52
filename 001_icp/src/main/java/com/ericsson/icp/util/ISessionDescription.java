/*
 * Declares a session description that can be parsed from a string, formatted back to one, copied
 * from another instance or emptied. It holds single-valued fields chosen by an int selector, plus
 * indexed lists of time descriptions, attributes and media descriptions that each have a count.
 * Time and media descriptions are removed by passing the object, while attributes are removed by
 * index.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface ISessionDescription extends IBase {

    /**
     * Int constants for the field selector that setField and getField take; they are numbered one
     * after another from 0 to 11.
     */
    public static class FieldType {

        public static final int ProtocolVersion = 0;
        public static final int Owner = 1;
        public static final int SessionName = 2;
        public static final int SessionInfo = 3;
        public static final int Uri = 4;
        public static final int Email = 5;
        public static final int Phone = 6;
        public static final int Connection = 7;
        public static final int Bandwidth = 8;
        public static final int TimeZone = 9;
        public static final int EncryptionKey = 10;
        /**
         * Follows the last real field, so a loop from ProtocolVersion up to but not including
         * LastSdpField visits all eleven fields.
         */
        public static final int LastSdpField = 11;

    }

    public void copy(ISessionDescription sessionDescription) throws Exception;

    public void empty() throws Exception;

    /**
     * Returns a boolean result, where copy, empty and the setters return nothing.
     */
    public boolean parse(String sdp) throws Exception;

    public String format() throws Exception;

    public void setField(int field, String fieldValue) throws Exception;

    public String getField(int field) throws Exception;

    public void addTimeDescription(ITimeDescription timeDescription) throws Exception;

    public ITimeDescription getTimeDescription(int index) throws Exception;

    public void removeTimeDescription(ITimeDescription timeDescription)
            throws Exception;

    public int getTimeDescriptionCount() throws Exception;

    /**
     * Takes an attribute name and an index and returns an int; getAttribute and removeAttribute
     * also take int indexes.
     */
    public int findAttribute(String attribName, int index) throws Exception;

    public void appendAttribute(IAttribute attribute) throws Exception;

    /**
     * Unlike appendAttribute, the caller chooses where the attribute goes in the indexed list.
     */
    public void insertAttribute(IAttribute attribute, int position) throws Exception;

    public IAttribute getAttribute(int index) throws Exception;

    public void removeAttribute(int index) throws Exception;

    public int getAttribCount() throws Exception;

    public void addMediaDescription(IMediaDescription mediaDescription) throws Exception;

    public IMediaDescription getMediaDescription(int index) throws Exception;

    public void removeMediaDescription(IMediaDescription mediaDescription)
            throws Exception;

    public int getMediaDescriptionCount() throws Exception;
}
