/*
 * Wraps a native resource-list group behind an int handle, mJniPointer, serving the member
 * operations along with display name, URI and attribute access. Every public method first checks
 * that the handle is non-zero. Collection getters wrap a non-zero native handle in an ImsIterator
 * and throw on zero. Mutators get an int status from native code, and any non-zero status becomes
 * an Exception with HResult's message. Instances come from PGMFactory.createGroup or from
 * duplicate.
 */
package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IAttribute;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;
import com.ericsson.icp.util.ImsIterator;

class RLSGroup implements IRLSGroup {
    /**
     * PGMFactory.createGroup and duplicate both reject a 0 handle before constructing, so
     * instances made through them start valid.
     */
    public RLSGroup(int nativePointer) {
        mJniPointer = nativePointer;
    }

    public String getName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // The name string is returned exactly as native code produces it.
        return getName0();
    }

    public IIterator getMembers() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // The member list comes back as a native iterator handle; a 0 handle becomes an exception,
        // so callers never get null.
        int jniPointer = getMembers0();
        if (0 == jniPointer) {
            throw new Exception("creat object error");
        } else {
            return new ImsIterator(jniPointer);
        }
    }

    public void addMember(IResourceEntry iresourceentry) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // addMember0 returns an int that is widened to long with its sign kept, so a status of -1
        // reaches HResult as -1L; only 0 counts as success.
        long result = addMember0(iresourceentry);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /**
     * Same status handling as addMember: 0 is success, and anything else throws with HResult's
     * message.
     */
    public void removeMember(IResourceEntry iresourceentry) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = removeMember0(iresourceentry);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void modifyMember(IResourceEntry iresourceentry) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = modifyMember0(iresourceentry);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void setDisplayName(String displayNameString) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // The display name is sent to native code as given, and the returned status decides
        // whether to throw.
        long result = setDisplayName0(displayNameString);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public String getDisplayName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return getDisplayName0();
    }

    public String getUri() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return getUri0();
    }

    public IIterator getAttributes() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // Attributes, like members, are exposed through an ImsIterator over a native handle, and a
        // 0 handle throws.
        int jniInt = getAttributes0();
        if (0 == jniInt) {
            throw new Exception("creat object error");
        } else {
            return new ImsIterator(jniInt);
        }
    }

    public void addAttribute(IAttribute iattribute) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = addAttribute0(iattribute);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void removeAttribute(IAttribute iattribute) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = removeAttribute0(iattribute);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void modifyAttribute(IAttribute iattribute) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = modifyAttribute0(iattribute);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /**
     * A fixed type name that is the same for every group.
     */
    public String getObjectName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return "IRLSGroup";
    }

    /**
     * Frees the native group; mJniPointer keeps its value, so isValid still returns true
     * afterwards.
     */
    public void release() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        release0();
    }

    public IBase duplicate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // The copy wraps its own handle from clone0, and release on one wrapper calls release0
        // only for that wrapper's handle.
        int ptr = clone0();
        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new RLSGroup(ptr);
        }
    }

    public boolean isValid() {
        return (0 == mJniPointer) ? false : true;
    }

    /**
     * The native methods here return int statuses and int handles, while Presence's mutators
     * return long statuses.
     */
    private native String getName0();

    private native int getMembers0();

    private native int addMember0(IResourceEntry iresourceentry);

    private native int removeMember0(IResourceEntry iresourceentry);

    private native int modifyMember0(IResourceEntry iresourceentry);

    private native int setDisplayName0(java.lang.String displayName);

    private native java.lang.String getDisplayName0();

    private native java.lang.String getUri0();

    private native int getAttributes0();

    private native int addAttribute0(IAttribute iattribute);

    private native int removeAttribute0(IAttribute iattribute);

    private native int modifyAttribute0(IAttribute iattribute);

    private native void release0();

    private native int clone0();

    /**
     * volatile, so a handle written by one thread is visible to others; it is assigned only at
     * initialisation and in the constructor.
     */
    private volatile int mJniPointer = 0;

    static {
        // Loads the JNI library that backs this class's native methods when the class is
        // initialised.
        System.loadLibrary("PGMJNI_0x200012BB");
    }
}
