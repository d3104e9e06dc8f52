package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

/**
 * This class provides methods to be used for setting and retrieving Service related information
 */
class ServiceInfo implements IServiceInfo
{
    /**
     * Loads the native library when the class is initialized, so the natives below are bound
     * before any instance method runs. The runtime ignores later loads of the same library name
     * from other classes in this package.
     */
    static 
    {
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
    
    /**
     * Construction of object
     * 
     * @param jniPointer the address to the native memeory
     */
    ServiceInfo(int jniPointer)
    {
        // Zero is accepted here. Such an instance reports isValid false, and every other public
        // method then throws.
        this.mJniPointer = jniPointer;
    }
    
    /**
     * Obtains the service-id attribute value
     * 
     * @return the service-id attribute value. The value cannot be <code>null</code>.
     * @throws Exception in case of errors: if service-id parameter is missing in the XCAP service
     * interface.
     */
	public String getServiceId() throws Exception
    {
        // Each public method tests the pointer first, so a wrapper over zero fails with this
        // message instead of entering native code.
        if (!isValid())
        {
          throw new Exception("This instance is invalid");
        }

        return getServiceId0();
	}

    /**
     * Obtains the CDATA value from the service-name tag
     * 
     * @return the CDATA value from the service-name tag. The value cannot be <code>null</code>.
     * @throws Exception in case of errors: if service-name parameter is missing in the XCAP service
     * interface.
     */
	public String getServiceName() throws Exception
	{
        if (!isValid())
        {
          throw new Exception("This instance is invalid");
        }

        return getServiceName0();
	}

    /**
     * Obtains the active status of the XCAP service enabler
     * 
     * @return the active parameter value, if active is "true" then the value will be "true", any
     * other value will be interpreted as "false"
     */
	public boolean getIsActive() throws Exception
	{
        if (!isValid())
        {
          throw new Exception("This instance is invalid");
        }

        // Returns the native boolean unchanged. Per the contract above, any active value other
        // than "true" reads as false.
        return getIsActive0();
	}

	/**
     * Obtains the object name
     * 
     * @return the object name, the value is "IServiceInfo" for this type of object
     */
    public String getObjectName() throws Exception 
    {
        // The name is a constant, yet an invalid instance still throws here, just like the methods
        // that need native code.
        if (!isValid())
        {
            throw new Exception("This instance is invalid");
          }

        return "IServiceInfo";
    }

	/**
     * Release the object
     */
    public void release() throws Exception 
    {
        if (!isValid())
        {
          throw new Exception("This instance is invalid");
        }

        release0();
    }

    /**
     * Obtains a duplicate of the object.
     * 
     * @return a duplicate of the object
     */
    public IBase duplicate() throws Exception
    {
        if (!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        int jniPointer = 0;
        // The copy gets its own native pointer and its own wrapper. Calling release on one wrapper
        // passes only that wrapper's pointer to release0.
        jniPointer = clone0();
        if (jniPointer == 0)
        {
        	  throw new Exception("creat object error");
        }

        return new ServiceInfo(jniPointer);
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
     * Obtains the service-id attribute value
     * 
     * @return the service-id attribute value. The value cannot be <code>null</code>.
     */
    private native String getServiceId0();
        
    /**
     * Obtains the CDATA value from the service-name tag
     * 
     * @return the CDATA value from the service-name tag. The value cannot be <code>null</code>.
     */
    private native String getServiceName0();
        
    /**
     * Obtains the status of the XCAP service interface
     * 
     * @return the active parameter value, if active is "true" then the value will be "true", any
     * other value will be interpreted as "false"
     */
    private native boolean getIsActive0();
        
    /**
     * Release resources
     */
    private native void release0();
        
    /**
     * Obtains a duplicate of the object.
     * 
     * @return a duplicate of the object
     */    
    private native int clone0();
    
    /**
     * Zero means no native object and is the only value isValid treats as invalid. The constructor
     * assigns it, and release0 sets it to 0, as IBase says.
     */
    private int mJniPointer = 0;
}
