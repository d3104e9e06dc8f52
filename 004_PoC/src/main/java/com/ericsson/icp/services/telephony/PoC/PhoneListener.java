/*
 * Concrete phone listener whose two callbacks only print trace lines to standard output,
 * overriding the empty adapter methods; it keeps no state of its own.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.util.ErrorReason;

public class PhoneListener extends PhoneListenerAdapter {

	public void processError(ErrorReason reason) {

		System.out.println("PhoneListener called from C++");
		System.out.println("processError");
	}

	public void processIncomingCall(ICall call) {

		System.out.println("PhoneListener called from C++");
		System.out.println("processIncomingCall");
	}
}
