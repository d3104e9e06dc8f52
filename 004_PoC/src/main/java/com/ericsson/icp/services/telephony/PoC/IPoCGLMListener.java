package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IListener;

/**
 * Receives the results of IPoCGroupListManager commands. Register it through
 * IPoCGroupListManager.addListener. Each result callback answers one command.
 */
public interface IPoCGLMListener extends IListener {	
	
	public void processPocGlmReady();
	/**
	 * Result of refreshing the group list.
	 */
	public void processPocListRefreshed(boolean status);
	
	/**
	 * Response to the "SetUserAccessPolicy" command.
	 * 
	 */
	public void processSetPocUserAccessPolicyResult(boolean status);
	/**
	 * Response to the "AddGroup" command.
	 * 
	 */
	public void processAddPocGroupResult(boolean status,String groupUri,String listName);
	/**
	 * Response to the "DeleteGroup" command.
	 * 
	 */
	public void processDeletePocGroupResult(boolean status);
	/**
	 * Response to the "EditGroup" command.
	 * 
	 */
	public void processEditPocGroupResult(boolean status,String groupUri,String listName);
}
