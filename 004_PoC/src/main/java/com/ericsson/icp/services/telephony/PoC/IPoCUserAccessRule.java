package com.ericsson.icp.services.telephony.PoC;

/**
 * PoC OMA rule for user access.
 */
public interface IPoCUserAccessRule extends IOmaRule {
    /**
     * Values accepted by setAllowInvite and returned by getAllowInvite.
     */
    int PASS = 0;
    int REJECT = 1;
    int ACCEPT = 2;

	public int getAllowInvite() throws Exception;
	public void setAllowInvite(int allowInvite) throws Exception;
}
