/*
 * Declares a person record whose data is handled in add, get and del groups of calls, each taking
 * or filling strings, next to a read-only ID from getPdmPersonId. Get calls return void and write
 * into StringBuffer arguments, so the caller creates each buffer before the call and reads it
 * afterwards. Geopriv comes in a five-value and a seven-value form, and notes carry a language
 * string beside the text. Every method declares throws Exception.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IPdmPerson extends IBase {

    public String getPdmPersonId() throws Exception;

    public void addOverridingWillingness(String willingness) throws Exception;

    public void getOverridingWillingness(StringBuffer willingness) throws Exception;

    public void delOverridingWillingness() throws Exception;

    public void addActivity(String activity) throws Exception;

    public void getActivity(StringBuffer activity) throws Exception;

    public void delActivity() throws Exception;

    public void addPlaceType(String placeType) throws Exception;

    public void getPlaceType(StringBuffer placeType) throws Exception;

    public void delPlaceType() throws Exception;

    public void addTimeOffset(String timeOffset) throws Exception;

    public void getTimeOffset(StringBuffer timeOffset) throws Exception;

    public void delTimeOffset() throws Exception;

    public void addMood(String mood) throws Exception;

    public void getMood(StringBuffer mood) throws Exception;

    public void delMood() throws Exception;

    public void addStatusIcon(String statusIcon) throws Exception;

    public void getStatusIcon(StringBuffer statusIcon) throws Exception;

    public void delStatusIcon() throws Exception;

    public void addClass(String personClass) throws Exception;

    /**
     * Overloads Object.getClass by taking a StringBuffer; the no-argument getClass is still the
     * final method inherited from Object and returns the runtime class.
     */
    public void getClass(StringBuffer personClass) throws Exception;

    public void delClass() throws Exception;

    public void addGeopriv(String locationInfo, String usageRules,
            String retransmissionAllowed, String retentionExpiry, String gml) throws Exception;

    /**
     * Extends the five-value form with rsStr and rdStr; the matching getGeopriv fills seven
     * buffers in the same order.
     */
    public void addGeopriv(String locationInfo, String usageRules,
            String retransmissionAllowed, String retentionExpiry, String gml, String rsStr,
            String rdStr) throws Exception;

    public void getGeopriv(StringBuffer locationInfo, StringBuffer usageRules,
            StringBuffer retransmissionAllowed, StringBuffer retentionExpiry, StringBuffer gml)
            throws Exception;

    public void getGeopriv(StringBuffer locationInfo, StringBuffer usageRules,
            StringBuffer retransmissionAllowed, StringBuffer retentionExpiry, StringBuffer gml,
            StringBuffer rsStr, StringBuffer rdStr) throws Exception;

    public void delGeopriv() throws Exception;

    public void addNote(String lang, String note) throws Exception;

    /**
     * Fills two buffers, one for the language and one for the note text, matching the two strings
     * given to addNote.
     */
    public void getNote(StringBuffer lang, StringBuffer note) throws Exception;

    public void delNote() throws Exception;

    public void addTimeStamp(String timeStamp) throws Exception;

    public void getTimeStamp(StringBuffer timeStamp) throws Exception;

    public void delTimeStamp() throws Exception;
}
