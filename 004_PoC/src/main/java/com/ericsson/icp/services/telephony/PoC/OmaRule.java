/*
 * Wraps a native OMA rule held as an integer handle. Apart from the constructor, isValid and
 * getObjectName, each public method first checks that the handle is non-zero and throws otherwise,
 * then delegates to a native method. getCondition and duplicate turn a zero handle from native
 * code into an exception, and otherwise wrap the result in a new OmaCondition or OmaRule.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;

/**
 * PoC OMA rules
 * 
 */
class OmaRule implements IOmaRule {

	protected int mJniPointer = 0;

	public OmaRule(int jniPointer) {
		mJniPointer = jniPointer;
	}

	public IOmaCondition getCondition() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		int pointer = getCondition0();

		if (pointer == 0) {

			throw new Exception("creat object error");
		}

		return new OmaCondition(pointer);
	}

	private native int getCondition0();

	public int getConditionType() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		return getAction0();
	}

	private native int getAction0();

	public boolean isValid() {

		return !(mJniPointer == 0);
	}

	public void release() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		release0();
	}

	private native int release0();

	static {

		// Runs when the class initializes, so the native methods can link before any of them is
		// first called.
		System.loadLibrary("POCJNI_0X200012C2");
	}

	public String getObjectName() throws Exception {
		return "OmaRule";
	}

	public IBase duplicate() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		int pointer = clone0();

		if (pointer == 0) {

			throw new Exception("Can not duplicate this intance");
		}

		return new OmaRule(pointer);
	}

	protected native int clone0();
}
