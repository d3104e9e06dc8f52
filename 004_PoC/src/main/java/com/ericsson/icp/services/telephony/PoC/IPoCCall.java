/*
 * Extends ICall with calls started as prearranged or chat calls to a buddy, joining an existing
 * call, privacy, media hold, starting and stopping talking, and registration of IPoCCallListener
 * callbacks.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.services.telephony.ICall;

public interface IPoCCall extends ICall {
	public void startPrearrangedCall(String buddy) throws Exception;
	
	public void startChatCall(String buddy) throws Exception;

	public void join(String callID, String fromBuddy) throws Exception;

	public void setPrivacy(boolean isPrivacy) throws Exception;
	

	/**
	 * Declared void, like getSessionType, so neither returns a value to the caller.
	 */
	public void getSessionID(String callID) throws Exception;
	

	public void getSessionType(String buddy) throws Exception;
	

	public void placeMediaOnHold() throws Exception;
	

	public void placeMediaOffHold() throws Exception;

	public void startTalking() throws Exception;

	public void stopTalking() throws Exception;
	
	public void addPoCCallListener(IPoCCallListener l) throws Exception;
	
	public void removePoCCallListener(IPoCCallListener l) throws Exception;
}
