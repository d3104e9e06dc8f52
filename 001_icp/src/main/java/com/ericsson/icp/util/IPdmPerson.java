package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

/**
 * Fields come as add/get/del groups. The void getters hand back values through the caller-supplied
 * StringBuffer.
 */
public interface IPdmPerson extends IBase {

    public String getPdmPersonId() throws Exception;

    public void addOverridingWillingness(String arg0) throws Exception;

    public void getOverridingWillingness(StringBuffer arg0) throws Exception;

    public void delOverridingWillingness() throws Exception;

    public void addActivity(String arg0) throws Exception;

    public void getActivity(StringBuffer arg0) throws Exception;

    public void delActivity() throws Exception;

    public void addPlaceType(String arg0) throws Exception;

    public void getPlaceType(StringBuffer arg0) throws Exception;

    public void delPlaceType() throws Exception;

    public void addTimeOffset(String arg0) throws Exception;

    public void getTimeOffset(StringBuffer arg0) throws Exception;

    public void delTimeOffset() throws Exception;

    public void addMood(String arg0) throws Exception;

    public void getMood(StringBuffer arg0) throws Exception;

    public void delMood() throws Exception;

    public void addStatusIcon(String arg0) throws Exception;

    public void getStatusIcon(StringBuffer arg0) throws Exception;

    public void delStatusIcon() throws Exception;

    public void addClass(String arg0) throws Exception;

    /**
     * This overloads Object.getClass() rather than overriding it, because that method is final and
     * takes no arguments. Calling getClass() with no argument still returns the runtime class.
     */
    public void getClass(StringBuffer arg0) throws Exception;

    public void delClass() throws Exception;

    public void addGeopriv(String arg0, String arg1, String arg2, String arg3,
            String arg4) throws Exception;

    /**
     * The five- and seven-argument addGeopriv overloads pair with the getGeopriv overloads of the
     * same arity.
     */
    public void addGeopriv(String arg0, String arg1, String arg2, String arg3,
            String arg4, String arg5, String arg6) throws Exception;

    public void getGeopriv(StringBuffer arg0, StringBuffer arg1,
            StringBuffer arg2, StringBuffer arg3, StringBuffer arg4)
            throws Exception;

    public void getGeopriv(StringBuffer arg0, StringBuffer arg1,
            StringBuffer arg2, StringBuffer arg3, StringBuffer arg4,
            StringBuffer arg5, StringBuffer arg6) throws Exception;

    public void delGeopriv() throws Exception;

    /**
     * addNote takes two strings, and getNote takes two buffers in the same order.
     */
    public void addNote(String arg0, String arg1) throws Exception;

    public void getNote(StringBuffer arg0, StringBuffer arg1) throws Exception;

    public void delNote() throws Exception;

    public void addTimeStamp(String arg0) throws Exception;

    public void getTimeStamp(StringBuffer arg0) throws Exception;

    public void delTimeStamp() throws Exception;
}
