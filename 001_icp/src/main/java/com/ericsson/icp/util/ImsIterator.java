/*
 * Wraps a native iterator, identified by an int handle, in the IIterator calls. Each public call
 * first checks that the handle is non-zero, then hands off to the matching private native method.
 * The native library named in Messages is loaded once, when the class is first initialized.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

public class ImsIterator implements IIterator {

    public ImsIterator(int jniPointer) {
        // The handle comes from a native call in List or ListManager; those callers reject 0
        // before building this wrapper.
        mJniPointer = jniPointer;
    }

    public void reset() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        reset0();
    }

    public void next() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        next0();
    }

    public boolean hasNext() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return hasNext0();
    }

    public IBase getElement() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return getElement0();
    }

    public String getObjectName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return "IIterator";
    }

    public void release() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        release0();
    }

    /**
     * clone0 gives a new native handle, and the copy wraps only that handle, so the original and
     * the copy are released separately.
     */
    public IBase duplicate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        int pointer = clone0();
        // A zero handle would make the copy fail isValid on every call, so it is rejected here
        // instead.
        if (0 == pointer) {
            throw new Exception("creat object error");
        }

        return new ImsIterator(pointer);
    }

    /**
     * Validity depends only on the handle being non-zero; nothing in this class sets the handle
     * back to 0.
     */
    public boolean isValid() {
        if (0 == mJniPointer) {
            return false;
        }
        return true;
    }

    private native void reset0();

    private native void next0();

    private native boolean hasNext0();

    private native IBase getElement0();

    private native void release0();

    private native int clone0();

    /**
     * The native methods find their object through this handle, which is set once in the
     * constructor.
     */
    private int mJniPointer = 0;

    static {
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
