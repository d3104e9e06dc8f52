package com.ericsson.icp.services.telephony.VoIP;

import com.ericsson.icp.services.telephony.ICall;

/**
 * Call with hold control. Hold state changes arrive through IVoipCallListener, not ICallListener.
 */
public interface IVoipCall extends ICall {

	/**
	 * hold a call
	 * @throws Exception
	 */
	void hold()	throws Exception;

	/**
	 * unhold acall
	 * @throws Exception
	 */
	void unHold()  throws Exception;
	
	/**
	 * addListener, according to which, we can know whether the call is on hold or offhold
	 * @param listener
	 * @throws Exception
	 */
	void addVoipCallListener(IVoipCallListener listener) throws Exception;
	
	/**
	 * removeListerner
	 * @param listener
	 * @throws Exception
	 */
	void removeVoipCallListener(IVoipCallListener listener) throws Exception;
}
