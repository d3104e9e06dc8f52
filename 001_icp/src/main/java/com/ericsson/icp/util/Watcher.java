/*
 * Wraps a native watcher handle stored as an int, forwarding each getter, release and duplicate to
 * a private native method only after checking that the handle is nonzero.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

class Watcher implements IWatcher {

	public Watcher(int pointer){
		// A zero pointer leaves the instance permanently invalid, so every public method except
		// isValid then throws.
		mJniPointer = pointer;
	}

	public String getId() throws Exception {
		if (!this.isValid())
			throw new Exception("This instance is invalid");

		return getId0();
	}

	public String getEvent() throws Exception {
		if (!this.isValid())
			throw new Exception("This instance is invalid");
		return getEvent0();
	}

	public String getStatus() throws Exception {
		if (!this.isValid())
			throw new Exception("This instance is invalid");
		return getStatus0();
	}

	public String getUri() throws Exception {
		if (!this.isValid())
			throw new Exception("This instance is invalid");
		
		return getUri0();
	}

	public String getObjectName() throws Exception {
		if (!this.isValid())
			throw new Exception("This instance is invalid");
		// Returns a fixed name without calling native code, though the validity check still
		// applies.
		return "IWatcher";
	}

	public void release() throws Exception {
		if (!this.isValid())
			throw new Exception("This instance is invalid");

		release0();
	}

	public IBase duplicate() throws Exception {
		if (!this.isValid())
			throw new Exception("This instance is invalid");
		// A zero result signals a failed native clone, so a new wrapper is built only around a
		// nonzero handle.
		int clonePointer = clone0();
		if (clonePointer == 0)
			throw new Exception("creat object error");
		return new Watcher(clonePointer);
	}

	public boolean isValid() {
		if (mJniPointer == 0)
			return false;
		return true;
	}

	private native String getId0();

	private native String getEvent0();

	private native String getStatus0();

	private native String getUri0();

	private native void release0();

	private native int clone0();

	private int mJniPointer = 0;

	static {
		// Runs once when the class loads, so the native methods are bound before any instance can
		// call them.
		System.loadLibrary(Messages.getString("JNILibrary0"));
	}
}
