package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

/**
 * This class is responsible as a SDP session description. It allows manipulation 
 * of the various SDP fields in the session description.
 */

class SessionDescription implements ISessionDescription
{
    /**
     * constructor for session.
     * 
     * @param	jniPointer The pointer to corresponding CPP object
     */
    SessionDescription(int jniPointer)
    {
        // Zero is accepted without complaint. The instance then reports isValid false, and every
        // other public method throws before reaching native code.
        this.mJniPointer = jniPointer;
    }
    
    /**
     * This method is used to copy internal data from the parameter sessionDescription.
     *
     * @param  sessionDescription The ISessionDescription instance which is needed to copy
     * @throws Exception in case of error
     */
    public void copy(ISessionDescription sessionDescription)
        throws Exception
    {
        // The instance check runs before the argument check. So an invalid instance reports "This
        // instance is invalid" even when the argument is also null.
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        if(null == sessionDescription)
        {
            throw new Exception("invalid argument");
        }

        // Java rules out only null. Whether the argument wraps a valid pointer is not checked on
        // this side.
        copy0(sessionDescription);
    }

    /**
     * This method is used to clear all data.
     *
     * @throws Exception in case of error
     */
    public void empty() throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Clears the native data but leaves mJniPointer as it was, so the instance stays valid and
        // can be filled again, for example by parse.
        empty0();
    }

    /**
     * This method parses the string and fill the corresponding attributes.
     *
     * @param  sdp as a string, to be parsed
     * @return true if the operation succeeded else false
     * @throws Exception in case of error
     */
    public boolean parse(String sdp)
        throws Exception
    {

        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // There are two failure paths. An invalid instance throws, while the outcome of parsing
        // comes back as the boolean. sdp goes to native code as is, null included.
        return parse0(sdp);
    }

    /**
     * This method formats the data corresponding to the parameter and sorts it out in a 
     * single string in a SDP format.
     *
     * @return  the string representation of the entire data in ISessionDescription
     * @throws Exception in case of error
     */
    public String format()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The text is produced by native code from its current data. Nothing is cached on the Java
        // side, so each call formats afresh.
        return format0();
    }

    /**
     * This method sets the value of the field given by the type.
     *
     * @param  field
     *         the field type, can only be SESSION_VERSION, SESSION_ORIGIN, SESSION_NAME, 
     * SESSION_INFO, SESSION_URI, SESSION_EMAIL, SESSION_PHONE, SESSION_BANDWIDTH
     * @param  fieldValue as a string, which be set as new field value
     * @throws Exception in case of error
     */
    public void setField(int field, String fieldValue)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // field is forwarded as a bare int. The SESSION_* values listed above are not enforced in
        // Java, and fieldValue may be null.
        setFieldValue0(field, fieldValue);
    }

    /**
     * This method returns the string representation of the field specified by the type.
     *
     * @param  field
     *         the field type, can only be SESSION_VERSION, SESSION_ORIGIN, SESSION_NAME, 
     * SESSION_INFO, SESSION_URI, SESSION_EMAIL, SESSION_PHONE, SESSION_BANDWIDTH
     * @return  the string representation of the field
     * @throws Exception in case of error
     */
    public String getField(int field)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // field is forwarded unchecked, as in setField.
        return getFieldValue0(field);
    }

    /**
     * This methods adds the timeDescription to the list of time descriptions.
     *
     * @param  timeDescription the object which will be added to this session description
     * @throws Exception in case of error
     */
    public void addTimeDescription(ITimeDescription timeDescription)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        if(null == timeDescription)
        {
            throw new Exception("invalid argument");
        }

        // Only null is ruled out here. The time description's own validity is left to native code.
        addTimeDescription0(timeDescription);
    }

    /**
     * This method returns the time description entity present in this media description at
     * the index position.
     *
     * @param  index
     *         is the position of which time description should be returned
     * @return the time description object at the specified index
     * @throws Exception in case of error
     */
    public ITimeDescription getTimeDescription(int index)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }
        
        // The index is forwarded without a bounds check. The returned pointer is wrapped as is: a
        // zero result gives a wrapper whose isValid is false, so its first method call throws.
        return new TimeDescription(getTimeDescription0(index));
    }

    /**
     * This method is used to remove the timeDescription from the list of time descriptions.
     *
     * @param  timeDescription
     *         is the time description structure which should be deleted
     * @throws Exception in case of error
     */
    public void removeTimeDescription(ITimeDescription timeDescription)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        if(null == timeDescription)
        {
            throw new Exception("invalid argument");
        }

        // Which entry matches the given object is decided by native code; Java only rules out
        // null.
        removeTimeDescription0(timeDescription);
    }

    /**
     * This method is used to count time descriptions.
     *
     * @return the count of the time descriptions for this object
     * @throws Exception in case of error
     */
    public int getTimeDescriptionCount()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The count comes straight from native code, so it reflects every add and remove made
        // through this object.
        return getTimeDescriptionCount0();
    }

    /**
     * This method appends the attibute to the list of attributes.
     * @param attribute
     *        the attributeent, which should be appended to the list of attributes
     * @throws Exception in case of error
     */
    public void appendAttribute(IAttribute attribute)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        if(null == attribute)
        {
            throw new Exception("invalid argument");
        }

        // Appends at the end. insertAttribute places the attribute at a chosen position instead.
        appendAttribute0(attribute);
    }

    /**
     * This method is used to insert the attribute in the attribute list at the specified
     * location.
     *
     * @param  attribute
     *         is the attribute, which should be inserted in the list
     * @param  position
     *         is the location where the attribute should be inserted
     * @throws Exception in case of error
     */
    public void insertAttribute(IAttribute attribute, int position)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        if(null == attribute)
        {
            throw new Exception("invalid argument");
        }

        // position is forwarded unchecked, so a negative or too-large value reaches native code as
        // is.
        insertAttribute0(attribute, position);
    }

    /**
     * This method returns the attribute present in this session description at the
     * ndex position.
     *
     * @param  aIndex
     *         is the attribute index of which this attribute has to be fetched.
     * @return returns the attribute present at the index position.
     * @throws Exception in case of error
     */
    public IAttribute getAttribute(int aIndex)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The same rule as getTimeDescription applies: no bounds check on aIndex, and a zero
        // result becomes an invalid wrapper rather than an exception here.
        return new Attribute(getAttribute0(aIndex));
    }

    /**
     * This method removes the attribute from the list of attributes
     *
     * @param  aIndex
     *         is the attribute index which should e deleted
     * @throws Exception in case of error
     */
    public void removeAttribute(int aIndex)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Attributes are removed by index, whereas time and media descriptions are removed by
        // object.
        removeAttribute0(aIndex);
    }

    /**
     * This methods returns the attribute count to caller.
     *
     * @return the attribute count.
     * @throws Exception in case of error
     */
    public int getAttribCount()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The value comes from native code unchanged. Indexes valid for getAttribute and
        // removeAttribute are below this count.
        return getAttribCount0();
    }

    /**
     * This method returns the index of the first attribute that matches the given parameter for the given index.
     *
     * @param  attribName
     *         is the attribute name that is to be searched
     * @param  index
     *         is the index for name and value pair
     * @return the integer value of the index. 
     * @throws Exception in case of error
     */
    public int findAttribute(String attribName, int index)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // attribName is passed through unchecked, null included. The returned index is native
        // code's result, unchanged.
        return findAttribute0(attribName, index);
    }

    /**
     * This method is used to add one internet media description to this SDP session description.
     *
     * @param  mediaDescription
     *         is the internet media description, which will be added to this session description
     * @throws Exception in case of error
     */
    public void addMediaDescription(IMediaDescription mediaDescription)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        if(null == mediaDescription)
        {
            throw new Exception("invalid argument");
        }

        // Only null is ruled out. The media description's validity is checked on neither side in
        // Java.
        addMediaDescription0(mediaDescription);
    }

    /**
     * This method returns the mediaDescription for the given index in the list of media 
     * description.
     *
     * @param  mdIndex
     *         is the media description list index
     * @return the internet media description
     * @throws Exception in case of error
     */
    public IMediaDescription getMediaDescription(int mdIndex)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // No bounds check on mdIndex. A zero result gives a wrapper that reports isValid false.
        return new MediaDescription(getMediaDescription0(mdIndex));
    }

    /**
     * This method is used to remove the internet media description to the list
     * 
     * @param  mediaDescription
     *         media description instance to be removed
     * @throws Exception in case of error
     */
    public void removeMediaDescription(IMediaDescription mediaDescription)
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        if(null == mediaDescription)
        {
            throw new Exception("invalid argument");
        }

        // Removal is by object, matched in native code. Java only rules out null.
        removeMediaDescription0(mediaDescription);
    }

    /**
     * This method returns the total number of media descriptions present in this 
     * SDP session description.
     *
     * @return the number of media descriptions of this SDP session description
     * @throws Exception in case of error
     */
    public int getMediaDescriptionCount()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Indexes valid for getMediaDescription are below this count.
        return getMediaDescriptionCount0();
    }

    /**
     * Query the name of this object.
     *
     * The name is used as a prefix to the trace data to identify this object instance.
     *
     * @return  the name of this object (e.g. ISessionDescription)
     * @throws Exception in case of error
     */
    public String getObjectName()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The name is a constant but stays behind the validity check, so an invalid instance
        // throws here too.
        return "ISessionDescription";
    }

    /**
     * Request the object destruction.
     *
     * After release, the corresponding C++ object slot will be freed, and any JavaVM 
     * memory will be freed. This objects intrinsic osal::Object will keep around until 
     * all other references to the object are gone.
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
     * Try to clone the object.
     *
     * @return  a new object of the same type and internal state
     * @throws Exception in case of error or if cloning failed
     */
    public IBase duplicate()
        throws Exception
    {
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        int jniPointer = 0;
        
        // Asks native code for a new object holding the same data. Zero means the copy could not
        // be made.
        jniPointer = clone0();
        if(jniPointer == 0)
        {
        	throw new Exception("creat object error");
        }

        // The copy is a separate wrapper with its own pointer. Releasing either one passes only
        // its own pointer to release0.
        return new SessionDescription(jniPointer);
    }

    /**
     * This method is used to report valid status of current interface object.
     * 
     * @return True: if native pointer is not equal zero.
     *         False: if native pointer equal zero.
     */
    public boolean isValid()
    {
        // Zero is the only value treated as invalid.
        if (this.mJniPointer == 0)
        {
            return false;
        }
        return true;
    }

    /**
     * This method is used to copy internal data from the parameter sessionDescription.
     *
     * @param  sessionDescription
     *         the ISessionDescription instance which is needed to copy
     * @see    ISessionDescription#copy
     */
    private native void copy0(ISessionDescription sessionDescription);

    /**
     * This method is used to clear all data.
     *
     * @see    ISessionDescription#empty
     */
    private native void empty0();

    /**
     * This method parses the string and fill the corresponding attributes.
     *
     * @param  sdp as a string, to be parsed
     * @return TURE if the operation succeeded else False
     * @see    ISessionDescription#parse
     */
    private native boolean parse0(String sdp);

    /**
     * This method formats the data corresponding to the parameter and sorts it out in a
     * single string in a SDP format.
     *
     * @return  the string representation of the entire data in ISessionDescription
     * @see    ISessionDescription#format
     */
    private native String format0();

    /**
     * This method sets the value of the field given by the type.
     *
     * @param  field
     *         the field type, can only be SESSION_VERSION, SESSION_ORIGIN, SESSION_NAME,
     * SESSION_INFO, SESSION_URI, SESSION_EMAIL, SESSION_PHONE, SESSION_BANDWIDTH
     * @param  fieldValue
     * 		   as a string, which be set as new field value
     * @see    ISessionDescription#setField
     */
    private native void setFieldValue0(int field, String fieldValue);

    /**
     * This method returns the string representation of the field specified by the type.
     *
     * @param  field
     *         the field type, can only be SESSION_VERSION, SESSION_ORIGIN, SESSION_NAME,
     * SESSION_INFO, SESSION_URI, SESSION_EMAIL, SESSION_PHONE, SESSION_BANDWIDTH
     * @return  the string representation of the field
     * @see    ISessionDescription#getField
     */
    private native String getFieldValue0(int field);

    /**
     * This methods adds the timeDescription to the list of time descriptions.
     *
     * @param  timeDescription
     *         the object which will be added to this session description
     * @see    ISessionDescription#addTimeDescription
     */
    private native void addTimeDescription0(ITimeDescription timeDescription);

    /**
     * This method returns the time description entity present in this media description at
     * the index position.
     *
     * @param  index
     *         is the position of which time description should be returned
     * @return the jni pointer point to object of the time description object at the specified index
     * @see    ISessionDescription#getTimeDescription
     */
    private native int getTimeDescription0(int index);

    /**
     * This method is used to remove the timeDescription from the list of time descriptions.
     *
     * @param  timeDescription
     *         is the time description structure which should be deleted
     * @see    ISessionDescription#removeTimeDescription
     */
    private native void removeTimeDescription0(ITimeDescription timeDescription);

    /**
     * This method is used to count time descriptions.
     *
     * @return the count of the time descriptions for this object
     * @see    ISessionDescription#getTimeDescriptionCount
     */
    private native int getTimeDescriptionCount0();

    /**
     * This method appends the attibute to the list of attributes.
     * @param attribute
     *        the attributeent, which should be appended to the list of attributes
     * @see    ISessionDescription#appendAttribute
     */
    private native void appendAttribute0(IAttribute attribute);

    /**
     * This method is used to insert the attribute in the attribute list at the specified
     * location.
     *
     * @param  attribute
     *         is the attribute, which should be inserted in the list
     * @param  position
     *         is the location where the attribute should be inserted
     * @see    ISessionDescription#insertAttribute
     */
    private native void insertAttribute0(IAttribute attribute, int position);

    /**
     * This method returns the attribute present in this session description at the
     * ndex position.
     *
     * @param  aIndex
     *         is the attribute index of which this attribute has to be fetched.
     * @return returns the jni pointer point to object of the attribute present at the index position.
     * @see    ISessionDescription#getAttribute
     */
    private native int getAttribute0(int aIndex);

    /**
     * This method removes the attribute from the list of attributes
     *
     * @param  aIndex
     *         is the attribute index which should e deleted
     * @see    ISessionDescription#removeAttribute
     */
    private native void removeAttribute0(int aIndex);

    /**
     * This methods returns the attribute count to caller.
     *
     * @return the attribute count.
     * @see    ISessionDescription#getAttribCount
     */
    private native int getAttribCount0();

    /**
     * This method returns the index of the first attribute that matches the given parameter for the given index.
     *
     * @param  attribName
     *         is the attribute name that is to be searched
     * @param  index
     *         is the index for name and value pair
     * @return the integer value of the index.
     * @see    ISessionDescription#findAttribute
     */
    private native int findAttribute0(String attribName, int index);

    /**
     * This method is used to add one internet media description to this SDP session description.
     *
     * @param  mediaDescription
     *         is the internet media description, which will be added to this session description
     * @see    ISessionDescription#addMediaDescription
     */
    private native void addMediaDescription0(IMediaDescription mediaDescription);

    /**
     * This method returns the mediaDescription for the given index in the list of media
     * description.
     *
     * @param  mdIndex
     *         is the media description list index
     * @return the jnipointer point to the internet media description object
     * @see    ISessionDescription#getMediaDescription
     */
    private native int getMediaDescription0(int mdIndex);

    /**
     * This method is used to remove the internet media description to the list
     * 
     * @param  mediaDescription
     *         media description instance to be removed
     * @see    ISessionDescription#removeMediaDescription
     */
    private native void removeMediaDescription0(IMediaDescription mediaDescription);

    /**
     * This method returns the total number of media descriptions present in this
     * SDP session description.
     *
     * @return the number of media descriptions of this SDP session description
     * @see    ISessionDescription#getMediaDescriptionCount
     */
    private native int getMediaDescriptionCount0();

    /**
     * Request the object destruction.
     *
     * After release, the corresponding C++ object slot will be freed, and any JavaVM
     * memory will be freed. This objects intrinsic osal::Object will keep around until
     * all other references to the object are gone.
     * @see    ISessionDescription#release
     */
    private native void release0();

    /**
     * Try to clone the object.
     *
     * @return  jni pointer to a new object of the same type and internal state
     * @see    ISessionDescription#duplicate
     */
    private native int clone0();

    /**
     * The constructor assigns this field, and release0 sets it to 0, as IBase says.
     */
    private int mJniPointer = 0;

    /**
     * This block sits after the members, but Java runs it at class initialization, before any
     * instance exists. Its position in the file therefore has no effect on when the natives are
     * bound.
     */
    static
    {
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
