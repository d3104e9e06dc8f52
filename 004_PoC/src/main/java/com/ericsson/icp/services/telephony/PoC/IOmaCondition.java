/*
 * Declares the condition of an authorization rule: an int type code and a member list that is read
 * through an iterator and changed by add and remove.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;

/**
 * Class representing the condition for PoC OMA Authorization Rules.
 */
public interface IOmaCondition extends IBase {
	
	/**
	 * The type codes 0 to 4 are interface constants, hence implicitly public static final.
	 */
	int IDENTITY = 0;
    int OTHER_IDENTITY = 1;
    int IS_LIST_MEMBER = 2;
    int EXTERNAL_LIST = 3;
    int ANONYMOUS_REQUEST = 4;
	
	public int getConditionType() throws Exception;
	public IIterator getMembers() throws Exception;
	public void addMember(IResourceEntry entry) throws Exception;
	public void removeMember(IResourceEntry entry) throws Exception;
    
}
