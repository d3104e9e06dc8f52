/*
 * Extends IPhone with service settings and messages: publishServiceSetting sends four flags in one
 * call, each flag also has a matching is-method, and two send methods deliver a personal alert or
 * a group advertisement and return an int. IPoCPhoneListener declares success and failure
 * callbacks for each of these.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.services.telephony.IPhone;

public interface IPoCPhone extends IPhone {
	public void addPoCPhoneListener(IPoCPhoneListener l) throws Exception;
	
	public void removePoCPhoneListener(IPoCPhoneListener l) throws Exception;
	
	public void publishServiceSetting(
			          boolean personalAlertBarred,
					  boolean sessionRequestBarred,
					  boolean autoMode,
					  boolean simultaneousSessionSupport)throws Exception;
	
	public boolean isPersonalAlertBarred()throws Exception;
	
	public boolean isSessionRequestBarred()throws Exception;
	
	public boolean isAutoMode()throws Exception;
	
	public boolean isSimultaneousSessionSupport()throws Exception;
	
	public int sendInstantPersonalAlert(String recipientUri,
			                            String sender)throws Exception;
	
	public int sendGroupAdvertisement(String recipientUri,
			                          String groupUri,
			                          String displayName,
			                          String inviteMessage)throws Exception;
}
