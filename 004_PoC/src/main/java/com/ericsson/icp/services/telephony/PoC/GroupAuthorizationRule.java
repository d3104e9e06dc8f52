/*
 * Wraps a native group authorization rule identified by an int handle: every method except
 * getObjectName first checks that the handle is nonzero and throws otherwise, then delegates to a
 * matching native call. Getters return the native result directly; setters treat a nonzero long
 * result as failure and turn it into an Exception carrying HResult's message. getCondition and
 * duplicate receive a new native address and wrap it in a fresh OmaCondition or
 * GroupAuthorizationRule, throwing when the address is 0. The native library is loaded when the
 * class is initialised, before any native method can run.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.HResult;

class GroupAuthorizationRule implements IGroupAuthorizationRule {
	
	/**
	 * The handle is stored as given; passing 0 yields an instance on which every checked method
	 * throws.
	 */
	public GroupAuthorizationRule(int jniPointer) {
		mJniPointer = jniPointer;
	}
	public IOmaCondition getCondition() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// Each call wraps whatever address the native side returns in a new OmaCondition, so two
		// calls give two separate Java objects.
		int conditionAddress = getCondition0();
		if (conditionAddress == 0) {
			throw new Exception("creat object error");
		}
		return new OmaCondition(conditionAddress);
	}

	public int getConditionType() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// The condition type comes from the native action getter, not from the condition object.
		return getAction0();
	}

	public boolean allowConferenceState() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return allowConferenceState0();
	}

	public boolean allowInviteUsersDynamically() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return allowInviteUsersDynamically0();
	}

	public boolean allowJoinHandling() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return allowJoinHandling0();
	}

	public boolean allowInitiateConference() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return allowInitiateConference0();
	}

	public boolean allowAnonymity() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return allowAnonymity0();
	}

	public boolean isKeyParticipant() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return isKeyParticipant0();
	}

	/**
	 * Every setter below repeats this check, call and translate sequence; only the native call
	 * differs.
	 */
	public void setConferenceState(boolean allow) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		long result = setConferenceState0(allow);
		if (result != 0) {
			throw new Exception(HResult.getErrorMessage(result));
		}
	}

	public void setInviteUsersDynamically(boolean allow) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		long result = setInviteUsersDynamically0(allow);
		if (result != 0) {
			throw new Exception(HResult.getErrorMessage(result));
		}
	}

	public void setJoinHandling(boolean allow) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		long result = setJoinHandling0(allow);
		if (result != 0) {
			throw new Exception(HResult.getErrorMessage(result));
		}
	}

	public void setInitiateConference(boolean allow) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		long result = setInitiateConference0(allow);
		if (result != 0) {
			throw new Exception(HResult.getErrorMessage(result));
		}
	}

	public void setAnonymity(boolean allow) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		long result = setAnonymity0(allow);
		if (result != 0) {
			throw new Exception(HResult.getErrorMessage(result));
		}
	}

	public void setKeyParticipant(boolean allow) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		long result = setKeyParticipant0(allow);
		if (result != 0) {
			throw new Exception(HResult.getErrorMessage(result));
		}
	}

	/**
	 * Needs no native handle, so it answers even on an invalid instance.
	 */
	public String getObjectName() throws Exception {
		return "GroupAuthorizationRule";
	}

	public IBase duplicate() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// The copy wraps the new address returned by clone0, not this instance's handle.
		int addr = clone0();
		if(addr == 0) {
			throw new Exception("Can not duplicate this intance");
		}
		return new GroupAuthorizationRule(addr);
	}
	
	public boolean isValid() {
		return (mJniPointer != 0);
	}

	/**
	 * release0's int result is ignored and mJniPointer is left as it was, so isValid still returns
	 * true afterwards.
	 */
	public void release() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		release0();
	}

	static {
		// Runs once when the class is initialised; if the library cannot be found, loadLibrary
		// throws UnsatisfiedLinkError and the class cannot be used.
		System.loadLibrary("POCJNI_0X200012C2");
	}
	/**
	 * Zero means invalid; on the Java side the value is only compared with 0 and passed to new
	 * wrappers.
	 */
	private int mJniPointer;
	protected native int clone0();

	private native int release0();

	private native int getAction0();

	private native int getCondition0();

	private native boolean allowConferenceState0();

	private native boolean allowInviteUsersDynamically0();

	private native boolean allowJoinHandling0();

	private native boolean allowInitiateConference0();

	private native boolean allowAnonymity0();

	private native boolean isKeyParticipant0();

	private native long setConferenceState0(boolean state);

	private native long setInviteUsersDynamically0(boolean state);

	private native long setJoinHandling0(boolean state);

	private native long setInitiateConference0(boolean state);

	private native long setAnonymity0(boolean state);

	private native long setKeyParticipant0(boolean state);

}
