/*
 * Fans call events out to a set of ICallListener objects tied to one ICall: the constructor stores
 * the call and an empty Vector, add and remove change the set, and each process method forwards
 * its event to every registered listener in registration order. Dispatch iterates over a copy of
 * the Vector, so a listener that adds or removes listeners while being notified changes only later
 * dispatches. processError(long) turns a numeric code into an ErrorReason, while
 * processError(ErrorReason) does nothing.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IListener;
import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.ICallListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class CallListenerList implements ICallListener {
	
	public void processError(long errorCode) {
		Vector listenersToCall = new Vector(listeners);
		Iterator iter = listenersToCall.iterator();
		while (iter.hasNext()) {
			IListener listener = (IListener) iter.next();
			// A fresh ErrorReason is built for each listener; the cast keeps only the low 32 bits,
			// e.g. 0x100000005L becomes 5, while the message is looked up from the full long
			// value.
			ErrorReason reason = new ErrorReason((int)errorCode, HResult.getErrorMessage(errorCode));
			listener.processError(reason);
		}
	}
	
	public void processError(ErrorReason reason) {

	}

	public void processCallEnded(ICall call, int status) {
		Vector listenersToCall = new Vector(listeners);
		Iterator iter = listenersToCall.iterator();
		while (iter.hasNext()) {
			ICallListener listener = (ICallListener) iter.next();
			// Listeners always receive the ICall given to the constructor, whatever call
			// argument arrives.
			listener.processCallEnded(mCall, status);
		}
	}

	public void processRemoteAlerting(ICall call) {
		Vector listenersToCall = new Vector(listeners);
		Iterator iter = listenersToCall.iterator();
		while (iter.hasNext()) {
			ICallListener listener = (ICallListener) iter.next();
			listener.processRemoteAlerting(mCall);
		}
    }

	public void processInvitation(ICall call, String buddy) {
		Vector listenersToCall = new Vector(listeners);
		Iterator iter = listenersToCall.iterator();
		while (iter.hasNext()) {
			ICallListener listener = (ICallListener) iter.next();
			listener.processInvitation(mCall, buddy);
		}
    }

	public void processCallConnected(ICall call, String buddy) {
		Vector listenersToCall = new Vector(listeners);
		Iterator iter = listenersToCall.iterator();
		while (iter.hasNext()) {
			ICallListener listener = (ICallListener) iter.next();
			listener.processCallConnected(mCall, buddy);
		}
    }

	public void processCallFailed(ICall call, String reasonText, int status) {
		Vector listenersToCall = new Vector(listeners);
		Iterator iter = listenersToCall.iterator();
		while (iter.hasNext()) {
			ICallListener listener = (ICallListener) iter.next();
			listener.processCallFailed(mCall, reasonText, status);
		}
    }

	public void processAddUserAccepted(ICall call, String buddy) {
		Vector listenersToCall = new Vector(listeners);
		Iterator iter = listenersToCall.iterator();
		while (iter.hasNext()) {
			ICallListener listener = (ICallListener) iter.next();
			listener.processAddUserAccepted(mCall, buddy);
		}
    }

	public void processAddUserRejected(ICall call, String buddy, int status) {
		Vector listenersToCall = new Vector(listeners);
		Iterator iter = listenersToCall.iterator();
		while (iter.hasNext()) {
			ICallListener listener = (ICallListener) iter.next();
			listener.processAddUserRejected(mCall, buddy, status);
		}
    }
	
	public CallListenerList(ICall call) {
		listeners = new Vector();
		mCall = call;
	}
	
	public void setAddress(int callAddress) {
		mJniPointer = callAddress;
	}
	
	/**
	 * Vector accepts duplicates, so a listener added twice is notified twice for each event.
	 */
	public void add(ICallListener listener) throws Exception {
		if (listeners == null) {
			return;
		}
		if (!listeners.add(listener)) {
			throw new Exception("add listener error");
		}
	}

	/**
	 * Removes only the first entry equal to the listener; a listener that is not present makes
	 * remove return false, and an Exception is thrown.
	 */
	public void remove(ICallListener listener) throws Exception {
		if (listeners == null) {
			return;
		}
		if (!listeners.remove(listener)) {
			throw new Exception("remove listener error");
		}
	}
	
	/**
	 * Returns false when no Vector exists, and otherwise whether it holds no listeners.
	 */
	public boolean isEmpty() {
		if (listeners == null){
			return false;
		}
		return listeners.isEmpty();
	}


	private Vector listeners = null;
	private int mJniPointer = 0;
	private ICall mCall = null;
}
