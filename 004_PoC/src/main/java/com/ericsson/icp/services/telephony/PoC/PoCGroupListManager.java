package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;

/**
 * Wrapper for the native group list manager. At most one composite listener is registered natively
 * at a time; it is created on the first addListener and dropped when the last listener goes.
 */
class PoCGroupListManager implements IPoCGroupListManager
{
	
	static
	{
		System.loadLibrary("POCJNI_0X200012C2");
	}
	
	
	/**
	 * Null until the first listener is added, and null again after the last one is removed or
	 * release runs. While non-null, it is the one object registered with native code.
	 */
	private PoCGLMListenerList pocGLMListenerList = null;
	
	
	public PoCGroupListManager(int address)
	{
		this.mJniPointer = address;

	}
	
   /**
	 * Refresh the list of POC groups (fetches the groups
	 * from the server)
	 * @param void
	 * @return void
	 * @exception Exception
	*/
	public void refreshList() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		// The native int is widened to long for the HResult lookup. Zero only means the native
		// call succeeded.
		long error = refreshList0();
		if(error != 0)
		{
			throw new Exception(HResult.getErrorMessage(error));
		}
		else
		{
			return ;
		}
	}
	private native int refreshList0();
	
	/**
	 * Retrieves an iterator to iterate over the contents of
	 * the list of POC groups.
	 * @param void
	 * @return IIterator: an iterator to iterate over the contents of
	 * the list of POC groups.
	 * @exception Exception
	*/
	public IIterator getGroupIterator() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		int address = 0;
		address = getGroupIterator0();
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        return new PoCIterator(address);
	}
	private native int getGroupIterator0();
	
	/**
	 * Adds a group to the list of POC groups. This is an
	 * asynchronous operation. The status of the operation
	 * is conveyed via the IPoCGLMListener.
	 * The operation shall fail
	 * if the group is already in the list of POC groups.
	 * @param group: a POC group to be added
	 * @return void
	 * @exception Exception
	*/
	public void addGroup(IPoCGroup group) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(group == null) {
			throw new IllegalArgumentException();
		}
		
		long error = 0;
		// Asynchronous: a zero code only means the request was issued. The outcome of the add
		// arrives later in processAddPocGroupResult.
		error = addGroup0(group);
		if(error != 0)
		{
			throw new Exception(HResult.getErrorMessage(error));
		}
		else
		{
			return ;
		}
	}
	private native int addGroup0(IPoCGroup group);
	
	/**
	 * Removes a group from the list of POC groups. This
	 * operation is asynchronous. The result of the operation is conveyed
	 * via the IPoCGLMListener. The operation shall fail
	 * if a group is not in the list of POC groups.
	 * @param group: a POC group to be removed
	 * @return void
	 * @exception Exception
	*/
	public void removeGroup(IPoCGroup group) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(group == null) {
			throw new IllegalArgumentException();
		}
		
		long error = 0;
		// As with addGroup, zero only means the request was issued; the outcome arrives in
		// processDeletePocGroupResult.
		error = removeGroup0(group);
		if(error != 0)
		{
			throw new Exception(HResult.getErrorMessage(error));
		}
		else
		{
			return ;
		}
	
	}
	private native int removeGroup0(IPoCGroup group);
	
	/**
	 * Modifies a group in the list of POC groups. This
	 * operation is asynchronous. The result of the operation is conveyed
	 * via the IPoCGLMListener. This operation shall fail
	 * if the group to be modified is not in the list of POC groups.
	 * @param group: a POC group to be modified. The group must be derived
	 * from the IPoCGroup in the list of POC groups.
	 * @return void
	 * @exception Exception
	*/
	public void modifyGroup(IPoCGroup group) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(group == null) {
			throw new IllegalArgumentException();
		}
		long error = 0;
		// The outcome of the edit arrives later in processEditPocGroupResult. Zero here only means
		// the request was issued.
		error = modifyGroup0(group);
		if(error != 0)
		{
			throw new Exception(HResult.getErrorMessage(error));
		}
		else
		{
			return ;
		}
	}
	private native int modifyGroup0(IPoCGroup group);
	
	/**
	 * Search and retrieves one of the POC groups by name
	 * @param name: the list name of the POC group to be searched for
	 * @return IPoCGroup: a POC group/list from the list of POC groups. A NULL return value
	 * means that the group was not found the list of groups.
	 * @exception Exception
	*/
	public IPoCGroup searchGroup(String name) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		
		if(name == null) {
			throw new IllegalArgumentException();
		}
		
		int address = 0;
		
		address = searchGroup0(name);
        // Zero means "not found" rather than an error, so the method returns null instead of
        // throwing.
        if(address == 0)
        {
            return null;
        }
        return new PoCGroup(address);
	}
	private native int searchGroup0(String name);
	
    /**
	 * 
	 * @param item: a POC group item from the list of POC groups.
	 * @return IPoCGroup: a POC group  from the POC group list that has the query item item.
	 * @exception Exception
	*/
	public IPoCGroup getGroupByBuddy(IResourceEntry item) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		
		if(item == null) {
			throw new IllegalArgumentException();
		}
		
		int address = 0;
		
		// A zero address still produces a PoCGroup. That wrapper reports isValid() false, and its
		// methods throw.
		address = getGroupByBuddy0(item);
        return new PoCGroup(address);
	}
	private native int getGroupByBuddy0(IResourceEntry item);
    
	
	/**
	 * Registers/unregisters for listening to events.
	 * These events are communicated to the listener via
	 * callbacks. The listener, an object that implements
	 * IPoCGLMListener, must be supplied when it is
	 * added to the framework.
	 * @param listener: a receiver of events
	 * @return void
	 * @exception Exception
	*/
	public void addListener(IPoCGLMListener listener) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(listener == null) 
		{
			throw new IllegalArgumentException();
		}
		int address = 0;
		// The first listener creates the composite and registers it natively once, already holding
		// that listener. Later listeners are only appended on the Java side, so native code sees a
		// single listener however many are added.
		if(pocGLMListenerList == null)
		{
			pocGLMListenerList = new PoCGLMListenerList();
			pocGLMListenerList.add(listener);
			address = addListener0(pocGLMListenerList);
			pocGLMListenerList.setAddress(address);
		}
		else 
		{
			pocGLMListenerList.add(listener);
		}
	}
	private native int addListener0(IPoCGLMListener listener);
	
	public void removeListener(IPoCGLMListener listener) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		// A null listener, or no registered list, makes this a no-op rather than an error.
		if(listener == null || pocGLMListenerList == null)
		{
			return ;
		}
		// remove throws if the listener was never added, leaving the native registration
		// unchanged.
		pocGLMListenerList.remove(listener);
		// The native registration is removed only when the last Java listener goes, matching the
		// single registration made in addListener.
		if(pocGLMListenerList.isEmpty())
		{
			removeListener0(pocGLMListenerList);
			pocGLMListenerList = null;
		}
	}
	private native int removeListener0(IPoCGLMListener listener);
	
	
	/**
	 * Sets the user access policy. A change in the user
	 * access policy is immediately propagated to the POC
	 * protocol layer but WITHOUT waiting for a response from
	 * the server. If a failure is detected in the setting of the
	 * user access policy, then the warning is communicated
	 * via the IPoCGLMListener. This is an asynchronous
	 * operation.
	 * @param policy: a user access policy. Ownership is NOT
	 * transferred.
	 * @return void
	 * @exception Exception
	*/
	public void setUserAccessPolicy(IPoCUserAccessPolicy policy) throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		if(policy == null) {
			throw new IllegalArgumentException();
		}
		long error = 0;
		error = setUserAccessPolicy0( policy);
		if(error != 0)
		{
			throw new Exception(HResult.getErrorMessage(error));
		}
		else
		{
			return ;
		}
	}
	private native int setUserAccessPolicy0(IPoCUserAccessPolicy policy);
		
	
	/**
	 * Gets the user access policy. This information is
	 * synchronous since it is assumed that all user access
	 * policy information is initialized at startup. The reference
	 * counter of the user access policy object is incremented
	 * before the method returns. A change in the retrieved
	 * user access policy object shall not have any effect on
	 * the POC user access policy.
	 * @param void
	 * @return IPoCUserAccessPolicy: a user access policy
	 * @exception Exception if no policy could be retrieved
	*/
	public IPoCUserAccessPolicy getUserAccessPolicy() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		
		int address = 0;
		
		address = getUserAccessPolicy0();
        // Zero is treated as failure, so this method never returns a null policy.
        if(address == 0)
        {
            throw new Exception(HResult.getErrorMessage(address));
        }
        return new PoCUserAccessPolicy(address);
	}
	private native int getUserAccessPolicy0();
	
	/**
	 * run time type identifications
	 * @return String, getObjectName
	 * @exception Exception
	*/
	public String getObjectName() throws Exception 
	{
		  // Returns the interface name, whereas PoCGroup returns its class name.
		  return "IPoCGroupListManager";
	}
	
	/**
	 * Looks up the URI of a group by its list name
	 * @param listName
	 * @return String, the group URI
	 * @exception Exception
	*/
	public String searchGroupUriByListName(String listName) throws Exception 
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}

		  return searchGroupUriByListName0(listName);
	}
	private native String searchGroupUriByListName0(String listName);
	
	/**
	 * release()
	 * @return void
	 * @exception Exception
	*/
	public void release() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		// Unregisters the composite listener before releasing the native object and clears the
		// field, so a later addListener would register again from scratch.
		if(pocGLMListenerList != null)
		{
			removeListener0(pocGLMListenerList);
			pocGLMListenerList = null;
		}
		release0();
	}
	private native int release0();
	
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
        address = clone0();
        if(address == 0)
        {
            throw new Exception("Can not duplicate this intance");
        }
        return new PoCGroupListManager(address);
	}
	private native int clone0();
	
	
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
	 * Held as a 32-bit int, so any native pointer kept here has to fit in 32 bits.
	 */
	private int mJniPointer = 0;
}
