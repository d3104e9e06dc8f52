/*
 * No-op IPhoneListener base: both callbacks are empty, so a subclass overrides only what it needs,
 * and setAddress records a caller-supplied address in mJniPointer.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.IPhoneListener;
import com.ericsson.icp.util.ErrorReason;

/**
 * Phone Listener's adapter class
 * 
 */
class PhoneListenerAdapter implements IPhoneListener {

	private int mJniPointer;

	public PhoneListenerAdapter() {

	}

	public void setAddress(int address) {

		mJniPointer = address;
	}

	public void processError(ErrorReason reason) {
	}

	public void processIncomingCall(ICall call) {
	}
}
