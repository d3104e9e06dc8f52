/*
 * Wraps a native PoC user access policy identified by an int handle. getUserAccessRules returns a
 * PoCIterator over a native handle. addRule, removeRule and modifyRule pass the IOmaRule object to
 * native code and turn a nonzero status into an Exception. duplicate and release work on the
 * handle the same way as the other PoC wrappers.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IIterator;

class PoCUserAccessPolicy implements IPoCUserAccessPolicy {
	/**
	 * Zero marks an invalid instance; set only by the constructor.
	 */
	private int mJniPointer = 0;
	static {
	   // Each PoC wrapper class loads the same library in its own static block; repeated loads of
	   // the same name within one class loader are ignored by System.loadLibrary.
	   System.loadLibrary("POCJNI_0X200012C2");
	}
	public PoCUserAccessPolicy(int pointer) {
			mJniPointer = pointer;

	}

	public IIterator getUserAccessRules() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		// A zero handle means no rule collection was produced, and that is reported as an
		// exception rather than an empty iterator.
		int pointer = getUserAccessRules0();
		if (pointer == 0)
			throw new Exception("creat object error");
		return new PoCIterator(pointer);
	}

	public void addRule(IOmaRule rule) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		// The native int status is widened to long; zero means success.
		long result = addRule0(rule);
		if (result != 0)
			throw new Exception(HResult.getErrorMessage(result));

	}

	public void removeRule(IOmaRule rule) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		long result = removeRule0(rule);
		if (result != 0)
			throw new Exception(HResult.getErrorMessage(result));

	}

	public void modifyRule(IOmaRule rule) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		long result = modifyRule0(rule);
		if (result != 0)
			throw new Exception(HResult.getErrorMessage(result));

	}

	public String getObjectName() throws Exception {
		return "PoCUserAccessPolicy";
	}

	public void release() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		release0();

	}

	public IBase duplicate() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		// The clone gets its own handle, and the new wrapper is independent of this one.
		int pointer = clone0();
		if (pointer == 0)
			throw new Exception("Can not duplicate this intance");
		return new PoCUserAccessPolicy(pointer);
	}

	public boolean isValid() {
		return (mJniPointer != 0);
	}
	private native int getUserAccessRules0();
	private native int addRule0(IOmaRule rule);
	private native int removeRule0(IOmaRule rule);
	private native int modifyRule0(IOmaRule rule);
	private native int clone0();
	private native int release0();
}
