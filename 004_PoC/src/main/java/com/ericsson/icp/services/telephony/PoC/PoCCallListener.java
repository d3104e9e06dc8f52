/*
 * Concrete PoC call listener whose overrides only print two trace lines each to standard output:
 * the first reads "CallListener called from C++" and the second names the callback. No argument is
 * read and no state is kept, so it serves to trace which callbacks native code triggers.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.util.ErrorReason;

public class PoCCallListener extends PoCCallListenerAdapter {

	public void processError(ErrorReason reason) {

		System.out.println("CallListener called from C++");
		System.out.println("processError");
	}

	public void processTalkIdle(ICall call) {

		System.out.println("CallListener called from C++");
		System.out.println("processTalkIdle");
	}

	/**
	 * reasonCode and reasonText are ignored; only the callback name is printed.
	 */
	public void processTalkingDenied(ICall call, int reasonCode,
			String reasonText) {

		System.out.println("CallListener called from C++");
		System.out.println("processTalkingDenied");
	}

	public void processStartTalking(ICall call) {

		System.out.println("CallListener called from C++");
		System.out.println("processStartTalking");
	}

	/**
	 * floorOwner is not printed, so the trace does not show who holds the floor.
	 */
	public void processStopTalking(ICall call, int reasonCode, String floorOwner) {

		System.out.println("CallListener called from C++");
		System.out.println("processStopTalking");
	}

	public void processStartListening(ICall call, String name) {

		System.out.println("CallListener called from C++");
		System.out.println("processStartListening");
	}

	public void processMediaOnHold(ICall call) {

		System.out.println("CallListener called from C++");
		System.out.println("processMediaOnHold");
	}

	public void processMediaOffHold(ICall call) {

		System.out.println("CallListener called from C++");
		System.out.println("processMediaOffHold");
	}

	public void processJoinAccepted(ICall call) {

		System.out.println("CallListener called from C++");
		System.out.println("processJoinAccepted");
	}

	public void processJoinRejected(ICall call, int reasonCode) {

		System.out.println("CallListener called from C++");
		System.out.println("processJoinRejected");
	}

	/**
	 * Receives the ConferenceStatus that PoCCallListenerList builds from the native int status for
	 * each listener; it is not inspected here.
	 */
	public void processConferenceStateEvent(ICall call, String uri,
			IPoCCallListener.IConferenceStatus status) {

		System.out.println("CallListener called from C++");
		System.out.println("processConferenceStateEvent");
	}
	
}
