/*
 * Prints trace output for call events: each override writes the same fixed first line and then the
 * callback's name to standard output, and reads none of its arguments.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.util.ErrorReason;

public class CallListener extends CallListenerAdapter{ 
	
	/**
	 * Overrides the adapter's processError, so the reason string that the adapter printed is no
	 * longer shown here.
	 */
	public void processError(ErrorReason reason) {
		System.out.println("CallListener called from C++");
		System.out.println("processError");
	}

	/**
	 * The end code is dropped; only the callback name reaches the output.
	 */
	public void processCallEnded(ICall call, int code) {
		System.out.println("CallListener called from C++");
		System.out.println("processCallEnded");
	}

	/**
	 * Each method below repeats the same two-line pattern, so the second printed line is what
	 * tells which event fired.
	 */
	public void processRemoteAlerting(ICall call) {
		System.out.println("CallListener called from C++");
		System.out.println("processRemoteAlerting");
    }

	public void processInvitation(ICall call, String buddy) {
		System.out.println("CallListener called from C++");
		System.out.println("processInvitation");
    }

	public void processCallConnected(ICall call, String buddy) {
		System.out.println("CallListener called from C++");
		System.out.println("processCallConnected");
    }

	public void processCallFailed(ICall call, String reasonText, int status) {
		System.out.println("CallListener called from C++");
		System.out.println("processCallFailed");
    }

	public void processAddUserAccepted(ICall call, String buddy) {
		System.out.println("CallListener called from C++");
		System.out.println("processAddUserAccepted");
    }

	public void processAddUserRejected(ICall call, String buddy, int status) {
		System.out.println("CallListener called from C++");
		System.out.println("processAddUserRejected");
    }
}
