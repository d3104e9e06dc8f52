package com.ericsson.icp.util;

import com.ericsson.icp.Messages;

/**
 * This is the SDP factory class, it is responsible for creating the available java SDP 
 * class objects.
 */

public class SdpFactory
{
    /**
     * Runs once, when the class is first initialized and before any native factory below can be
     * called. If the library cannot be loaded, the class fails to initialize and every later use
     * of SdpFactory fails too. The library name comes from Messages under the same key every
     * wrapper in this package uses.
     */
    static
    {
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }

    /**
     * Default constructor
     */
    private SdpFactory()
    {
        //do nothing
    }
    
    /**
     * This method is responsible for creating a time description object. 
     * 
     * @return	an object of ITimeDescription
     * @throws  Exception in case error occurs
     */
    public static ITimeDescription createTimeDescription() throws Exception
    {
        // Every factory here follows one pattern. A zero result from native code means no object
        // was made and becomes a plain Exception. So a wrapper returned from this class never
        // holds zero, and its isValid is true.
        int jniPointer = 0;
        jniPointer = createTimeDescription0();
        if(jniPointer == 0)
        {
            throw new Exception("creat object error");
        }
        
        // The wrapper only stores the int. Nothing in this class frees the native object; that
        // goes through the wrapper's release.
        return new TimeDescription(jniPointer);
    }
    
    /**
     * This method is responsible for creating an attribute object with the param
     * attrName, attrValue. 
     * 
     * @param	String attrName. attribute name
     * @param	String attrValue. attribute value
     * @return  return a object of IAttribute
     * @throws Exception in case error occurs
     */
    public static IAttribute createAttribute(String attrName, String attrValue) throws Exception
    {
        int jniPointer = 0;
        // Both strings go to native code without a Java-side check, null included.
        jniPointer = createAttribute0(attrName, attrValue);
        if(jniPointer == 0)
        {
            throw new Exception("creat object error");
        }
        
        return new Attribute(jniPointer);
    }

    /**
     * This method is responsible for creating a media description object.
     *
     * @return  an object of IMediaDescription
     * @throws  Exception in case error occurs
     */
    public static IMediaDescription createMediaDescription() throws Exception
    {
        int jniPointer = 0;
        // The no-argument, IMediaDescription and String overloads of createMediaDescription0 are
        // bound by JNI using their signatures, so the three native symbols differ. Changing a
        // parameter type on one side alone breaks binding at the first call.
        jniPointer = createMediaDescription0();
        if(jniPointer == 0)
        {
            throw new Exception("creat object error");
        }
        
        return new MediaDescription(jniPointer);
    }
    
    /**
     * This method is responsible for creating an object of MediaDescription. 
     * 
     * @param	IMediaDescription source - The source of media description.
     * @return	the new object of IMediaDescription 
     * @throws	Exception in case error occur
     */
    public static IMediaDescription createMediaDescription(IMediaDescription source) throws Exception
    {
        int jniPointer = 0;
        // The public overloads taking IMediaDescription and String are chosen by static type. A
        // bare null argument matches both, and the call does not compile without a cast. Only the
        // pointer result is checked here; source itself is not tested for null or validity.
        jniPointer = createMediaDescription0(source);
        if(jniPointer == 0)
        {
            throw new Exception("creat object error");
        }
        
        return new MediaDescription(jniPointer);
    }

    /**
     * This method is responsible for creating the media description from the string.
     * It will parser string to media description object.
     * 
     * @param 	mediaDescription - The string form of media description
     * @return 	an object of IMediaDescription
     * @throws	Exception in case error occur
     */
    public static IMediaDescription createMediaDescription(String mediaDescription) throws Exception
    {
        int jniPointer = 0;
        // The text is handed to native code as is. The only failure this method can see is a zero
        // pointer, and the Exception it throws carries no detail of the cause.
        jniPointer = createMediaDescription0(mediaDescription);
        if(jniPointer == 0)
        {
            throw new Exception("creat object error");
        }

        return new MediaDescription(jniPointer);
    }

    /**
     * This method is responsible for creating a session description Object.
     * 
     * @return  the new object of ISessionDescription
     * @throws  Exception in case error occur
     */
    public static ISessionDescription createSessionDescription(String description) throws Exception
    {
        int jniPointer = 0;
        // The native method is named createSessionDescriptor0, not createSessionDescription0. JNI
        // binds by exact name, so renaming the Java declaration without the native symbol gives
        // UnsatisfiedLinkError at the first call.
        jniPointer = createSessionDescriptor0(description);
        if(jniPointer == 0)
        {
            throw new Exception("creat object error");
        }
        
        return new SessionDescription(jniPointer);
    }

    /**
     * This method is responsible for creating an object of CIMSContent. 
     * 
     * @return an object of IMSContent
     */
    public static IMSContent createIMSContent(String disposition, String contentType, int contentEncoding)
        throws Exception
    {
        int jniPointer = 0;
        // contentEncoding is forwarded as an int without a range check. The two strings are
        // forwarded unchecked, null included.
        jniPointer = createContent0(disposition, contentType, contentEncoding);
        if(jniPointer == 0)
        {
            throw new Exception("create object error");
        }

        return new CIMSContent(jniPointer);
    }

    /**
     * This method is responsible for creating an object of IMSContentContainer.
     * 
     * @return an object of IMSContentContainer
     */
    public static IMSContentContainer createIMSContentContainer() throws Exception
    {
        int jniPointer = 0;
        // The same exact-name binding applies: the native symbol must match
        // createIMSContentContainere0 as spelled.
        jniPointer = createIMSContentContainere0();
        if(jniPointer == 0)
        {
            throw new Exception("create object error");
        }

        return new CIMSContentContainer(jniPointer);
    }

    /**
     * This method is used to create the ITimeDescription object by 
     * ITimeDescription interface method. 
     * 
     * @return     jniPointer the address to the native memeory
     */
    private native static int createTimeDescription0();

    /**
     * This method is used to create the IAttribute object by IAttribute interface method.
     *
     * @param 	String attrName. attribute name
     * @param	String attrValue. attribute value
     * @return    jniPointer the address to the native memory
     */
    private native static int createAttribute0(String attrName, String attrValue);

    /**
     * This method is used to create the IMediaDescription object by IMediaDescription interface
     * method. 
     *
     * @return    jniPointer the address to the native memory
     */
    private native static int createMediaDescription0();

    /**
     * This method is responsible for creating the IMediaDescription object by IMediaDescription
     * interface method. 
     * 
     * @param   source the IMediaDescription instance which is needed to copy
     * @return	jniPointer the address to the native memeory
     */
    private native static int createMediaDescription0(IMediaDescription source);

    /**
     * This method is responsible for creating the IMediaDescription object from its string form.
     * 
     * @param  mediaDescription the string form of the media description
     * @return	jniPointer the address to the native memeory
     */
    private native static int createMediaDescription0(String mediaDescription);

    /**
     * This method is used to create the ISessionDescription object by 
     * ISessionDescription interface method. 
     * 
     * @return     jniPointer the address to the native memeory
     */
    private native static int createSessionDescriptor0(String description);

    /**
     * This method is used to create the ICIMSContent object by ICIMSContent interface method.
     *
     * @return    jniPointer the address to the native memory
     */
    private native static int createContent0(String disposition, String contentType, int contentEncoding);

    /**
     * This method is used to create the ICIMSContentContainer object by ICIMSContentContainer
     * interface method.
     *
     * @return    jniPointer the address to the native memory
     */
    private native static int createIMSContentContainere0();
}
