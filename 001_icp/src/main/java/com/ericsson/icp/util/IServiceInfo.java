/*
 * Declares read-only access to a service's ID, its name and a boolean active flag.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IServiceInfo extends IBase {

    public String getServiceId() throws Exception;

    public String getServiceName() throws Exception;

    public boolean getIsActive() throws Exception;
}
