/*
 * Lets one object stand in natively for all PoC call listeners of a call: PoCCall registers it
 * once, and each callback copies the Vector and forwards the event to every listener. Every
 * forwarding callback passes mCall, the call given at construction, rather than its own call
 * argument, so listeners see the PoCCall wrapper that owns the list. PoCCall uses add, remove and
 * isEmpty to decide when to register and unregister the list.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IListener;
import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

/**
 * Call Listener List
 * 
 */
class PoCCallListenerList implements IPoCCallListener {

	private Vector listeners = null;

	private int mJniPointer = 0;

	/**
	 * The call reported to listeners; set once in the constructor.
	 */
	private ICall mCall = null;

	/**
	 * Each listener gets a fresh ErrorReason; the int cast keeps only the low 32 bits, so errCode
	 * 0x100000007 reaches listeners as code 7 while the message comes from the full value.
	 */
	public void processError(long errCode) {

		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IListener) (itr.next())).processError(new ErrorReason(
					(int) errCode, HResult.getErrorMessage(errCode)));
		}
	}

	public void processError(ErrorReason reason) {
	}

	public void processTalkIdle(ICall call) {

		// Iterating a copy lets a listener add or remove listeners inside the callback without a
		// ConcurrentModificationException; such changes apply from the next event on.
		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPoCCallListener) (itr.next())).processTalkIdle(mCall);

		}
	}

	public void processTalkingDenied(ICall call, int reasonCode,
			String reasonText) {
		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPoCCallListener) (itr.next())).processTalkingDenied(mCall,
					reasonCode, reasonText);
		}
	}

	public void processStartTalking(ICall call) {
		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPoCCallListener) (itr.next())).processStartTalking(mCall);
		}
	}

	public void processStopTalking(ICall call, int reasonCode, String floorOwner) {
		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPoCCallListener) (itr.next())).processStopTalking(mCall,
					reasonCode, floorOwner);
		}
	}

	public void processStartListening(ICall call, String name) {
		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPoCCallListener) (itr.next())).processStartListening(mCall, name);
		}
	}

	public void processMediaOnHold(ICall call) {
		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPoCCallListener) (itr.next())).processMediaOnHold(mCall);
		}
	}

	public void processMediaOffHold(ICall call) {

		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPoCCallListener) (itr.next())).processMediaOffHold(mCall);
		}
	}

	public void processJoinAccepted(ICall call) {

		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPoCCallListener) (itr.next())).processJoinAccepted(mCall);
		}
	}

	public void processJoinRejected(ICall call, int reasonCode) {

		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPoCCallListener) (itr.next())).processJoinRejected(mCall,
					reasonCode);
		}
	}

	public void processConferenceStateEvent(ICall call, String uri,
			IPoCCallListener.IConferenceStatus status) {

	}

	/**
	 * Native code delivers the status as an int; a new ConferenceStatus is built for each
	 * listener, so no two listeners share a status object.
	 */
	public void processConferenceStateEvent(ICall call, String uri, int status) {

		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			ConferenceStatus tempStatus = new ConferenceStatus(status);
			((IPoCCallListener) (itr.next())).processConferenceStateEvent(mCall,
					uri, tempStatus);
		}
	}
	
	/**
	 * PoCCall passes itself here, and that is the call every listener later receives.
	 */
	public PoCCallListenerList(ICall call) {

		listeners = new Vector();

		mCall = call;
	}

	public void setAddress(int address) {

		mJniPointer = address;
	}

	/**
	 * Duplicates are kept. remove drops only the first matching entry and throws if the listener
	 * is absent.
	 */
	public void add(IPoCCallListener listener) throws Exception {

		if (listeners == null) {
			return;
		}

		if (false == listeners.add(listener)) {

			throw new Exception("add listener error");
		}
	}

	public void remove(IPoCCallListener listener) throws Exception {

		if (listeners == null) {

			return;
		}

		if (false == listeners.remove(listener)) {

			throw new Exception("remove listener error");
		}
	}

	/**
	 * PoCCall unregisters the list natively when this returns true after a remove.
	 */
	public boolean isEmpty() {

		if (listeners == null) {

			return false;
		}

		return listeners.isEmpty();
	}
}
