package com.ericsson.icp.services.telephony.VoIP;

import com.ericsson.icp.services.telephony.ICall;

import java.util.Iterator;
import java.util.Vector;

/** Forwards hold state events of a call to the registered listeners.
 * 
 */
class VoipCallListenerList implements IVoipCallListener {
	/** 
	 * Constructor.
	 * @param c the call reported to the listeners
	 */
	public VoipCallListenerList(ICall c) {
		// Forwards hold and unhold events to every registered IVoipCallListener, always reporting
		// the call given here rather than the src argument.
		listeners = new Vector();
		this.mCall = c;
	};

	public void setAddress(int pointer) {
		mJniPointer = pointer;
	}
	/** 
	 * add listener to current list
	 * @param listener
	 * @throws Exception
	 */
	public void add(IVoipCallListener listener) throws Exception {
		// Vector keeps duplicates; a listener added twice is notified twice.
		if(!listeners.add(listener))
		{
			throw new Exception("add listener error");
		}
	}

	/** to remove listener from current list
	 * @param listener
	 * @throws Exception
	 */
	public void remove(IVoipCallListener listener) throws Exception {
		// Removes the first match only; an absent listener raises an exception.
		if (!listeners.remove(listener)) {
			throw new Exception("remove listener error");
		}
	}

	/** to check if current instance has no listener.
	 * @return true if list is empty.
	 */
	public boolean isEmpty() {
		return listeners.isEmpty();
	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.VoIP.IVoipCallListener#processCallOnHold(com.ericsson.icp.services.telephony.ICall)
	 */
	public void processCallOnHold(ICall src) {
		// A copy is iterated so listeners can change the list during notification.
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((IVoipCallListener) it.next()).processCallOnHold(this.mCall);
		}		
	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.VoIP.IVoipCallListener#processCallOffHold(com.ericsson.icp.services.telephony.ICall)
	 */
	public void processCallOffHold(ICall src) {
		Iterator it = new Vector(listeners).iterator();
		while(it.hasNext()) {
			((IVoipCallListener) it.next()).processCallOffHold(this.mCall);
		}
	}
	/** listener list*/
	private Vector listeners = null;
	/** JNI point*/
	private int mJniPointer = 0;
	/** current call.*/
	private ICall mCall = null;
}
