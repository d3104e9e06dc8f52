/*
 * Declares a read-only view of an ID, an event, a status and a URI, each returned as a string.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IWatcher extends IBase {

    public String getId() throws Exception;

    public String getEvent() throws Exception;

    public String getStatus() throws Exception;

    public String getUri() throws Exception;
}
