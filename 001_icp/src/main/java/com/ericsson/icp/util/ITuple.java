/*
 * Declares a tuple that has a read-only ID, an int basic state, and several named values stored as
 * strings. Status extensions, extensions and notes are keyed by a name string and changed through
 * add, remove and modify. The other data uses add, get and del groups of calls, whose getters fill
 * caller-created StringBuffer arguments, so a caller must create each buffer before reading.
 * Contact and time stamp are set directly instead of added. Every method declares throws
 * Exception.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface ITuple extends IBase {

    /**
     * Int values for setBasic and getBasic: Open is 0 and Close is 1.
     */
    public static class Basic {

        public static final int Open = 0;
        public static final int Close = 1;

    }

    public String getTupleId() throws Exception;

    public void setBasic(int basic) throws Exception;

    public int getBasic() throws Exception;

    public String getStatusExtension(String name) throws Exception;

    public void addStatusExtension(String name, String value) throws Exception;

    public void removeStatusExtension(String name) throws Exception;

    public void modifyStatusExtension(String name, String value)
            throws Exception;

    /**
     * Contact and priority are set as one pair, and getContact fills two buffers in the same
     * order.
     */
    public void setContact(String contact, String priority) throws Exception;

    public void getContact(StringBuffer contact, StringBuffer priority)
            throws Exception;

    /**
     * Writes the note into a buffer instead of returning it, unlike getStatusExtension and
     * getExtension, which return strings.
     */
    public void getNote(String name, StringBuffer note) throws Exception;

    public void addNote(String name, String note) throws Exception;

    public void removeNote(String name) throws Exception;

    public void modifyNote(String name, String value) throws Exception;

    public void setTimeStamp(String timestamp) throws Exception;

    public String getTimeStamp() throws Exception;

    public String getExtension(String name) throws Exception;

    public void addExtension(String name, String value) throws Exception;

    public void removeExtension(String name) throws Exception;

    public void modifyExtension(String name, String value) throws Exception;

    public void addRegistrationState(String state) throws Exception;

    public void getRegistrationState(StringBuffer state) throws Exception;

    public void delRegistrationState() throws Exception;

    public void addBarringState(String state) throws Exception;

    public void getBarringState(StringBuffer state) throws Exception;

    public void delBarringState() throws Exception;

    public void addWillingness(String willingness) throws Exception;

    public void getWillingness(StringBuffer willingness) throws Exception;

    public void delWillingness() throws Exception;

    public void addStatusIcon(String statusIcon) throws Exception;

    public void getStatusIcon(StringBuffer statusIcon) throws Exception;

    public void delStatusIcon() throws Exception;

    public void addSessionParticipation(String sessionParticipation) throws Exception;

    public void getSessionParticipation(StringBuffer sessionParticipation) throws Exception;

    public void delSessionParticipation() throws Exception;

    /**
     * Takes three strings at once; getServiceDescription fills three buffers in the same order:
     * id, version, description.
     */
    public void addServiceDescription(String id, String version, String description)
            throws Exception;

    public void getServiceDescription(StringBuffer id, StringBuffer version,
            StringBuffer description) throws Exception;

    public void delServiceDescription() throws Exception;

    public void addClass(String serviceClass) throws Exception;

    /**
     * Overloads Object.getClass with a StringBuffer parameter; the no-argument getClass is still
     * Object's final method.
     */
    public void getClass(StringBuffer serviceClass) throws Exception;

    public void delClass() throws Exception;

    public void addDeviceID(String id) throws Exception;

    public void getDeviceID(StringBuffer id) throws Exception;

    public void delDeviceID() throws Exception;
}
