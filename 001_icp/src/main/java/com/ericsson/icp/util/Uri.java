package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

/**
 * This class is responsible for uri object.
 */

class Uri implements IUri
{
    /**
     * Constructor of object
     * 
     * @param jniPointer the address to the native memeory
     */
    public Uri(int jniPointer)
    {
        // The constructor is public, but the class is package-private, so only code in this
        // package can create a Uri. Zero is accepted and yields an invalid instance.
        this.mJniPointer = jniPointer;
    }

    /**
     * This method is responsible for get the URI held in this Uri object.
     * 
     * @return the URI held in this object
     * @throws Exception in case of errors
     */
    public String getUri() throws Exception
    {
        // check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The text comes from native code unchanged. This class caches nothing.
        return getUri0();
    }

    /**
     * Query the name of this object.
     * 
     * the name is used as a prefix to the trace data to identify this instance.
     * 
     * @return  the name of this object (e.g. IUri)
     * @throws Exception in case of errors 
     */
    public String getObjectName() throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // A constant name, still guarded so an invalid instance throws.
        return "IUri";
    }

    /**
     * Request the object destruction.
     * 
     * After release the corresponding C++ object slot will be freed. This object's intrinsic
     * osal::Object will keep around until all other references to the object are gone.
     * @throws Exception in case of errors 
     */
    public void release() throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        release0();
    }

    /**
     * This method is responsible for creating a copy of the Uri object.
     * 
     * @return a copy of object 
     * @throws Exception in case of errors
     */
    public IBase duplicate() throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        int jniPointer = 0;
        
	    // A zero result means no copy was made and is turned into an Exception, so a returned Uri
	    // is always valid.
	    jniPointer = clone0();        	
        if(jniPointer == 0)
        {
        	throw new Exception("creat object error");
        }
 		
 		// The copy has its own pointer. Releasing one wrapper passes only that wrapper's pointer
 		// to release0.
 		return new Uri(jniPointer);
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
     * This method is responsible for get the URI held in this Uri object.
     * 
     * @return the URI held in this object
     */
    private native String getUri0();

    /**
     * Request the object destruction.
     * 
     * After release the corresponding C++ object slot will be freed. This object's intrinsic
     * osal::Object will keep around until all other references to the object are gone.
     */
    private native void release0();

    /**
     * This method is responsible for creating a copy of the Uri object.
     * 
     * @return jni pointer to the copy of the object
     */
    private native int clone0();

    /**
     * Because the field is volatile, a read in isValid on any thread sees the latest write to it.
     * The other wrappers in this package use a plain int.
     */
    private volatile int mJniPointer = 0;

    /**
     * Loaded at class initialization, before any native method runs. A repeated load of the same
     * library name is ignored by the runtime.
     */
    static
    {
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
