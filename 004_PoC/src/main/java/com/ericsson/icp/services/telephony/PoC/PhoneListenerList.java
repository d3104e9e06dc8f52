/*
 * Lets one object stand in for many IPhoneListener instances by forwarding each event to every
 * listener in a Vector. Each callback iterates over a copy of the Vector, so a listener that adds
 * or removes listeners during a callback does not break the loop; the change takes effect from the
 * next event. isEmpty lets the owner decide when to unregister the list.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IListener;
import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.IPhoneListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

/**
 * Phone Listener List
 * 
 */
class PhoneListenerList implements IPhoneListener {

	private Vector listeners = null;

	private int mJniPointer = 0;

	/**
	 * Each listener gets a fresh ErrorReason; the int cast keeps only the low 32 bits, so errCode
	 * 0x100000005 reaches listeners as code 5 while the message is built from the full long value.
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

	public void processIncomingCall(ICall call) {

		Iterator itr = (new Vector(listeners)).iterator();

		while (itr.hasNext()) {

			((IPhoneListener) (itr.next())).processIncomingCall(call);
		}
	}

	public PhoneListenerList() {

		listeners = new Vector();
	}

	public void setAddress(int address) {

		mJniPointer = address;
	}

	/**
	 * Duplicates are kept. remove drops only the first matching entry and throws if the listener
	 * is absent.
	 */
	public void add(IPhoneListener listener) throws Exception {

		if (listeners == null) {
			return;
		}

		if (false == listeners.add(listener)) {

			throw new Exception("add listener error");
		}
	}

	public void remove(IPhoneListener listener) throws Exception {

		if (listeners == null) {

			return;
		}

		if (false == listeners.remove(listener)) {

			throw new Exception("remove listener error");
		}
	}

	public boolean isEmpty() {

		if (listeners == null) {

			return false;
		}

		return listeners.isEmpty();
	}
}
