/*
 * No-op base for IPoCCallListener: every callback has an empty body, so a subclass such as
 * PoCCallListener overrides only the events it handles.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.util.ErrorReason;

/**
 * Call Listener's adapter class
 * 
 */
class PoCCallListenerAdapter implements IPoCCallListener {

	private int mJniPointer;

	public PoCCallListenerAdapter() {

	}

	/**
	 * Stores the caller-supplied address in mJniPointer; after the no-argument constructor the
	 * field holds the int default of 0.
	 */
	public void setAddress(int address) {

		mJniPointer = address;
	}

	public void processError(ErrorReason reason) {
	}

	public void processTalkIdle(ICall call) {
	}

	public void processTalkingDenied(ICall call, int reasonCode,
			String reasonText) {

	}

	public void processStartTalking(ICall call) {
	}

	public void processStopTalking(ICall call, int reasonCode,
			String floorOwner) {
	}

	public void processStartListening(ICall call, String name) {
	}

	public void processMediaOnHold(ICall call) {
	}

	public void processMediaOffHold(ICall call) {
	}

	public void processJoinAccepted(ICall call) {

	}

	public void processJoinRejected(ICall call, int reasonCode) {

	}

	public void processConferenceStateEvent(ICall call, String uri,
			IPoCCallListener.IConferenceStatus status) {

	}
}
