package com.ericsson.icp;

import com.ericsson.icp.util.ErrorReason;

/**
 * base class for any listeners.
 * 
 * 
 */
public interface IListener {
    /**
     * Process the error.
     * 
     * @param result ErrorReason
     */
    public void processError(ErrorReason result);
}
