package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;

/**
 * Class representing the base class for PoC OMA Rules.
 */
public interface IOmaRule extends IBase{
	/**
	 * GroupAuthorizationRule returns a new wrapper on every call rather than a cached one.
	 */
	public IOmaCondition getCondition() throws Exception;
	public int getConditionType() throws Exception;
}
