/*
 * Wraps a native PoC call handle and exposes call control, such as starting, answering, holding
 * and floor talking, as Java methods. Almost every method first checks that the handle is
 * non-zero, then calls a matching native method and turns a non-zero result code into an Exception
 * carrying HResult's message. Listeners are not handed to native code one by one. The call keeps a
 * CallListenerList and a PoCCallListenerList, registers each list natively when its first listener
 * arrives, and unregisters it when the list empties or the call is released.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.services.telephony.ICallListener;
import com.ericsson.icp.util.HResult;

class PoCCall implements IPoCCall {

	/**
	 * Created by the first addListener and dropped when the last listener is removed or on
	 * release; while non-null it is the single object registered natively for call events.
	 */
	private CallListenerList callListenerList = null;

	/**
	 * Same life cycle as callListenerList, for the PoC-specific callbacks.
	 */
	private PoCCallListenerList pocCallListenerList = null;

	/**
	 * Native call handle; 0 makes every checked method throw.
	 */
	private int mJniPointer = 0;

	/**
	 * 
	 * @param jniPointer
	 */
	public PoCCall(int jniPointer) {

		// A zero handle yields an instance for which isValid is false and every checked method
		// throws.
		mJniPointer = jniPointer;
	}

	/**
	 * 
	 * @throws Exception
	 */
	public void startCall(String to) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (to == null) {

			// A null target fails before the native call, as in addUsers, startPrearrangedCall and
			// startChatCall.
			throw new IllegalArgumentException();
		}

		// The native int result widens to long; 0 means success, and any other code becomes the
		// exception message via HResult.getErrorMessage, a pattern most methods below repeat.
		long errCode = startCall0(to);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int startCall0(String to);

	/**
	 * 
	 * @throws Exception
	 */
	public void alert() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = alert0();

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int alert0();

	/**
	 * 
	 * @throws Exception
	 */
	public void acceptCall() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}
		long errCode = acceptCall0();

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int acceptCall0();

	/**
	 * 
	 * @throws Exception
	 */
	public void rejectCall() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = rejectCall0();

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int rejectCall0();

	/**
	 * 
	 * @throws Exception
	 */
	public void endCall() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = endCall0();

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int endCall0();

	/**
	 * 
	 * @throws Exception
	 */
	public void addUsers(String users) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (users == null) {

			throw new IllegalArgumentException();
		}

		long errCode = addUsers0(users);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int addUsers0(String users);

	/**
	 * 
	 * @throws Exception
	 */
	public void addListener(ICallListener listener) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (listener == null) {

			throw new IllegalArgumentException();
		}

		// Registration happens once: the new list gets its first listener before addListener0
		// hands it to native code, and the returned address is stored on it with setAddress; later
		// listeners are only added to the Java list.
		if (callListenerList == null) {

			callListenerList = new CallListenerList(this);

			callListenerList.add(listener);

			int pointer = addListener0(callListenerList);

			callListenerList.setAddress(pointer);
		} else {

			callListenerList.add(listener);
		}
	}

	private native int addListener0(ICallListener listener);

	/**
	 * 
	 * @throws Exception
	 */
	public void removeListener(ICallListener listener) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// A null listener, or a call with no listener list, is ignored silently, whereas
		// addListener rejects null.
		if (listener == null) {

			return;
		}

		if (callListenerList == null) {

			return;
		}

		callListenerList.remove(listener);

		// When the last listener goes, the list is unregistered natively and nulled, so the next
		// addListener creates and registers a fresh list.
		if (callListenerList.isEmpty()) {

			removeListener0(callListenerList);

			callListenerList = null;
		}

		return;
	}

	private native long removeListener0(ICallListener listener);

	/**
	 * 
	 * @throws Exception
	 */
	public void startPrearrangedCall(String buddy) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (buddy == null) {

			throw new IllegalArgumentException();
		}

		long errCode = startPrearrangedCall0(buddy);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int startPrearrangedCall0(String buddy);

	/**
	 * 
	 * @throws Exception
	 */
	public void startChatCall(String buddy) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (buddy == null) {

			throw new IllegalArgumentException();
		}

		long errCode = startChatCall0(buddy);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int startChatCall0(String buddy);

	/**
	 * 
	 * @throws Exception
	 */
	public void join(String sessionID, String type) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// sessionID and type are not checked for null here; both go straight to join0.
		long errCode = join0(sessionID, type);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int join0(String sessionID, String type);

	/**
	 * 
	 * @throws Exception
	 */
	public void setPrivacy(boolean isAnonymous) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = setPrivacy0(isAnonymous);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int setPrivacy0(boolean isAnonymous);

	/**
	 * 
	 * @throws Exception
	 */
	public void getSessionID(String sessionID) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = getSessionID0(sessionID);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int getSessionID0(String sessionID);

	/**
	 * 
	 * @throws Exception
	 */
	public void getSessionType(String type) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = getSessionType0(type);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int getSessionType0(String type);

	/**
	 * 
	 * @throws Exception
	 */
	public void placeMediaOnHold() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = placeMediaOnHold0();

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int placeMediaOnHold0();

	/**
	 * 
	 * @throws Exception
	 */
	public void placeMediaOffHold() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = placeMediaOffHold0();

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int placeMediaOffHold0();

	/**
	 * 
	 * @throws Exception
	 */
	public void startTalking() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = startTalking0();

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int startTalking0();

	/**
	 * 
	 * @throws Exception
	 */
	public void stopTalking() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		long errCode = stopTalking0();

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	private native int stopTalking0();

	/**
	 * 
	 * @throws Exception
	 */
	public void addPoCCallListener(IPoCCallListener listener) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (listener == null) {

			throw new IllegalArgumentException();
		}

		// Mirrors addListener; the list is built around this call, so its callbacks hand this
		// PoCCall to every listener.
		if (pocCallListenerList == null) {

			pocCallListenerList = new PoCCallListenerList(this);

			pocCallListenerList.add(listener);

			int pointer = addPoCCallListener0(pocCallListenerList);

			pocCallListenerList.setAddress(pointer);
		} else {

			pocCallListenerList.add(listener);
		}
	}

	private native int addPoCCallListener0(IPoCCallListener listener);

	/**
	 * 
	 * @throws Exception
	 */
	public void removePoCCallListener(IPoCCallListener listener)
			throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (listener == null) {

			return;
		}

		if (pocCallListenerList == null) {

			return;
		}

		pocCallListenerList.remove(listener);

		// Mirrors removeListener: an emptied list is unregistered and nulled so the next add
		// registers a new one.
		if (pocCallListenerList.isEmpty()) {

			removePoCCallListener0(pocCallListenerList);

			pocCallListenerList = null;
		}

		return;
	}

	private native int removePoCCallListener0(IPoCCallListener listener);

	/**
	 * check the call is valid
	 * 
	 * @return this instance is valid or not
	 */
	public boolean isValid() {

		return !(mJniPointer == 0);
	}

	/**
	 * release the objects in JNI level
	 * 
	 * @throws Exception
	 */
	public void release() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// destroy all listeners first
		if (callListenerList != null) {

			// Unregisters the list through this instance's handle while release0 has not yet run,
			// then nulls the field.
			removeListener0(callListenerList);

			callListenerList = null;
		}

		// destroy all listeners first
		if (pocCallListenerList != null) {

			removePoCCallListener0(pocCallListenerList);

			pocCallListenerList = null;
		}

		// Runs last, after both listener lists have been unregistered.
		release0();
	}

	private native void release0();

	static {

		// Loaded at class initialization so the natives can link; a missing library makes class
		// loading fail with UnsatisfiedLinkError.
		System.loadLibrary("POCJNI_0X200012C2");
	}

	/**
	 * get the object name
	 * 
	 * @return String the object name
	 * @throws Exception
	 */
	public String getObjectName() throws Exception {
		// Constant returned without a validity check, so it also works on an invalid instance.
		return "PoCCall";
	}

	/**
	 * duplicate the object
	 * 
	 * @return object cloned
	 * @throws Exception
	 */
	public IBase duplicate() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// clone0 yields a second native handle, or 0 on failure; the new PoCCall starts with null
		// listener lists, so listeners added here are not carried over.
		int pointer = clone0();

		if (pointer == 0) {

			throw new Exception("Can not duplicate this intance");
		}

		return new PoCCall(pointer);
	}

	private native int clone0();

	/**
	 * 
	 * @return
	 * @throws Exception
	 */
	public int getVolume() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// The native value is returned as is; no error code is read from it.
		return getVolume0();
	}

	private native int getVolume0();

	/**
	 * 
	 * @throws Exception
	 */
	public void setVolume(int volume) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// Any non-zero native result is treated as failure.
		if (setVolume0(volume) != 0) {

			throw new Exception("Can not duplicate this intance");
		}
	}

	private native int setVolume0(int volume);
}
