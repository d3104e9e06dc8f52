/*
 * Wraps a native resource entry, which may be a group, behind IResourceEntry. Every method other
 * than the constructor, getObjectName and isValid first checks for a non-zero handle and then
 * calls a protected native method. Setters and attribute changes turn a non-zero result code into
 * an Exception with HResult's message, and getters return the native value directly. getAttributes
 * and getParents wrap a returned handle in a new PoCIterator and throw when it is zero.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IAttribute;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;

class PoCEntry implements IResourceEntry, IResourceEntry0 {

	/**
	 * Native handle; 0 marks an invalid entry, so a released entry fails every checked method.
	 */
	protected int mJniPointer = 0;

	public PoCEntry(int jniPointer) {

		mJniPointer = jniPointer;
	}

	/**
	 * 
	 * @throws Exception
	 */
	public void setDisplayName(String name) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (name == null) {

			throw new IllegalArgumentException();
		}

		// The native long result is 0 on success; any other value becomes the exception message
		// through HResult.getErrorMessage.
		long errCode = setDisplayName0(name);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	protected native long setDisplayName0(String name);

	/**
	 * 
	 * @return String
	 * @throws Exception
	 */
	public String getDisplayName() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// Returned straight from native code, with no error code to inspect.
		return getDisplayName0();
	}

	protected native String getDisplayName0();

	/**
	 * 
	 * @return String
	 * @throws Exception
	 */
	public String getUri() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		return getUri0();
	}

	protected native String getUri0();

	/**
	 * 
	 * @return
	 * @throws Exception
	 */
	public IIterator getAttributes() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// A zero handle is treated as failure to build the iterator; otherwise the PoCIterator
		// wraps the new handle.
		int pointer = getAttributes0();

		if (pointer == 0) {

			throw new Exception("creat object error");
		}

		return new PoCIterator(pointer);
	}

	protected native int getAttributes0();

	/**
	 * 
	 * @throws Exception
	 */
	public void addAttribute(IAttribute attr) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// attr is handed to native code as a Java object, so null is stopped here; removeAttribute
		// and modifyAttribute apply the same checks.
		if (attr == null) {

			throw new IllegalArgumentException();
		}

		long errCode = addAttribute0(attr);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	protected native long addAttribute0(IAttribute attr);

	/**
	 * 
	 * @throws Exception
	 */
	public void removeAttribute(IAttribute attr) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (attr == null) {

			throw new IllegalArgumentException();
		}

		long errCode = removeAttribute0(attr);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	protected native long removeAttribute0(IAttribute attr);

	/**
	 * 
	 * @throws Exception
	 */
	public void modifyAttribute(IAttribute attr) throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		if (attr == null) {

			throw new IllegalArgumentException();
		}

		long errCode = modifyAttribute0(attr);

		if (0 == errCode) {
			return;
		} else {
			throw new Exception(HResult.getErrorMessage(errCode));
		}
	}

	protected native long modifyAttribute0(IAttribute attr);

	/**
	 * 
	 * @return
	 * @throws Exception
	 */
	public IIterator getParents() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// Same pattern as getAttributes: a zero handle throws, otherwise the parents come back as
		// a PoCIterator.
		int pointer = getParents0();

		if (pointer == 0) {

			throw new Exception("creat object error");
		}

		return new PoCIterator(pointer);
	}

	protected native int getParents0();

	/**
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean isGroup() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		return isGroup0();
	}

	protected native boolean isGroup0();

	/**
	 * get the object name
	 * 
	 * @return String the object name
	 * @throws Exception
	 */
	public String getObjectName() throws Exception {
		// Constant name, returned without a validity check.
		return "PoCEntry";
	}

	/**
	 * release the object in JNI level
	 * 
	 * @throws Exception
	 */
	public void release() throws Exception {

		if (!isValid()) {

			throw new Exception("This instance is invalid");
		}

		// Frees the native object; release0 also sets the handle field to 0, as IBase says.
		release0();
	}

	protected native void release0();

	static {

		// Loads the native library at class initialization so the natives link before first use.
		System.loadLibrary("POCJNI_0X200012C2");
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

		// clone0 returns a new native handle, or 0 on failure; the copy is a separate PoCEntry, so
		// releasing one leaves the other's handle field untouched.
		int pointer = clone0();

		if (pointer == 0) {

			throw new Exception("Can not duplicate this intance");
		}

		return new PoCEntry(pointer);
	}

	protected native int clone0();

	/**
	 * check the object is valid or not
	 * 
	 * @return if == 0 then false if != 0 then true
	 * 
	 */
	public boolean isValid() {

		return !(mJniPointer == 0);
	}
}
