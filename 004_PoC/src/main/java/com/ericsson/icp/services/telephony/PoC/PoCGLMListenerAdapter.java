/*
 * Default IPoCGLMListener that prints each callback's name to standard output, so a subclass such
 * as PoCGLMListener can override only the callbacks it needs.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.util.ErrorReason;

class PoCGLMListenerAdapter implements IPoCGLMListener
{
	private int mJniPointer;
	public void setAddress(int address)
	{
		mJniPointer = address;
	}
	
	/**
	 * A null err_reason throws NullPointerException, which the catch handles by printing that
	 * exception's message instead, so this callback does not throw back to its caller.
	 */
	public void processError(ErrorReason err_reason)
	{
		try
		{
			System.out.println(err_reason.getReasonString());
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}

	}

	public void processPocGlmReady()
	{
		System.out.println("processPocGlmReady");
	}
	
	public void processPocListRefreshed(boolean status)
	{
		System.out.println("processPocListRefreshed");
	}
	
	public void processSetPocUserAccessPolicyResult(boolean status)
	{
		System.out.println("processSetPocUserAccessPolicyResult");
	}
	
	public void processAddPocGroupResult(boolean status, String group_uri, String list_name)
	{
		System.out.println("processAddPocGroupResult");
	}
	
	public void processDeletePocGroupResult(boolean status)
	{
		System.out.println("processDeletePocGroupResult");
	}
	
	public void processEditPocGroupResult(boolean status, String group_uri, String list_name)
	{
		System.out.println("processEditPocGroupResult");	
	}
}
