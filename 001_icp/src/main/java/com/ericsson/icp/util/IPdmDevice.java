package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

/**
 * Fields come as add/get/del groups. The get methods return void, so each value comes back through
 * the caller-supplied StringBuffer.
 */
public interface IPdmDevice extends IBase {

    public String getPdmDeviceId() throws Exception;

    public void addNetworks(String arg0) throws Exception;

    public void getNetworks(StringBuffer arg0) throws Exception;

    public void delNetworks() throws Exception;

    public void addGeopriv(String arg0, String arg1, String arg2, String arg3,
            String arg4) throws Exception;

    /**
     * This is the seven-value form of addGeopriv. The two getGeopriv overloads below take the same
     * five or seven values, as buffers.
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

    public void addDeviceID(String arg0) throws Exception;

    public void getDeviceID(StringBuffer arg0) throws Exception;

    public void delDeviceID() throws Exception;

    public void addTimeStamp(String arg0) throws Exception;

    public void getTimeStamp(StringBuffer arg0) throws Exception;

    public void delTimeStamp() throws Exception;
}
