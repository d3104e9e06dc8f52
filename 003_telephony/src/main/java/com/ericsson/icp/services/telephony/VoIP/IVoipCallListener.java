package com.ericsson.icp.services.telephony.VoIP;

import com.ericsson.icp.services.telephony.ICall;

/**
 * Receives hold state changes for one call.
 */
public interface IVoipCallListener {
	/** processCallOnHold.
	 * @param src		the pointer of ICall.
	 */
	void processCallOnHold(ICall src);

	/** processCallOffHold.
	 * @param src 		the pointer of ICall.
	 */
	void processCallOffHold(ICall src);
}
