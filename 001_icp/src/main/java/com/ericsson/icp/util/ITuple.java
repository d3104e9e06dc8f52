package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface ITuple extends IBase {

    /**
     * These are plain int constants for setBasic and getBasic. Nothing in the types stops other
     * int values from being passed.
     */
    public static class Basic {

        public static final int Open = 0;
        public static final int Close = 1;

    }

    public String getTupleId() throws Exception;

    public void setBasic(int arg0) throws Exception;

    public int getBasic() throws Exception;

    public String getStatusExtension(String arg0) throws Exception;

    public void addStatusExtension(String arg0, String arg1) throws Exception;

    public void removeStatusExtension(String arg0) throws Exception;

    public void modifyStatusExtension(String arg0, String arg1)
            throws Exception;

    /**
     * setContact takes two strings and getContact returns both through two buffers. The contact
     * has no separate del method.
     */
    public void setContact(String arg0, String arg1) throws Exception;

    public void getContact(StringBuffer arg0, StringBuffer arg1)
            throws Exception;

    /**
     * Unlike the other getters, the first argument here is a plain String key, and only the second
     * argument is a buffer.
     */
    public void getNote(String arg0, StringBuffer arg1) throws Exception;

    public void addNote(String arg0, String arg1) throws Exception;

    public void removeNote(String arg0) throws Exception;

    public void modifyNote(String arg0, String arg1) throws Exception;

    public void setTimeStamp(String arg0) throws Exception;

    public String getTimeStamp() throws Exception;

    public String getExtension(String arg0) throws Exception;

    public void addExtension(String arg0, String arg1) throws Exception;

    public void removeExtension(String arg0) throws Exception;

    public void modifyExtension(String arg0, String arg1) throws Exception;

    public void addRegistrationState(String arg0) throws Exception;

    public void getRegistrationState(StringBuffer arg0) throws Exception;

    public void delRegistrationState() throws Exception;

    public void addBarringState(String arg0) throws Exception;

    public void getBarringState(StringBuffer arg0) throws Exception;

    public void delBarringState() throws Exception;

    public void addWillingness(String arg0) throws Exception;

    public void getWillingness(StringBuffer arg0) throws Exception;

    public void delWillingness() throws Exception;

    public void addStatusIcon(String arg0) throws Exception;

    public void getStatusIcon(StringBuffer arg0) throws Exception;

    public void delStatusIcon() throws Exception;

    public void addSessionParticipation(String arg0) throws Exception;

    public void getSessionParticipation(StringBuffer arg0) throws Exception;

    public void delSessionParticipation() throws Exception;

    /**
     * addServiceDescription takes three values, and getServiceDescription reads them back through
     * three buffers in the same order.
     */
    public void addServiceDescription(String arg0, String arg1, String arg2)
            throws Exception;

    public void getServiceDescription(StringBuffer arg0, StringBuffer arg1,
            StringBuffer arg2) throws Exception;

    public void delServiceDescription() throws Exception;

    public void addClass(String arg0) throws Exception;

    /**
     * This overloads Object.getClass() rather than replacing it, because that method is final and
     * takes no arguments.
     */
    public void getClass(StringBuffer arg0) throws Exception;

    public void delClass() throws Exception;

    public void addDeviceID(String arg0) throws Exception;

    public void getDeviceID(StringBuffer arg0) throws Exception;

    public void delDeviceID() throws Exception;
}
