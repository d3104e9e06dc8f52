package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

/**
 * SDP tuple object.
 * @see  ITuple
 */
public class Tuple implements ITuple
{
    /**
     * Constructor of Tuple with one parameter.
     *
     * @param  jniPointer
     *         the address to the native memeory
     */
    public Tuple(int jniPointer)
    {
        // This constructor is public, so code outside the package can wrap any int. Zero is
        // accepted and yields an instance whose public methods, apart from isValid, throw.
        this.mJniPointer = jniPointer;
    }
    /**
     * Return the tupleID corresponding to the current tuple.
     *
     * @return the tupleID
     * @see ITuple#getTupleId
     */
    public String getTupleId()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            // Every public method starts with this check, so a zero pointer never reaches native
            // code through this class.
            throw new Exception("This instance is invalid");
        }

        // The id comes from native code unchanged. This class keeps no copy of it.
        return getTupleId0();
    }

    /**
     * Sets the basic present or absent designation of this tuple.
     *
     * @param  basic
     *         status of the basic value. Default value is BASIC_CLOSED
     *         If set to BASIC_OPEN then indicate the presence
     *         If set to BASIC_CLOSED then indicate absence
     * @see ITuple#setBasic
     */
    public void setBasic(int basic)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // basic is forwarded unchecked. Values other than BASIC_OPEN and BASIC_CLOSED reach native
        // code as is.
        setBasic0(basic);
    }

    /**
     * Returns the basic present or absent designation of this tuple.
     *
     * @return the basic value
     * @see ITuple#getBasic
     */
    public int getBasic()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Returns the native int unchanged. The BASIC_* meaning is kept by native code and the
        // interface, not checked here.
        return getBasic0();
    }

    /**
     * Returns the status extension value corresponding to the name "name" 
     * in the list of status extensions .
     *
     * @param  name
     *         name is the key for the list.
     * @return the value corresponding to name in the status extensions list
     * @throws Exception in Case of error
     * @see ITuple#getStatusExtension
     */
    public String getStatusExtension(String name)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // name is the lookup key and is forwarded unchecked, null included.
        return getStatusExtension0(name);
    }

    /**
     * Adds the name and value of the status extension to the list.
     *
     * @param  name
     *         name is the key for the list.
     * @param  value
     *         value corresponds to name in the list.
     * @throws Exception in Case of error
     * @see ITuple#addStatusExtension
     */
    public void addStatusExtension(String name, String value)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The Java side keeps no copy of the status extension list. Every add, modify and remove
        // goes straight to native code, so a duplicate name is handled there.
        addStatusExtension0(name, value);
    }

    /**
     * Removes the node corresponding to the name "name" from the list of status extensions
     *
     * @param  name
     *         name is the key for the list.
     * @throws Exception in Case of error
     * @see ITuple#removeStatusExtension
     */
    public void removeStatusExtension(String name)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Removal is by name only. Java checks nothing about whether the name exists.
        removeStatusExtension0(name);
    }

    /**
     * Modifies the value corresponding to name in the status extensions list.
     *
     * @param  name
     *         name is the key for the list.
     * @param  value
     *         value corresponds to name in the list.
     * @throws Exception in Case of error
     * @see ITuple#modifyStatusExtension
     */
    public void modifyStatusExtension(String name, String value)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Modify, add and remove are separate native calls. Choosing between add and modify for an
        // existing name is left to the caller.
        modifyStatusExtension0(name, value);
    }

    /**
     * Sets the Contact and priority for this tuple element.
     *
     * @param  contact
     *         Contact URL of the tuple.
     * @param  priority
     *         value of the priority.
     * @throws Exception in Case of error
     * @see ITuple#setContact
     */
    public void setContact(String contact, String priority)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Contact and priority are set together in one call. priority is a string, not a number,
        // and is not parsed here.
        setContact0(contact, priority);
    }

    /**
     * Retrieves the Contact and priority for this tuple element.
     *
     * @param  contact URL of the tuple.
     *         It is a buffer. if it is null on input, the string
     *         is allocated internally. If it is not null, what
     *         is specified in it will be overwritten.
     * @param  priority value of the priority.
     *         It is a buffer. if it is null on input, the string
     *         is allocated internally. If it is not null, what
     *         is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getContact
     */
    public void getContact(StringBuffer contact, StringBuffer priority)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Both values come back by being written into the buffer objects passed in. The method
        // itself returns nothing.
        getContact0(contact, priority);
    }

    /**
     * Retrieves the Note value corresponding to name in the list of Notes.
     *
     * @param  name
     *         name is the key for the list.
     * @param  note
     *         note corresponding to name is returned. It is a buffer. if it is null
     *         on input, the string is allocated internally. If it is not null, what
     *         is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getNote
     */
    public void getNote(String name, StringBuffer note)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // name is the key. The note comes back by being written into the note buffer, not as a
        // return value.
        getNote0(name, note);
    }

    /**
     * Adds name and note to the list of Notes.
     *
     * @param  name
     *         name is the key for the list.
     * @param  note
     *         note corresponding to name.
     * @throws Exception in Case of error
     * @see ITuple#addNote
     */
    public void addNote(String name, String note)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Notes form their own name-keyed list, separate from status extensions and extensions.
        addNote0(name, note);
    }

    /**
     * Removes the node corresponding to the name "name" from the list of Notes
     *
     * @param  name
     *         name is the key for the list.
     * @throws Exception in Case of error
     * @see ITuple#removeNote
     */
    public void removeNote(String name)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Removal is by name only, forwarded unchecked.
        removeNote0(name);
    }

    /**
     * Modifies the value corresponding to name in the Notes list.
     *
     * @param  name
     *         name is the key for the list.
     * @param  value
     *         value corresponding to name in the list.
     * @throws Exception in Case of error
     * @see ITuple#modifyNote
     */
    public void modifyNote(String name, String value)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Replaces the value kept under name in the notes list, via native code.
        modifyNote0(name, value);
    }

    /**
     * Sets the timestamp to the tuple element.
     *
     * @param  timestamp
     *         value of the timestamp.
     * @throws Exception in Case of error
     * @see ITuple#setTimeStamp
     */
    public void setTimeStamp(String timestamp)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The timestamp is a free string. No format is checked on the Java side.
        setTimeStamp0(timestamp);
    }

    /**
     * Returns the value corresponding to timestamp in the tuple element.
     *
     * @return the timestamp value.
     * @see ITuple#getTimeStamp
     */
    public String getTimeStamp()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Returns whatever string native code holds for the timestamp, unchanged.
        return getTimeStamp0();
    }

    /**
     * Returns the value corresponding to name in the Extension list.
     *
     * @param  name the name is the key for the corresponding string value
     * @return the value corresponding to name in the Extension list
     * @see ITuple#getExtension
     */
    public String getExtension(String name)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Extensions form a third name-keyed list, distinct from status extensions and notes. name
        // is forwarded unchecked.
        return getExtension0(name);
    }

    /**
     * Adds the extension name and value to the Extension list
     *
     * @param  name the property name is the key for the corresponding value
     * @param  value the value corresponding to name
     * @see ITuple#addExtension
     */
    public void addExtension(String name, String value)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Adds to the extension list through native code. A duplicate name is not checked in Java.
        addExtension0(name, value);
    }

    /**
     * Removes the extension corresponding to name in the Extension list
     *
     * @param  name the property name is the key for the corresponding value
     * @see ITuple#removeExtension
     */
    public void removeExtension(String name)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Removal is by name only.
        removeExtension0(name);
    }

    /**
     * Modifies the extension value corresponding to name in the Extension list
     *
     * @param  name the property name is the key for the corresponding value
     * @param  value the modified value corresponding to name
     * @see ITuple#modifyExtension
     */
    public void modifyExtension(String name, String value)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Changes the value under name in the extension list only.
        modifyExtension0(name, value);
    }

    /**
     * This method is added to add another state of IMS registration process to the tuple document
     *
     * @param  state
     *         there are four values of registration state to choose from.
     *         They are "registration-full", "registration-partial", "deregistration-full" and "deregiatrion-partial".
     * @throws Exception in Case of error
     * @see ITuple#addRegistrationState
     */
    public void addRegistrationState(String state)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // state is forwarded as is; the four values listed above are not checked in Java. From
        // here on the natives declare throws Exception, so a checked exception raised by native
        // code passes straight out of these wrappers.
        addRegistrationState0(state);
    }

    /**
     * This method is added to get the value of IMS registration process from the tuple document
     *
     * @param  state
     *         the current value of the registration state from the tuple document.
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getRegistrationState
     */
    public void getRegistrationState(StringBuffer state)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The value comes back by being written into the buffer passed in.
        getRegistrationState0(state);
    }

    /**
     * This method is added to delete the value from the tuple document
     *
     * @throws Exception in Case of error
     * @see ITuple#delRegistrationState
     */
    public void delRegistrationState()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Takes no key; what is deleted is chosen by native code.
        delRegistrationState0();
    }

    /**
     * This method is added to add another state of IMS barring process to the tuple document
     *
     * @param  state
     *         "true" or "false" can be selected to add to the tuple document.
     * @throws Exception in Case of error
     * @see ITuple#addBarringState
     */
    public void addBarringState(String state)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The state is a string, not a boolean. "true" and "false" are not enforced on this side.
        addBarringState0(state);
    }

    /**
     * This method is added to get the value of IMS barring process from the tuple document
     *
     * @param  state
     *         the current value of the barring state from the tuple document.
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getBarringState
     */
    public void getBarringState(StringBuffer state)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The value is written into the buffer passed in.
        getBarringState0(state);
    }

    /**
     * This method is added to delete the barring value from the tuple document
     *
     * @throws Exception in Case of error
     * @see ITuple#delBarringState
     */
    public void delBarringState()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Takes no key, like the other del methods.
        delBarringState0();
    }

    /**
     * This method is added to add the new willingness attribute to the tuple document
     *
     * @param  willingness
     *         add to the tuple which can be "open" or "closed".
     * @throws Exception in Case of error
     * @see ITuple#addWillingness
     */
    public void addWillingness(String willingness)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // "open" and "closed" are not enforced on the Java side; any string is forwarded.
        addWillingness0(willingness);
    }

    /**
     * This method is added to get the value of willingness attribute from the tuple document
     *
     * @param  willingness
     *         get the willingness value which should be "open" or "closed".
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getWillingness
     */
    public void getWillingness(StringBuffer willingness)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The value is written into the buffer passed in.
        getWillingness0(willingness);
    }

    /**
     * This method is added to delete the value of willingness attribute from the tuple document
     *
     * @throws Exception in Case of error
     * @see ITuple#delWillingness
     */
    public void delWillingness()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        delWillingness0();
    }

    /**
     * This method is added to add a new status-icon URI information into the tuple document
     *
     * @param  statusicon
     *         this new status-icon URI information can be added to the tuple document.
     * @throws Exception in Case of error
     * @see ITuple#addStatusIcon
     */
    public void addStatusIcon(String statusicon)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The URI format is not checked here.
        addStatusIcon0(statusicon);
    }

    /**
     * This method is added to get the status-icon information from the tuple document
     *
     * @param  statusicon
     *         get the status-icon value which should be in the standard URI format
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getStatusIcon
     */
    public void getStatusIcon(StringBuffer statusicon)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The value is written into the buffer passed in.
        getStatusIcon0(statusicon);
    }

    /**
     * This method is added to delete the information represeneted by the status-icon from the document
     *
     * @throws Exception in Case of error
     * @see ITuple#delStatusIcon
     */
    public void delStatusIcon()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        delStatusIcon0();
    }

    /**
     * This method is added to add the session participation information into the tuple document
     *
     * @param  sessionparticipation
     *         this session participation information can be added to the document.
     *         It is a string containing a complex session identifier which must conform to
     *         the the tuple-exchange-id format.
     * @throws Exception in Case of error
     * @see ITuple#addSessionParticipation
     */
    public void addSessionParticipation(String sessionparticipation)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The tuple-exchange-id format is not checked here; the string is forwarded unchanged.
        addSessionParticipation0(sessionparticipation);
    }

    /**
     * This method is added to get the session participation information into the tuple document
     *
     * @param  sessionparticipation
     *         get the the session participation value, an instance of
     *         complex session identifier which must  conform to the tuple-exchange-id format.
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getSessionParticipation
     */
    public void getSessionParticipation(StringBuffer sessionparticipation)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The value is written into the buffer passed in.
        getSessionParticipation0(sessionparticipation);
    }

    /**
     * This method is added to delete the session participation from the document
     *
     * @throws Exception in Case of error
     * @see ITuple#delSessionParticipation
     */
    public void delSessionParticipation()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        delSessionParticipation0();
    }

    /**
     * This method is added to add the service description information into the tuple document
     *
     * @param  id
     *         add the service ID registered with IANA
     * @param  version
     *         identifies the version of the service identified by CPIM-service-id
     * @param  description
     *         is a human-readable specification which the service provides in any number
     *         of languages.
     * @throws Exception in Case of error
     * @see ITuple#addServiceDescription
     */
    public void addServiceDescription(String id, String version, String description)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // All three strings go to native code in a single call, each unchecked, null included.
        addServiceDescription0(id, version, description);
    }

    /**
     * This method is added to get the service description information into the tuple document
     *
     * @param  id
     *         get the service ID registered with IANA
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @param  version
     *         identifies the version of the service identified by CPIM-service-id
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @param  description
     *         is a human-readable specification which the service provides in any number
     *         of languages.
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getServiceDescription
     */
    public void getServiceDescription(StringBuffer id, StringBuffer version, StringBuffer description)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // All three buffers are filled by one native call.
        getServiceDescription0(id, version, description);
    }

    /**
     * This method is added to delete all the information of service description regarding by
     * service identifier, version and description from the document
     *
     * @throws Exception in Case of error
     * @see ITuple#delServiceDescription
     */
    public void delServiceDescription()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Deletes id, version and description together; there is no call that deletes one of the
        // three.
        delServiceDescription0();
    }

    /**
     * This method is added to add a new service class information into the tuple document
     *
     * @param  serviceClass
     *         a new service class information into the tuple element
     * @throws Exception in Case of error
     * @see ITuple#addClass
     */
    public void addClass(String serviceClass)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // serviceClass is forwarded unchanged, with no check of the class value.
        addClass0(serviceClass);
    }

    /**
     * This method is added to get the service class information from the tuple element
     *
     * @param  value
     *         get the value of service class which can be equipment class or person classes.
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getClass
     */
    public void getClass(StringBuffer value)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // This overloads Object.getClass(), which is final and takes no argument. The StringBuffer
        // parameter is what keeps the two apart, so this method cannot lose its parameter.
        getClass0(value);
    }

    /**
     * This method is added to delete the service class information from the tuple element
     *
     * @throws Exception in Case of error
     * @see ITuple#delClass
     */
    public void delClass()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        delClass0();
    }

    /**
     * This method is added to add the information about device identification to the tuple document
     *
     * @param  id
     *         the device id information will be added. In case of Mobile Originated Location
     *         Request procedure, there must be an identification may be msisdn, imei or imsi
     *         for a P-CSCF in the tuple document.
     * @throws Exception in Case of error
     * @see ITuple#addDeviceID
     */
    public void addDeviceID(String id)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The kind of id is not checked on the Java side; the string is forwarded as given.
        addDeviceID0(id);
    }

    /**
     * This method is added to get the device ID information from the tuple element
     *
     * @param  id
     *         get the device information. This function will provide the device ID information
     *         by the ID type. The ID can be msisdn, imsi and imei for location request
     *         procedure.
     *         It is a buffer. if it is null on input, the string is allocated internally.
     *         If it is not null, what is specified in it will be overwritten.
     * @throws Exception in Case of error
     * @see ITuple#getDeviceID
     */
    public void getDeviceID(StringBuffer id)
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // The value is written into the buffer passed in.
        getDeviceID0(id);
    }

    /**
     * This method is added to delete all of the information from the document by its ID type
     *
     * @throws Exception in Case of error
     * @see ITuple#delDeviceID
     */
    public void delDeviceID()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        delDeviceID0();
    }

    /**
     * Query the name of this object.
     *
     * The name is used as a prefix to the trace data to identify this object instance.
     *
     * @return  the name of this object
     * @see ITuple#getObjectName
     */
    public String getObjectName()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // A constant name, still guarded so an invalid instance throws like the rest.
        return "ITuple";
    }

    /**
     * Request the object destruction.
     *
     * After release, the corresponding C++ object slot will be freed, and any JavaVM
     * memory will be freed. This objects intrinsic osal::Object will keep around until
     * all other references to the object are gone.
     * @see ITuple#release
     */
    public void release()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        // Passes this instance's pointer to native code. A copy made by duplicate is released
        // separately.
        release0();
    }

    /**
     * Try to clone the object.
     *
     * @return  a new object of the same type and internal state
     * @see ITuple#duplicate
     */
    public IBase duplicate()
        throws Exception
    {
        //check the pointer data
        if(!isValid())
        {
            throw new Exception("This instance is invalid");
        }

        int jniPointer = 0;
        
	    // Zero means native code made no copy. It becomes an Exception, so a returned tuple is
	    // always valid.
	    jniPointer = clone0();        	
        if(jniPointer == 0)
        {
        	throw new Exception("creat object error");
        }
 		
 		// The copy holds its own pointer, separate from this instance's.
        return new Tuple(jniPointer);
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
     * Return the tupleID corresponding to the current tuple.
     *
     * @return the tupleID
     */
    private native String getTupleId0();

    /**
     * Sets the basic present or absent designation of this tuple.
     *
     * @param  basic
     *         status of the basic value. Default value is BASIC_CLOSED
     *         If set to BASIC_OPEN then indicate the presence
     *         If set to BASIC_CLOSED then indicate absence
     */
    private native void setBasic0(int basic);

    /**
     * Returns the basic present or absent designation of this tuple.
     *
     * @return the basic value
     */
    private native int getBasic0();

    /**
     * Returns the status extension value corresponding to the name "name"
     * in the list of status extensions .
     *
     * @param  name
     *         name is the key for the list.
     * @return the value corresponding to name in the status extensions list
     */
    private native String getStatusExtension0(String name);

    /**
     * Adds the name and value of the status extension to the list.
     *
     * @param  name
     *         name is the key for the list.
     * @param  value
     *         value corresponds to name in the list.
     */
    private native void addStatusExtension0(String name, String value);

    /**
     * Removes the node corresponding to the name "name" from the list of status extensions
     *
     * @param  name
     *         name is the key for the list.
     */
    private native void removeStatusExtension0(String name);

    /**
     * Modifies the value corresponding to name in the status extensions list.
     *
     * @param  name
     *         name is the key for the list.
     * @param  value
     *         value corresponds to name in the list.
     */
    private native void modifyStatusExtension0(String name, String value);

    /**
     * Sets the Contact and priority for this tuple element.
     *
     * @param  contact
     *         Contact URL of the tuple.
     * @param  priority
     *         value of the priority.
     */
    private native void setContact0(String contact, String priority);

    /**
     * Retrieves the Contact and priority for this tuple element.
     *
     * @param  contact URL of the tuple.
     * @param  priority value of the priority.
     */
    private native void getContact0(StringBuffer contact, StringBuffer priority);

    /**
     * Retrieves the Note value corresponding to name in the list of Notes.
     *
     * @param  name
     *         name is the key for the list.
     * @param  note
     *         note corresponding to name is returned.
     */
    private native void getNote0(String name, StringBuffer note);

    /**
     * Adds name and note to the list of Notes.
     *
     * @param  name
     *         name is the key for the list.
     * @param  note
     *         note corresponding to name.
     */
    private native void addNote0(String name, String note);

    /**
     * Removes the node corresponding to the name "name" from the list of Notes
     *
     * @param  name
     *         name is the key for the list.
     */
    private native void removeNote0(String name);

    /**
     * Modifies the value corresponding to name in the Notes list.
     *
     * @param  name
     *         name is the key for the list.
     * @param  value
     *         value corresponding to name in the list.
     */
    private native void modifyNote0(String name, String value);

    /**
     * Sets the timestamp to the tuple element.
     *
     * @param  timestamp
     *         value of the timestamp.
     */
    private native void setTimeStamp0(String timestamp);

    /**
     * Returns the value corresponding to timestamp in the tuple element.
     *
     * @return the timestamp value.
     */
    private native String getTimeStamp0();

    /**
     * Returns the value corresponding to name in the Extension list.
     *
     * @param  name the name is the key for the corresponding string value
     * @return the value corresponding to name in the Extension list
     */
    private native String getExtension0(String name);

    /**
     * Adds the extension name and value to the Extension list
     *
     * @param  name the property name is the key for the corresponding value
     * @param  value the value corresponding to name
     */
    private native void addExtension0(String name, String value);

    /**
     * Removes the extension corresponding to name in the Extension list
     *
     * @param  name the property name is the key for the corresponding value
     */
    private native void removeExtension0(String name);

    /**
     * Modifies the extension value corresponding to name in the Extension list
     *
     * @param  name the property name is the key for the corresponding value
     * @param  value the modified value corresponding to name
     */
    private native void modifyExtension0(String name, String value);

    /**
     * This method is added to add another state of IMS registration process to the tuple document
     *
     * @param  state
     *         there are four values of registration state to choose from.
     *         They are "registration-full", "registration-partial", "deregistration-full" and "deregiatrion-partial".
     * @throws Exception in Case of error
     */
    private native void addRegistrationState0(String state) throws Exception;

    /**
     * This method is added to get the value of IMS registration process from the tuple document
     *
     * @param  state
     *         the current value of the registration state from the tuple document.
     * @throws Exception in Case of error
     */
    private native void getRegistrationState0(StringBuffer state) throws Exception;

    /**
     * This method is added to delete the value from the tuple document
     *
     * @throws Exception in Case of error
     */
    private native void delRegistrationState0() throws Exception;

    /**
     * This method is added to add another state of IMS barring process to the tuple document
     *
     * @param  state
     *         "true" or "false" can be selected to add to the tuple document.
     * @throws Exception in Case of error
     */
    private native void addBarringState0(String state) throws Exception;

    /**
     * This method is added to get the value of IMS barring process from the tuple document
     *
     * @param  state
     *         the current value of the barring state from the tuple document.
     * @throws Exception in Case of error
     */
    private native void getBarringState0(StringBuffer state) throws Exception;

    /**
     * This method is added to delete the barring value from the tuple document
     *
     * @throws Exception in Case of error
     */
    private native void delBarringState0() throws Exception;

    /**
     * This method is added to add the new willingness attribute to the tuple document
     *
     * @param  willingness
     *         add to the tuple which can be "open" or "closed".
     * @throws Exception in Case of error
     */
    private native void addWillingness0(String willingness) throws Exception;

    /**
     * This method is added to get the value of willingness attribute from the tuple document
     *
     * @param  willingness
     *         get the willingness value which should be "open" or "closed".
     * @throws Exception in Case of error
     */
    private native void getWillingness0(StringBuffer willingness) throws Exception;

    /**
     * This method is added to delete the value of willingness attribute from the tuple document
     *
     * @throws Exception in Case of error
     */
    private native void delWillingness0() throws Exception;

    /**
     * This method is added to add a new status-icon URI information into the tuple document
     *
     * @param  statusicon
     *         this new status-icon URI information can be added to the tuple document.
     * @throws Exception in Case of error
     */
    private native void addStatusIcon0(String statusicon) throws Exception;

    /**
     * This method is added to get the status-icon information from the tuple document
     *
     * @param  statusicon
     *         get the status-icon value which should be in the standard URI format
     * @throws Exception in Case of error
     */
    private native void getStatusIcon0(StringBuffer statusicon) throws Exception;

    /**
     * This method is added to delete the information represeneted by the status-icon from the document
     *
     * @throws Exception in Case of error
     */
    private native void delStatusIcon0() throws Exception;

    /**
     * This method is added to add the session participation information into the tuple document
     *
     * @param  sessionparticipation
     *         this session participation information can be added to the document.
     * @throws Exception in Case of error
     */
    private native void addSessionParticipation0(String sessionparticipation) throws Exception;

    /**
     * This method is added to get the session participation information into the tuple document
     *
     * @param  sessionparticipation
     *         get the the session participation value, an instance of
     *         complex session identifier which must  conform to the tuple-exchange-id format.
     * @throws Exception in Case of error
     */
    private native void getSessionParticipation0(StringBuffer sessionparticipation) throws Exception;

    /**
     * This method is added to delete the session participation from the document
     *
     * @throws Exception in Case of error
     */
    private native void delSessionParticipation0() throws Exception;

    /**
     * This method is added to add the service description information into the tuple document
     *
     * @param  id
     *         add the service ID registered with IANA
     * @param  version
     *         identifies the version of the service identified by CPIM-service-id
     * @param  description
     *         is a human-readable specification which the service provides in any number
     *         of languages.
     * @throws Exception in Case of error
     */
    private native void addServiceDescription0(String id, String version, String description) throws Exception;

    /**
     * This method is added to get the service description information into the tuple document
     *
     * @param  id
     *         get the service ID registered with IANA
     * @param  version
     *         identifies the version of the service identified by CPIM-service-id
     * @param  description
     *         is a human-readable specification which the service provides in any number
     *         of languages.
     * @throws Exception in Case of error
     */
    private native void getServiceDescription0(StringBuffer id, StringBuffer version, StringBuffer description)
        throws Exception;

    /**
     * This method is added to delete all the information of service description regarding by
     * service identifier, version and description from the document
     *
     * @throws Exception in Case of error
     */
    private native void delServiceDescription0() throws Exception;

    /**
     * This method is added to add a new service class information into the tuple document
     *
     * @param  serviceClass
     *         a new service class information into the tuple element
     * @throws Exception in Case of error
     */
    private native void addClass0(String serviceClass) throws Exception;

    /**
     * This method is added to get the service class information from the tuple element
     *
     * @param  value
     *         get the value of service class which can be equipment class or person classes.
     * @throws Exception in Case of error
     */
    private native void getClass0(StringBuffer value) throws Exception;

    /**
     * This method is added to delete the service class information from the tuple element
     *
     * @throws Exception in Case of error
     */
    private native void delClass0() throws Exception;

    /**
     * This method is added to add the information about device identification to the tuple document
     *
     * @param  id
     *         the device id information will be added. In case of Mobile Originated Location
     *         Request procedure, there must be an identification may be msisdn, imei or imsi
     *         for a P-CSCF in the tuple document.
     * @throws Exception in Case of error
     */
    private native void addDeviceID0(String id) throws Exception;

    /**
     * This method is added to get the device ID information from the tuple element
     *
     * @param  id
     *         get the device information. This function will provide the device ID information
     *         by the ID type. The ID can be msisdn, imsi and imei for location request
     *         procedure.
     * @throws Exception in Case of error
     */
    private native void getDeviceID0(StringBuffer id) throws Exception;

    /**
     * This method is added to delete all of the information from the document by its ID type
     *
     * @throws Exception in Case of error
     */
    private native void delDeviceID0() throws Exception;

    /**
     * Request the object destruction.
     *
     * After release, the corresponding C++ object slot will be freed, and any JavaVM
     * memory will be freed. This objects intrinsic osal::Object will keep around until
     * all other references to the object are gone.
     */
    private native void release0();

    /**
     * Try to clone the object.
     *
     * @return  jni pointer to a new object of the same type and internal state
     */
    private native int clone0();

    /**
     * The constructor assigns this field, and release0 sets it to 0, as IBase says.
     */
    private int mJniPointer = 0;

    /**
     * Runs at class initialization, before any native call. Its position after the members has no
     * effect.
     */
    static
    {
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
