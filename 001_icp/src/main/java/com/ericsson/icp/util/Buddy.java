/*
 * Presents a native buddy entry, reached through an int handle, as an IBuddy. Each public method
 * rejects a 0 handle with an exception and then calls its native counterpart. The display-name
 * setter and the attribute edits return a status code; anything but 0 is thrown as an Exception
 * carrying HResult's message for that code. getAttributes wraps the native attribute collection in
 * an ImsIterator, and duplicate wraps a native copy in a new Buddy.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

public class Buddy implements IBuddy
{
    public Buddy(int pointer)
    {
        mJniPointer = pointer;
    }

    public void setDisplayName(String name) throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // The native int status widens to long for HResult; 0 means success, and any other value,
        // negative ones included, throws.
        long res = setDisplayName0(name);

        if (res != 0) {
            throw new Exception(HResult.getErrorMessage(res));
        }
    }

    public String getDisplayName() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getDisplayName0();
    }

    public String getUri() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getUri0();
    }

    public IIterator getAttributes() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // A 0 handle from the native side means no iterator could be made, so nothing is wrapped.
        int pointer = getAttributes0();

        if (pointer == 0) {
            throw new Exception("creat object error");
        }

        return new ImsIterator(pointer);
    }

    public void addAttribute(IAttribute attr) throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // The IAttribute object itself goes to the native side, which reports the outcome as a
        // status code checked the same way as in setDisplayName.
        long res = addAttribute0(attr);

        if (res != 0) {
            throw new Exception(HResult.getErrorMessage(res));
        }
    }

    public void removeAttribute(IAttribute attr) throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long res = removeAttribute0(attr);

        if (res != 0) {
            throw new Exception(HResult.getErrorMessage(res));
        }
    }

    public void modifyAttribute(IAttribute attr) throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long res = modifyAttribute0(attr);

        if (res != 0) {
            throw new Exception(HResult.getErrorMessage(res));
        }
    }

    public String getObjectName() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return "IBuddy";
    }

    public void release() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        release0();
    }

    public IBase duplicate() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // clone0 signals failure with 0, which becomes an exception instead of a Buddy that would
        // fail every check.
        int pointer = clone0();

        if (pointer == 0) {
            throw new Exception("creat object error");
        }

        return new Buddy(pointer);
    }

    public boolean isValid()
    {
        if (mJniPointer == 0) {
            return false;
        }

        return true;
    }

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
     * volatile makes a handle written by one thread visible to isValid in another.
     */
    private volatile int mJniPointer = 0;

    static {
        // Ensures the native library is loaded on class initialization, before the first native
        // call.
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
