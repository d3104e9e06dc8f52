/*
 * Declares a device record whose data is handled in add, get and del groups of calls, next to a
 * read-only ID from getPdmDeviceId. Get calls return void and fill StringBuffer arguments that the
 * caller must create first. Every method declares throws Exception.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IPdmDevice extends IBase {

    public String getPdmDeviceId() throws Exception;

    public void addNetworks(String networks) throws Exception;

    public void getNetworks(StringBuffer networks) throws Exception;

    public void delNetworks() throws Exception;

    public void addGeopriv(String locationInfo, String usageRules,
            String retransmissionAllowed, String retentionExpiry, String gml) throws Exception;

    /**
     * Takes the same five Geopriv values as the shorter form, plus rsStr and rdStr; the
     * seven-buffer getGeopriv reads back the same set.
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

    public void addDeviceID(String deviceID) throws Exception;

    public void getDeviceID(StringBuffer deviceID) throws Exception;

    public void delDeviceID() throws Exception;

    public void addTimeStamp(String timeStamp) throws Exception;

    public void getTimeStamp(StringBuffer timeStamp) throws Exception;

    public void delTimeStamp() throws Exception;
}
