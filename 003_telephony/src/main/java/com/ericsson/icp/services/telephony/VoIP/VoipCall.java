/*
 * Wraps one native call object, identified by an int handle, behind the IVoipCall interface. Every
 * public method except isValid first requires a nonzero handle, then calls a matching native
 * method; native results are codes where 0 means success and any other value becomes an Exception
 * carrying the HResult message. Listeners are kept in two Java-side lists, one for call events and
 * one for hold events. Each list is registered with the native side as a single listener when its
 * first member arrives, and unregistered when its last member leaves or the call is released.
 */
package com.ericsson.icp.services.telephony.VoIP;

import com.ericsson.icp.IBase;
import com.ericsson.icp.services.telephony.ICallListener;
import com.ericsson.icp.util.HResult;

/** Jni implements of IVoipCall
 * 
 */

class VoipCall implements IVoipCall {

	/** constructor
	 * @param p
	 * 		the c++ dynamic alocation address
	 */
	VoipCall(int p) {
		// The handle is stored as given; a zero handle makes every public method except isValid
		// throw.
		mJniPointer = p;
	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.IBase#getObjectName()
	 */
	public String getObjectName() throws Exception {
		if (isValid() != true) {
			throw new Exception("This instance is invalid");
		}
		return "IVoipCall";
	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.IBase#release()
	 */
	public void release() throws Exception {
		if (isValid() != true) {
			throw new Exception("This instance is invalid");
		}
		// Both listener lists are unregistered and set to null before release0 runs as the last
		// step, so a later add would start and register a new list.
		if (voipCallListenerList != null) {
			removeVoipCallListener0(voipCallListenerList);
			voipCallListenerList = null;
		}
		if (callListenerList != null) {
			removeListener0(callListenerList);
			callListenerList = null;
		}

		release0();
	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.IBase#duplicate()
	 */
	public IBase duplicate() throws Exception {
		if (isValid() != true) {
			throw new Exception("This instance is invalid");
		}

		// clone0 yields a fresh native handle, with zero meaning failure. The copy starts with no
		// listener lists of its own, so listeners registered on this instance are not carried
		// over.
		int p = clone0();
		if (p == 0) {
			throw new Exception("Can not duplicate this intance");
		}
		return new VoipCall(p);
	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.IBase#isValid()
	 */
	public boolean isValid() {
		if (mJniPointer == 0) {
			return false;
		}
		else {
			return true;
		}
	}
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.VoIP.IVoipCall#hold()
	 */
	public void hold() throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		long ret = hold0();

		if (ret != 0) {
			throw new Exception(HResult.getErrorMessage(ret));
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.VoIP.IVoipCall#unHold()
	 */
	public void unHold() throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		long ret = unHold0();
		if (ret != 0) {
			throw new Exception(HResult.getErrorMessage(ret));
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.VoIP.IVoipCall#addVoipCallListener(com.ericsson.icp.services.telephony.VoIP.IVoipCallListener)
	 */
	public void addVoipCallListener(IVoipCallListener listener)
			throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		// First listener: the list is created, filled, then registered once through
		// addVoipCallListener0, whose int result is kept in the list via setAddress. Later
		// listeners only join the Java list, with no further native call.
		if (voipCallListenerList == null) {
			voipCallListenerList = new VoipCallListenerList(this);
			voipCallListenerList.add(listener);
			int ret = addVoipCallListener0(voipCallListenerList);
			voipCallListenerList.setAddress(ret);
		} else {
			voipCallListenerList.add(listener);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.VoIP.IVoipCall#removeVoipCallListener(com.ericsson.icp.services.telephony.VoIP.IVoipCallListener)
	 */
	public void removeVoipCallListener(IVoipCallListener listener)
			throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		// A null listener or a missing list returns silently, but a listener that was never added
		// makes remove throw.
		if (listener == null) {
			return;
		}// do nothing
		if (voipCallListenerList == null) {
			return;
		}// do nothing

		voipCallListenerList.remove(listener);
		// Once empty, the list is unregistered and dropped, so the next addVoipCallListener builds
		// a new list and registers it again.
		if (voipCallListenerList.isEmpty()) {// to release this listenerlist
			removeVoipCallListener0(voipCallListenerList);
			voipCallListenerList = null;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#startCall(java.lang.String)
	 */
	public void startCall(String target) throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		// The target string goes to the native side unchanged; nothing here checks it for null or
		// format.
		long ret = startCall0(target);
		if (ret != 0) {
			throw new Exception(HResult.getErrorMessage(ret));
		}

	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#alert()
	 */
	public void alert() throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		long ret = alert0();
		if (ret != 0) {
			throw new Exception(HResult.getErrorMessage(ret));
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#acceptCall()
	 */
	public void acceptCall() throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		long ret = acceptCall0();
		if (ret != 0) {
			throw new Exception(HResult.getErrorMessage(ret));
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#rejectCall()
	 */
	public void rejectCall() throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		long ret = rejectCall0();
		if (ret != 0) {
			throw new Exception(HResult.getErrorMessage(ret));
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#endCall()
	 */
	public void endCall() throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		long ret = endCall0();
		if (ret != 0) {
			throw new Exception(HResult.getErrorMessage(ret));
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#addUsers(java.lang.String)
	 */
	public void addUsers(String users) throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		long ret = addUsers0(users);
		if (ret != 0) {
			throw new Exception(HResult.getErrorMessage(ret));
		}
	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#addListener(com.ericsson.icp.services.telephony.ICallListener)
	 */
	public void addListener(ICallListener listener) throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		// Unlike removeListener, a null listener here is an error rather than a silent no-op.
		if (listener == null) {
			throw new Exception("invalid argument");
		}
		// Same lazy scheme as addVoipCallListener: create, add, then register once with
		// addListener0; later adds touch only the Java list.
		if (callListenerList == null) {
			callListenerList = new CallListenerList(this);
			callListenerList.add(listener);
			int ret = addListener0(callListenerList);
			callListenerList.setAddress(ret);
		} else {
			callListenerList.add(listener);
		}
	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#removeListener(com.ericsson.icp.services.telephony.ICallListener)
	 */
	public void removeListener(ICallListener listener) throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		if (listener == null) {
			return;
		}// do nothing
		if (callListenerList == null) {
			return;
		}// do nothing

		// An unknown listener throws here, before the empty check, so the list stays registered
		// and unchanged.
		callListenerList.remove(listener);
		if (callListenerList.isEmpty()) {// to release this listenerlist
			removeListener0(callListenerList);
			callListenerList = null;
		}

	}

	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#getVolume()
	 */
	public int getVolume() throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");

		// The native result is returned as the volume itself, with no result-code check, unlike
		// setVolume.
		return getVolume0();
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.icp.services.telephony.ICall#setVolume(int)
	 */
	public void setVolume(int level) throws Exception {
		if (isValid() != true)
			throw new Exception("This instance is invalid");
		long ret = setVolume0(level);
		if (ret != 0) {
			throw new Exception(HResult.getErrorMessage(ret));
		}
	}

	/*******************************************************************************
	 * private fields and native implements.
	 ************************************************************************************************************/

	static {
		// The library name comes from the messages bundle key VoipJNILibrary0; if the key is
		// missing, Messages returns the key wrapped in exclamation marks and loading that name
		// fails during class initialisation.
		System.loadLibrary(Messages.getString("VoipJNILibrary0"));
	}

	
	private native long hold0();

	private native long unHold0();
	
	private native long startCall0(String target);

	private native long alert0();

	private native long acceptCall0();

	private native long rejectCall0();

	private native long endCall0();

	private native long addUsers0(String users);
	
	/**
	 * The native add methods return an int that is stored in the listener list; the remove methods
	 * return a result code that this class does not check.
	 */
	private native int addVoipCallListener0(IVoipCallListener listener);

	private native long removeVoipCallListener0(IVoipCallListener listener);

	private native int addListener0(ICallListener listener);

	private native long removeListener0(ICallListener listener);

	private native int getVolume0();

	private native long setVolume0(int level);

	private native void release0();

	private native int clone0();

	/**
	 * Volatile, so a handle written by one thread is seen by others; zero marks an invalid
	 * instance.
	 */
	private volatile int mJniPointer = 0;
	/**
	 * Each list is null while it has no listeners; when non-null it has been registered with the
	 * native side.
	 */
	private VoipCallListenerList voipCallListenerList = null;
	private CallListenerList callListenerList = null;

}
