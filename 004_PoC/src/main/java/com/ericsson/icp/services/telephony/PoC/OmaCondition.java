/*
 * Wraps a native rule condition by int handle in the same way as GroupAuthorizationRule: check for
 * a nonzero handle, delegate to a native method, and convert a nonzero result into an Exception
 * with HResult's message. getMembers and duplicate wrap newly returned native addresses in
 * PoCIterator or OmaCondition objects, throwing when the address is 0.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;

class OmaCondition implements IOmaCondition {
	private int mJniPointer = 0;

	public OmaCondition(int jniPointer) {
		mJniPointer = jniPointer;
	}

	public int getConditionType() throws Exception{
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return getConditionType0();
	}

	public IIterator getMembers() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		int jniPointerIterator = getMembers0();
		if (jniPointerIterator == 0) {
			throw new Exception("creat object error");
		}
		return new PoCIterator(jniPointerIterator);
	}
	
	/**
	 * The validity check comes first, so an invalid instance given a null entry throws Exception,
	 * not IllegalArgumentException.
	 */
	public void addMember(IResourceEntry entry) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		if (entry == null) {
			throw new IllegalArgumentException();
		}
		// The native int result is widened to long before the test, so any nonzero int is reported
		// as an error.
		long result = addMember0(entry);
		if (result != 0) {
			throw new Exception(HResult.getErrorMessage(result));
		}
	}

	public void removeMember(IResourceEntry entry) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		if (entry == null) {
			throw new IllegalArgumentException();
		}
		long result = removeMember0(entry);
		if (result != 0) {
			throw new Exception(HResult.getErrorMessage(result));
		}
	}

	public boolean isValid() {
		return (mJniPointer != 0);
	}

	/**
	 * As in GroupAuthorizationRule, release0's result is ignored and the handle stays set.
	 */
	public void release() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		release0();
	}

	public String getObjectName() throws Exception {
		return "OmaCondition";
	}

	public IBase duplicate() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		int jniPointerObj = clone0();
		if(jniPointerObj == 0) {
			throw new Exception("Can not duplicate this intance");
		}
		return new OmaCondition(jniPointerObj);
	}
	static {
		System.loadLibrary("POCJNI_0X200012C2");

	}
	private native int clone0();

	private native int release0();

	private native int addMember0(IResourceEntry entry);

	private native int removeMember0(IResourceEntry entry);

	private native int getConditionType0();

	private native int getMembers0();
}
