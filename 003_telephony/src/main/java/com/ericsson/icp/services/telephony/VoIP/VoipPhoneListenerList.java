package com.ericsson.icp.services.telephony.VoIP;

import com.ericsson.icp.IListener;
import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.IPhoneListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

/** VoipPhoneListenerList class.
 * 
 */
class VoipPhoneListenerList implements IPhoneListener {
	
	/**
	 * Forwards incoming-call and error events from the native phone to every registered
	 * IPhoneListener.
	 */
	public VoipPhoneListenerList() {
		listeners = new Vector();
	};

	public void setAddress(int pointer) {
		mJniPointer = pointer;
	}

	/** to add listener to current list 
	 * @param listener
	 * @throws Exception
	 */
	public void add(IListener listener) throws Exception {
		// Duplicates are kept, so a listener added twice is notified twice.
		if(!listeners.add(listener))
		{
			throw new Exception("add listener error");
		}
	}
	/** to remove listener from current list
	 * @param listener
	 * @throws Exception
	 */
	public void remove(IListener listener) throws Exception {
		// Only the first match is removed; an absent listener throws.
		if (!listeners.remove(listener)) {
			throw new Exception("remove listener error");
		}
	}

	/** to check if current list is empty.
	 * @return true is current list is empty
	 */
	public boolean isEmpty() {
		return listeners.isEmpty();
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.IPhoneListener#processIncomingCall(com.ericsson.icp.services.telephony.ICall)
	 */
	public void processIncomingCall(ICall src) {
		// src is passed on unchanged. A copy is iterated so listeners may change the list during
		// dispatch.
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((IPhoneListener) it.next()).processIncomingCall(src);
		}		
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.IListener#processError(com.ericsson.icp.util.ErrorReason)
	 */
	public void processError(ErrorReason reason) {
		// no one will use this, it's dummy interface overloaded
	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.IListener#processError(long)
	 */
	public void processError(long hResult) {
		// Only this overload forwards errors. The cast keeps the low 32 bits of hResult, and every
		// entry must be an IPhoneListener.
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((IPhoneListener) it.next()).processError(new ErrorReason((int) hResult, HResult.getErrorMessage(hResult)));
		}
	}
	
	/** listeners list*/
	private Vector listeners = null;
	/** point to instances in C++*/ 
	private int mJniPointer = 0;
}
