/*
 * Holds the user access rules as IOmaRule objects, read through an iterator and changed by add,
 * remove and modify.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.IIterator;

public interface IPoCUserAccessPolicy extends IBase {

	public IIterator getUserAccessRules() throws Exception;

	public void addRule(IOmaRule rule) throws Exception;

	public void removeRule(IOmaRule rule) throws Exception;

	public void modifyRule(IOmaRule rule) throws Exception;
}
