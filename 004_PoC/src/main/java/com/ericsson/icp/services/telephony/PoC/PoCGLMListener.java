/*
 * Logs each group-list-manager callback to standard output as three lines: the fixed marker
 * "Called from C++", the tag "CPoCGLMListener", and the callback name. It overrides every callback
 * of PoCGLMListenerAdapter, so none of the adapter's printing runs, and it ignores every argument:
 * status flags, group URIs, list names and the error reason.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.util.ErrorReason;

public class PoCGLMListener extends PoCGLMListenerAdapter
{
	/**
	 * Unlike the adapter, err_reason is never read here, so a null reason does no harm; the catch
	 * branch would print the tag and the exception's message.
	 */
	public void processError(ErrorReason err_reason)
	{
		System.out.println("Called from C++");
		try
		{
			System.out.println("CPoCGLMListener");
			System.out.println("processError");
		}
		catch(Exception e)
		{
			System.out.println("CPoCGLMListener");
			System.out.println(e.getMessage());
		}
	}

	public void processPocGlmReady()
	{
		System.out.println("Called from C++");
		System.out.println("CPoCGLMListener");
		System.out.println("processPocGlmReady");
	}
	
	public void processPocListRefreshed(boolean status)
	{
		System.out.println("Called from C++");
		System.out.println("CPoCGLMListener");
		System.out.println("processPocListRefreshed");
	}
	
	public void processSetPocUserAccessPolicyResult(boolean status)
	{
		System.out.println("Called from C++");
		System.out.println("CPoCGLMListener");
		System.out.println("processSetPocUserAccessPolicyResult");
	}
	
	public void processAddPocGroupResult(boolean status, String group_uri, String list_name)
	{
		System.out.println("Called from C++");
		System.out.println("CPoCGLMListener");
		System.out.println("processAddPocGroupResult");
	}
	
	public void processDeletePocGroupResult(boolean status)
	{
		System.out.println("Called from C++");
		System.out.println("CPoCGLMListener");
		System.out.println("processDeletePocGroupResult");
	}
	
	public void processEditPocGroupResult(boolean status, String group_uri, String list_name)
	{
		System.out.println("Called from C++");
		System.out.println("CPoCGLMListener");
		System.out.println("processEditPocGroupResult");
	}
}
