package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;

/**
 * Java wrapper over a native group object held by its address. Every operation checks the address
 * first and then delegates to a native method.
 */
class PoCGroup implements IPoCGroup
{
	/**
	 * Each wrapper class loads the library itself, so whichever is initialized first binds its
	 * natives. The JVM ignores repeated loads of the same library name.
	 */
	static
	{
		System.loadLibrary("POCJNI_0X200012C2");
	}
	
	
	
	/**
	 * A zero address makes the instance invalid. Every method except getObjectName then throws.
	 */
	public PoCGroup(int address)
	{
		this.mJniPointer = address;
	}
	
	/**
	 * Gets the list name of the group
	 * @param void
	 * @return String, the list name of the group
	 * @exception Exception
	*/
	public String getName() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		return getName0();
	}
	private native String getName0();
	
	/**
	 * Sets the list name of the group
	 * @param name, the list name of the group
	 * @return void
	 * @exception Exception
	*/
	public void setName(String name) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		// Native setters return a code: zero is success, and any other value is turned into an
		// exception carrying HResult's message for it.
		long errorCode = setName0(name);
		if(errorCode != 0)
		{
			throw new Exception(HResult.getErrorMessage(errorCode));
		}
		else
		{
			return;
		}
	}
	private native long setName0(String name);
	
	/**
	 * Retrieves an iterator to iterate over the members of the group
	 * @param void
	 * @return IIterator, an iterator to iterate over the members of the group
	 * @exception Exception
	*/
	public IIterator getMembers() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		int address = 0;
		// The iterator gets its own native address. Zero means the native side produced none.
		address = getMembers0();
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        return new PoCIterator(address);
	}
	private native int getMembers0();
	
	/**
	 * Adds a new member to the group
	 * @param entity, a new member to the group, should be gotten from IPoCFactory
	 * @return void
	 * @exception Exception
	*/
	public void addMember(IResourceEntry entity) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		// Null is rejected before native code sees it. The entry is expected to come from
		// PoCFactory.createEntry.
		if(entity == null) {
			throw new IllegalArgumentException();
		}
		long errorCode = addMember0(entity);
		if(errorCode != 0)
		{
			throw new Exception(HResult.getErrorMessage(errorCode));
		}
		else
		{
			return;
		}
	}
	private native long addMember0(IResourceEntry entity);
	
	/**
	 * Removes a member from the group
	 * @param entity, a member to be removed from the group(on the set of getMembers)
	 * @return void
	 * @exception Exception
	*/
	public void removeMember(IResourceEntry entity) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(entity == null) {
			throw new IllegalArgumentException();
		}
		long errorCode = 0;
		errorCode = removeMember0(entity);
		if(errorCode != 0)
		{
			throw new Exception(HResult.getErrorMessage(errorCode));
		}
		else
		{
			return;
		}
	}
	private native long removeMember0(IResourceEntry entity);
	
	/**
	 * Modifies a member
	 * @param entity, a member to be modified in the group
	 * @return void
	 * @exception Exception
	*/
	public void modifyMember(IResourceEntry entity) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(entity == null) {
			throw new IllegalArgumentException();
		}
		long errorCode = 0;
		errorCode = modifyMember0(entity);
		if(errorCode != 0)
		{
			throw new Exception(HResult.getErrorMessage(errorCode));
		}
		else
		{
			return;
		}
	}
	private native long modifyMember0(IResourceEntry entity);
	
	/**
	 * Gets the is the allow to invite flag of the group
	 * @return true if the group allows invite new members, false otherwise
	 * @exception Exception
	*/
	public boolean allowInviteMembers() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		// Unlike the setters, this getter has no error code, so the native boolean is returned
		// directly.
		return allowInviteMembers0();
	}
	private native boolean allowInviteMembers0();
	
	/**
	 * Sets is the allow to invite flag of the group
	 * @param allow
	 * @return void
	 * @exception Exception
	*/
	public void setInviteMembers(boolean allow) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		long errorCode = 0;
		errorCode = setInviteMembers0(allow);
		if(errorCode != 0)
		{
			throw new Exception(HResult.getErrorMessage(errorCode));
		}
		else
		{
			return;
		}
	}	
	private native long setInviteMembers0(boolean allow);
	
	
	/**
	 * Returns the maximum number of participants allowed into a group
	 * @param  void
	 * @return int, the maximum number of participants allowed into a group
	 * @exception Exception
	*/
	public int  getMaxParticipantCount() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}

		// No range check is made here, and the count the native side reports is returned as is.
		return getMaxParticipantCount0();
	}
	private native int getMaxParticipantCount0();
	
	/**
	 * Sets the number of max allowable participants in the group
	 * @param max_participant_count
	 * @return void
	 * @exception Exception
	*/
	public void setMaxParticipantCount(int max_participant_count) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		long errorCode = 0;
		// The count is passed through unchecked. Zero or negative values are accepted or refused
		// only by the native side, through the returned code.
		errorCode = setMaxParticipantCount0(max_participant_count);
		if(errorCode != 0)
		{
			throw new Exception(HResult.getErrorMessage(errorCode));
		}
		else
		{
			return;
		}
	}
	private native long setMaxParticipantCount0(int max_participant_count);
	
	/**
	 * Retrieves an IIterator to iterate over the rules of the group
	 * @param  void
	 * @return IIterator, an iterator to iterate over the rules of the group
	 * @exception Exception
	*/
	public IIterator  getRules() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		int address = 0;
		address = getRules0();
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        return new PoCIterator(address);
	}
	private native int getRules0();
	
	/**
	 * Adds a new rule into the group
	 * @param  rule
	 * @return void
	 * @exception Exception
	*/
	public void addRule(IOmaRule rule) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(rule == null) {
			throw new IllegalArgumentException();
		}		
		long errorCode = 0;
		// The rule may be either kind that PoCFactory.createRule returns. Null is refused above,
		// before native code sees it.
		errorCode = addRule0(rule);
		if(errorCode != 0)
		{
			throw new Exception(HResult.getErrorMessage(errorCode));
		}
		else
		{
			return ;
		}

	}
	private native long addRule0(IOmaRule rule);
	
	/**
	 * Removes a rule from the group
	 * @param  rule
	 * @return void
	 * @exception Exception
	*/
	public void removeRule(IOmaRule rule) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(rule == null) {
			throw new IllegalArgumentException();
		}
		long errorCode = 0;
		errorCode = removeRule0(rule);
		if(errorCode != 0)
		{
			throw new Exception(HResult.getErrorMessage(errorCode));
		}
		else
		{
			return ;
		}
	}
	private native long removeRule0(IOmaRule rule);
	
	/**
	 * Modifies a rule from the group
	 * @param  rule
	 * @return void
	 * @exception Exception
	*/
	public void modifyRule(IOmaRule rule) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(rule == null) {
			throw new IllegalArgumentException();
		}
		long errorCode = 0;
		errorCode = modifyRule0(rule);
		if(errorCode != 0)
		{
			throw new Exception(HResult.getErrorMessage(errorCode));
		}
		else
		{
			return ;
		}
	}
	private native long modifyRule0(IOmaRule rule);
	
	
	/**
	 * using to verifies whether the instance is valid
	 * @param void
	 * @return boolean, true if the native pointer is set
	*/
	public boolean isValid()
	{
		
		if(mJniPointer == 0)
		{
			return false;
		} 
		return true;
	}
	
	/**
	 * Retrieves the URI of the group (in SIP URI format, fully qualified)
	 * @param void
	 * @return String, the URI of the group (in SIP URI format, fully qualified)
	 * @exception Exception
	*/
	public String getUri() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		return getUri0();
	}
	private native String getUri0();
	
	
	/**
	 * Release the object
	 * @return void
	 * @exception Exception
	*/
	public void release() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		release0();
		return;
	}
	private native void release0();
	
	/**
	 * run time type identifications
	 * @return String, getObjectName
	 * @exception Exception
	*/
	public String getObjectName() throws Exception 
	{
		// Returns a constant without checking isValid, so it also works on an invalid instance.
		return "PoCGroup";
	}
	
	/**
	 * duplicate()
	 * @return IBase
	 * @exception Exception
	*/
	public IBase duplicate() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		int address = 0;
        // clone0 returns a native address for the copy. Zero fails the call, so no invalid wrapper
        // is handed out.
        address = clone0();
        if(address == 0)
        {
            throw new Exception("Can not duplicate this intance");
        }
        return new PoCGroup(address);
	}
	private native int clone0();
	
	/**
	 * The address is stored as a 32-bit int, so any native pointer kept here has to fit in 32
	 * bits.
	 */
	private int mJniPointer = 0;

	
}
