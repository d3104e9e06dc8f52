/*
 * Wraps a native list, identified by an int handle, exposing its name, its members, a display
 * name, a URI and attributes. Every public call first checks that the handle is non-zero, then
 * calls a private native method. Changes return a status code; any non-zero code becomes an
 * Exception whose message comes from HResult.getErrorMessage. Members and attributes are returned
 * as ImsIterator objects that wrap newly returned native handles, and duplicate wraps a cloned
 * handle in a new List. The native library is loaded when the class is initialized.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

/**
 * Package-private, so code outside this package sees only the IList interface.
 */
class List implements IList {

    /**
     * Takes a handle from native code; a 0 here leaves the object invalid, and every call except
     * isValid then throws.
     */
    public List(int jniPointer) {
        mJniPointer = jniPointer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IList#getName()
     */
    public String getName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return getName0();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IList#getMembers()
     */
    public IIterator getMembers() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // A zero handle is treated as a failure, so the returned iterator always holds a non-zero
        // handle.
        int pointer = getMembers0();
        if (0 == pointer) {
            throw new Exception("creat object error");
        }

        return new ImsIterator(pointer);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IList#addMember(com.ericsson.icp.util.IResourceEntry)
     */
    public void addMember(IResourceEntry entry) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // The native code returns an int, which is widened to long for the check. For example, 0
        // returns normally, while any other value, such as 1, throws with the text that HResult
        // gives for that code.
        long result = addMember0(entry);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IList#removeMember(com.ericsson.icp.util.IResourceEntry)
     */
    public void removeMember(IResourceEntry entry) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = removeMember0(entry);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IList#modifyMember(com.ericsson.icp.util.IResourceEntry)
     */
    public void modifyMember(IResourceEntry entry) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = modifyMember0(entry);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IResourceEntry#setDisplayName(java.lang.String)
     */
    public void setDisplayName(String name) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // Uses the same status rule as the member changes: 0 means success, and anything else
        // throws with HResult's message.
        long result = setDisplayName0(name);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IResourceEntry#getDisplayName()
     */
    public String getDisplayName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return getDisplayName0();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IResourceEntry#getUri()
     */
    public String getUri() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return getUri0();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IResourceEntry#getAttributes()
     */
    public IIterator getAttributes() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // Attributes are returned as a fresh iterator each time, built the same way as getMembers.
        int pointer = getAttributes0();
        if (0 == pointer) {
            throw new Exception("creat object error");
        }

        return new ImsIterator(pointer);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IResourceEntry#addAttribute(com.ericsson.icp.util.IAttribute)
     */
    public void addAttribute(IAttribute attr) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // Attribute changes send the whole IAttribute object to native code and use the same
        // non-zero status rule.
        long result = addAttribute0(attr);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IResourceEntry#removeAttribute(com.ericsson.icp.util.IAttribute)
     */
    public void removeAttribute(IAttribute attr) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = removeAttribute0(attr);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IResourceEntry#modifyAttribute(com.ericsson.icp.util.IAttribute)
     */
    public void modifyAttribute(IAttribute attr) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = modifyAttribute0(attr);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#getObjectName()
     */
    public String getObjectName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return "IList";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#release()
     */
    public void release() throws Exception {
        // Frees the native object but leaves the handle value unchanged, so isValid keeps
        // returning true afterwards.
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        release0();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#duplicate()
     */
    public IBase duplicate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // The clone has its own handle, so the new List must be released separately from this one.
        int pointer = clone0();
        if (0 == pointer) {
            throw new Exception("creat object error");
        }
        return new List(pointer);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#isValid()
     */
    public boolean isValid() {
        if (0 == mJniPointer) {
            return false;
        }
        return true;
    }

    private native String getName0();

    private native int getMembers0();

    /**
     * The native change methods return int status codes, while ListManager's return long codes;
     * both are tested only against 0.
     */
    private native int addMember0(IResourceEntry entry);

    private native int removeMember0(IResourceEntry entry);

    private native int modifyMember0(IResourceEntry entry);

    private native int setDisplayName0(String name);

    private native String getDisplayName0();

    private native String getUri0();

    private native int getAttributes0();

    private native int addAttribute0(IAttribute attr);

    private native int removeAttribute0(IAttribute attr);

    private native int modifyAttribute0(IAttribute attr);

    private native void release0();

    private native int clone0();

    /**
     * volatile makes a handle written by one thread visible to reads in other threads.
     */
    private volatile int mJniPointer = 0;

    static {
        // The library name is looked up through Messages, so List, ImsIterator and ListManager all
        // load the library named under the same key.
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
