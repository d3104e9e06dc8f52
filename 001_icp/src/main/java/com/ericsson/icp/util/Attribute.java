/*
 * Wraps a native attribute handle, held as an int, behind the IAttribute interface. Every public
 * method first checks that the handle is non-zero and throws otherwise, then forwards to the
 * matching native method. parse reads a text form and format produces one, while the name and
 * value accessors read and change parts of it. duplicate asks the native side for a copy and wraps
 * the new handle in a separate Attribute.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

class Attribute implements IAttribute
{

    /**
     * The pointer is stored as is; passing 0 makes an instance whose every checked call throws.
     */
    Attribute(int pointer)
    {
        mJniPointer = pointer;
    }

    public boolean parse(String config) throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return parse0(config);
    }

    public String format() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return format0();
    }

    public String getName() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getName0();
    }

    public String getValue() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getValue0();
    }

    public void setName(String name) throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        setName0(name);
    }

    public void setValue(String value) throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        setValue0(value);
    }

    public String getObjectName() throws Exception
    {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // The name is fixed, but the validity check still runs first, so an instance with a 0
        // handle throws here too.
        return "IAttribute";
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

        // clone0 returns the copy's handle, and 0 is taken as failure, so no Attribute is built
        // around it.
        int pointer = clone0();

        if (pointer == 0) {
            throw new Exception("creat object error");
        }

        return new Attribute(pointer);
    }

    public boolean isValid()
    {
        if (mJniPointer == 0) {
            return false;
        }
        return true;
    }

    private native boolean parse0(String config);

    private native String format0();

    private native String getName0();

    private native String getValue0();

    private native void setName0(String name);

    private native void setValue0(String value);

    private native void release0();

    private native int clone0();

    private int mJniPointer = 0;

    static {
        // Loads the native library named by the JNILibrary0 message when the class is initialized,
        // before any native method can run.
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
