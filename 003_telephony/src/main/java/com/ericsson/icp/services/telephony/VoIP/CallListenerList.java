/*
 * Fans each call event coming from the native layer out to every ICallListener registered on one
 * VoipCall. VoipCall creates one instance with its first listener, hands it to the native side as
 * a single listener, and drops it once the last listener is removed. Each callback walks a copy of
 * the list, so a listener that adds or removes listeners while being notified changes only later
 * events, not the loop in progress.
 */
package com.ericsson.icp.services.telephony.VoIP;

import com.ericsson.icp.IListener;
import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.ICallListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class CallListenerList implements ICallListener {

	/**
	 * The call given here replaces the src argument in every forwarded event, so listeners always
	 * receive this Java wrapper rather than whatever src the native side passes in.
	 */
	public CallListenerList(ICall c) {
		listeners = new Vector();
		this.mCall = c;
	};
	
	public void setAddress(int pointer) {
		mJniPointer = pointer;
	}
	
	/** add listener to current list
	 * @param listener
	 * @throws Exception
	 */
	public void add(IListener listener) throws Exception {
		// Entries are cast to ICallListener when events are dispatched, so only such listeners
		// belong here; the same listener added twice is held twice and notified twice.
		if(!listeners.add(listener))
		{
			throw new Exception("add listener error");
		}
	}
	/** remove listener to current list
	 * @param listener
	 * @throws Exception
	 */
	public void remove(IListener listener) throws Exception {
		// Removes one occurrence matched by equals; a listener that is not present makes this
		// throw, and VoipCall.removeListener passes that on to its caller.
		if (!listeners.remove(listener)) {
			throw new Exception("remove listener error");
		}
	}
	/** to check if the list is empty
	 * @return true if current instance has no listener. 
	 */
	public boolean isEmpty() {
		return listeners.isEmpty();
	}

	public void processCallEnded(ICall src, int reason) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((ICallListener) it.next()).processCallEnded(this.mCall, reason);
		}		
	}

	public void processRemoteAlerting(ICall src) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((ICallListener) it.next()).processRemoteAlerting(this.mCall);
		}		
	}

	public void processInvitation(ICall src, String from) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((ICallListener) it.next()).processInvitation(this.mCall, from);
		}		
	}

	public void processCallConnected(ICall src, String sessionState) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((ICallListener) it.next()).processCallConnected(this.mCall, sessionState);
		}
	}

	public void processCallFailed(ICall src, String reason, int errorCode) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((ICallListener) it.next()).processCallFailed(this.mCall, reason, errorCode);
		}		
	}

	public void processAddUserAccepted(ICall src, String uid) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((ICallListener) it.next()).processAddUserAccepted(this.mCall, uid);
		}		
	}

	public void processAddUserRejected(ICall src, String uid, int errorCode) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((ICallListener) it.next()).processAddUserRejected(this.mCall, uid, errorCode);
		}		
	}

	/**
	 * Wraps the raw native result code in a new ErrorReason for each listener; the int cast keeps
	 * only the low 32 bits, while the message is looked up from the full long value.
	 */
	public void processError(long hResult) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((ICallListener) it.next()).processError(new ErrorReason((int) hResult, HResult.getErrorMessage(hResult)));
		}
	}

	public void processError(ErrorReason reason) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((ICallListener) it.next()).processError(reason);
		}
	}
	private Vector listeners = null;
	private int mJniPointer = 0;
	private ICall mCall = null;
}
