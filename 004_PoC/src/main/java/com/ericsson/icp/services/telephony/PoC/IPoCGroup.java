/*
 * Describes a group with a name, a URI, an invite-members flag and a maximum participant count;
 * its IResourceEntry members and IOmaRule rules are read through an IIterator and each have add,
 * remove and modify calls.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;

public interface IPoCGroup extends IBase {

	public String getName() throws Exception;

	public IIterator getMembers() throws Exception;

	public void addMember(IResourceEntry entry) throws Exception;

	public void removeMember(IResourceEntry entry) throws Exception;

	public void modifyMember(IResourceEntry entry) throws Exception;


	public boolean allowInviteMembers() throws Exception;

	public void setInviteMembers(boolean allow) throws Exception;

	public int getMaxParticipantCount() throws Exception;

	/**
	 * No range for count is stated here; the check, if any, lies with the implementation.
	 */
	public void setMaxParticipantCount(int count) throws Exception;


	public IIterator getRules() throws Exception;

	public void addRule(IOmaRule rule) throws Exception;

	public void removeRule(IOmaRule rule) throws Exception;

	public void modifyRule(IOmaRule rule) throws Exception;

	public void setName(String name) throws Exception;
	
	 public String getUri() throws Exception;
}
