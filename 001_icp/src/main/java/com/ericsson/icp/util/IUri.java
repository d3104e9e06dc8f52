/*
 * Declares an object that reports a single URI string.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IUri extends IBase {

    public String getUri() throws Exception;

}
