package com.ericsson.icp.services.telephony;

import com.ericsson.icp.IListener;

/**
 * telephone request callback interface.
 *  
 */

public interface IPhoneListener extends IListener {
	/**
	 * new call call in.
	 * 
	 * @param src , the new call.
	 */
    public void processIncomingCall(ICall src);
}
