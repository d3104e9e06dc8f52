package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.IIterator;

/**
 * Wrapper over a native iterator. Every call checks the address first, then delegates to native
 * code.
 */
class PoCIterator implements IIterator {

	static
	{
		System.loadLibrary("POCJNI_0X200012C2");
	}

	
	/**
	 * Package-private. getMembers, getRules, getGroupIterator and duplicate all reject a zero
	 * address before calling it.
	 */
	PoCIterator(int address)
	{
		this.mJniPointer = address;
	}
	/**
	 * using to reset the iterator
	 * @param void
	 * @return void
	 * @exception Exception
	*/
	public void reset() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		
		reset0();
		
		return;
	}
	private native void reset0();
	
	/**
	 * Advances to the next element in the iteration.
	 * @param void
	 * @return void
	 * @exception Exception
	*/
	public void next() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		
		next0();
		
		return;
	}
	private native void next0();
	
	/**
	 * Returns true if there are more elements in iteration.
	 * @param void
	 * @return boolean Returns true if there are more elements in iteration.
	 * @exception Exception
	*/
	public boolean hasNext() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
	
		return hasNext0();
	}
	private native boolean hasNext0();
	
	/**
	 * Gets the next item in the iteration. An exception
	 * shall be thrown if a failure occurs when retrieving the next
	 * element.
	 * @param void
	 * @return IBase
	 * @exception Exception
	*/
	public IBase getElement() throws Exception
	{
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		// The element is built by native code and returned without a null check. Its concrete type
		// depends on the collection being iterated, so callers cast as needed.
		return getElement0();
	}
	private native IBase getElement0();
	
	/**
	 * run time type identifications
	 * @return String, getObjectName
	 * @exception Exception
	*/
	public String getObjectName() throws Exception 
	{
		// Unlike PoCGroup.getObjectName, this one requires a valid instance before returning its
		// constant.
		if(!isValid())
		{
			throw new Exception("This instance is invalid");
		}
		
		return "IIterator";
	}
	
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
		
		release0();
		
		return;
	}
	private native void release0();
	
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
        // A zero address for the copy fails the call rather than producing an iterator whose
        // methods all throw.
        address = clone0();
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        
        return new PoCIterator(address);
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
	 * The address is an int, so any native pointer kept here has to fit in 32 bits.
	 */
	private int mJniPointer = 0;

	




}
