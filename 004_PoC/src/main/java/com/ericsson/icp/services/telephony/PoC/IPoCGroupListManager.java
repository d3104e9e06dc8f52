/*
 * Manages a list of IPoCGroup objects: refresh, iterate, add, remove, modify, look them up by
 * name, by buddy or by list name, and read or replace the user access policy. Listeners are
 * IPoCGLMListener objects, whose callbacks carry the results of refresh, group edits and policy
 * changes.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;

public interface IPoCGroupListManager extends IBase {

	public void refreshList() throws Exception;

	public IIterator getGroupIterator() throws Exception;

	public void addGroup(IPoCGroup group) throws Exception;

	public void removeGroup(IPoCGroup group) throws Exception;

	public void modifyGroup(IPoCGroup group) throws Exception;

	public IPoCGroup searchGroup(String name) throws Exception;

	public IPoCGroup getGroupByBuddy(IResourceEntry buddy) throws Exception;

	public void addListener(IPoCGLMListener l) throws Exception;

	public void removeListener(IPoCGLMListener l) throws Exception;

	public void setUserAccessPolicy(IPoCUserAccessPolicy policy) throws Exception;

	public IPoCUserAccessPolicy getUserAccessPolicy() throws Exception;
	
	public String searchGroupUriByListName(String name) throws Exception;

}
