/*
 * Gives ICallListener an implementation whose call callbacks do nothing, so a subclass overrides
 * only the events it needs; processError is the only method here with a body.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.ICallListener;
import com.ericsson.icp.util.ErrorReason;

class CallListenerAdapter implements ICallListener {
	private int mJniPointer;
	public CallListenerAdapter(){
		
	}
	public void setAddress(int jniPointer) {
		mJniPointer = jniPointer;
	}	
	/**
	 * Prints the reason text; any Exception, such as one from a null reason, is caught and its
	 * message printed instead, so no Exception leaves this callback.
	 */
	public void processError(ErrorReason reason) {
		try {
			System.out.println(reason.getReasonString());
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}
	}

	public void processCallEnded(ICall call, int reason) {
	}

	public void processRemoteAlerting(ICall call) {
	}

	public void processInvitation(ICall call, String buddy) {
	}

	public void processCallConnected(ICall call, String buddy) {
	}

	public void processCallFailed(ICall call, String reasonText, int status) {
	}

	public void processAddUserAccepted(ICall call, String buddy) {
	}

	public void processAddUserRejected(ICall call, String buddy, int status) {
	}
}
