/*
 * Wraps one native phone object by int handle, following the same pattern as VoipCall: a zero
 * handle makes every method except isValid throw, phone listeners are gathered into one
 * VoipPhoneListenerList registered natively on the first add and unregistered when emptied or on
 * release, and createCall turns each new native call handle into a VoipCall.
 */
package com.ericsson.icp.services.telephony.VoIP;

import com.ericsson.icp.IBase;
import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.IPhoneListener;

class VoipPhone implements IVoipPhone {

	VoipPhone(int p) {
		mJniPointer = p;
	}

	public String getObjectName() throws Exception {
		if (isValid() != true) {
			throw new Exception("This instance is invalid");
		}
		return "IVoipPhone";
	}

	public void release() throws Exception {
		if (isValid() != true) {
			throw new Exception("This instance is invalid");
		}
		if (listenerList != null) {
			removeListener0(listenerList);
			listenerList = null;
		}
		release0();
	}

	public IBase duplicate() throws Exception {
		if (isValid() != true) {
			throw new Exception("This instance is invalid");
		}

		// clone0 returns a new handle, with zero meaning failure; the copy starts without a
		// listener list.
		int p = clone0();
		if (p == 0) {
			throw new Exception("Can not duplicate this intance");
		}
		return new VoipPhone(p);
	}

	public boolean isValid() {
		if (mJniPointer == 0) {
			return false;
		}
		else {
			return true;
		}
	}

	public void addListener(IPhoneListener listener) throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		if (listener == null) {
			throw new Exception("invalid argument");
		}
		if (listenerList == null) {
			// Unlike the call lists, this one holds no call object, so incoming-call events are
			// forwarded with the src the native side supplies.
			listenerList = new VoipPhoneListenerList();
			listenerList.add(listener);
			int ret = addListener0(listenerList);
			listenerList.setAddress(ret);
		} else {
			listenerList.add(listener);
		}
	}

	public void removeListener(IPhoneListener listener) throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		if (listener == null) {
			return;
		}// do nothing
		if (listenerList == null) {
			return;
		}// do nothing

		// A listener that was never added throws here and leaves the list registered.
		listenerList.remove(listener);
		if (listenerList.isEmpty()) {// to release this listenerlist
			removeListener0(listenerList);
			listenerList = null;
		}

	}

	public ICall createCall() throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		// Each created call gets its own native handle and a fresh VoipCall with no listeners;
		// zero means creation failed.
		int p = createCall0();

		if (p == 0) {
			throw new Exception("creat object error");
		}
		return new VoipCall(p);
	}

	static {
		System.loadLibrary(Messages.getString("VoipJNILibrary0"));
	}

	private native int createCall0();

	private native int addListener0(IPhoneListener listener);

	private native long removeListener0(IPhoneListener listener);

	private native void release0();

	private native int clone0();

	private volatile int mJniPointer = 0;

	private VoipPhoneListenerList listenerList = null;

}
