/*
 * Wraps a native PoC user access rule identified by an int handle. The getters read values from
 * native code on each call. setAllowInvite reports a nonzero native status as an Exception.
 * getCondition wraps a returned native handle in an OmaCondition. duplicate builds a new wrapper
 * around the handle from clone0.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.HResult;

class PoCUserAccessRule implements IPoCUserAccessRule {
	/**
	 * Handle to the native rule; zero makes every guarded method throw.
	 */
	private int mJniPointer;

	static {
	   System.loadLibrary("POCJNI_0X200012C2");
	}
	
	public PoCUserAccessRule( int pointer ){
		mJniPointer = pointer;
	}
	
	public IOmaCondition getCondition()	throws Exception {
		if( !isValid() )
			throw new Exception("This instance is invalid");
		// A zero handle means no condition object was returned, reported as an exception.
		int pointer = getCondition0();
		if( pointer == 0 )
			throw new Exception("creat object error");
		return new OmaCondition(pointer);
	} 
	
	public int getConditionType() throws Exception {
		if( !isValid() )
			throw new Exception("This instance is invalid");
		// The value comes from getAction0 and is returned unchanged.
		return getAction0();
	}
	
	public int getAllowInvite() throws Exception {	
		if( !isValid() )
			throw new Exception("This instance is invalid");
		return getAllowInvite0();
	}
	
	public void setAllowInvite(int action) throws Exception {
		if( !isValid() )
			throw new Exception("This instance is invalid");
		// Zero means success; other codes become the exception message through HResult.
		long result = setAllowInvite0(action);
		if (result != 0)
			throw new Exception(HResult.getErrorMessage(result));
	}

	/**
	 * No validity check, so this works on an invalid instance too.
	 */
	public String getObjectName() throws Exception {
		return "PoCUserAccessRule";
	}

	public IBase duplicate() throws Exception {
		if( !isValid() )
			throw new Exception("This instance is invalid");
		int pointer = clone0();
		if( pointer == 0 )
			throw new Exception("Can not duplicate this intance");
		return new PoCUserAccessRule(pointer);
	}

	public boolean isValid() {		
		return (mJniPointer != 0);
	}

	public void release() throws Exception {
		if( !isValid() )
			throw new Exception("This instance is invalid");
		// The int returned by release0 is not inspected.
		release0();		
	}
	
	
	private native int getAllowInvite0();
	private native long setAllowInvite0(int action);
	private native int getAction0();
	private native int getCondition0();
	protected native int clone0();
	private native int release0();
}
