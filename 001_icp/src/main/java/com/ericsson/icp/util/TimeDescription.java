package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

/**
 * This class is responsible for timedescriptor object.
 * @see    ITimeDescription
 */
class TimeDescription implements ITimeDescription
{
    /**
     * Constructor.
     *
     * @param	jniPointer the address to the native memeory
     */
    TimeDescription(int jniPointer)
    {
        // Zero is accepted. Such an instance reports isValid false, and every other public method
        // throws.
        this.mJniPointer = jniPointer;
    }

    /**
     * This method is responsible for setting the session active time.
     *
     * @param  time
     *         session active time, as a string.
     * @throws Exception in case of error
     */
    public void setSessionActiveTime(String time)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // time is forwarded as a string with no format check on the Java side, null included.
        setSessionActiveTime0(time);
    }

    /**
     * This method is responsible for appending the SESSION REPEAT TIMES.
     *
     * @param  repeat
     *         SESSION REPEAT TIMES as a string.
     * @throws Exception in case of error
     */
    public void addSessionRepeatTimes(String repeat)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Each call forwards its string, so calling twice with the same value sends it twice.
        // Nothing in this class removes repeat times.
        addSessionRepeatTimes0(repeat);
    }

    /**
     * This method is responsible for formating the time descriptor.
     *
     * @return  a string containing time descriptor contained in the object
     * @throws Exception in case of error
     */
    public String format()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The text is built by native code from the active time and any repeat times added so far.
        return format0();
    }

    /**
     * Query the name of this object.
     *
     * @return the name of this object (ITimeDescription)
     * @throws Exception in case of error
     */
    public String getObjectName()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // A constant name, still guarded so an invalid instance throws.
        return "ITimeDescription";
    }

    /**
     * This method is responsible for release the corresponding c++ object.
     * @throws Exception in case of error
     */
    public void release()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        release0();
    }

    /**
     * This method is responsible for creating a new object and copy content into it.
     *
     * @return the copied time description
     * @throws Exception in case of error
     */
    public IBase duplicate()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        int jniPointer = 0;
        
        // A zero result means native code made no copy; it is turned into an Exception, so a
        // returned copy is always valid.
        jniPointer = clone0();
        if(jniPointer == 0)
        {
        	throw new Exception("creat object error");
        }

        // The copy has its own pointer. Releasing it does not pass this instance's pointer to
        // release0.
        return new TimeDescription(jniPointer);
    }

    /**
     * This method is used to report valid status of current interface object.
     * 
     * @return True: if native pointer is not equal zero.
     *         False: if native pointer equal zero.
     */
    public boolean isValid()
    {
        if (this.mJniPointer == 0)
        {
            return false;
        }
        return true;
    }

    /**
     * This method is responsible for setting the session active time.
     *
     * @param  time
     *         session active time, as a string.
     * @see    ITimeDescription#setSessionActiveTime
     */
    private native void setSessionActiveTime0(String time);

    /**
     * This method is responsible for appending the SESSION REPEAT TIMES.
     *
     * @param  repeat
     *         SESSION REPEAT TIMES as a string.
     * @see    ITimeDescription#addSessionRepeatTimes
     */
    private native void addSessionRepeatTimes0(String repeat);

    /**
     * This method is responsible for formating the time descriptor.
     *
     * @return  a string containing time descriptor contained in the object
     * @see    ITimeDescription#format
     */
    private native String format0();

    /**
     * This method is responsible for release the corresponding c++ object.
     * @see    ITimeDescription#release
     */
    private native void release0();

    /**
     * This method is responsible for creating a new object and copy content into it.
     *
     * @return  corresponding c++ object's jni pointer
     * @see    ITimeDescription#duplicate
     */
    private native int clone0();

    /**
     * The constructor assigns this field, and release0 sets it to 0. Zero is the one value isValid
     * rejects.
     */
    private int mJniPointer = 0;

    /**
     * Loaded at class initialization, before any native method here can be called. Repeated loads
     * of the same library name are ignored by the runtime.
     */
    static
    {
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
