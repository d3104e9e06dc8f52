/*
 * Receives incoming personal alerts and group advertisements, and the success or failure of
 * sending them and of publishing service settings.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IListener;

public interface IPoCPhoneListener extends IListener {
	
	public void processInstantPersonalAlert(String recipientUri,
			                                String sender,
			                                int alertId);
	public void processGroupAdvertisement(String recipientUri,
			                              String groupUri,
			                              String displayName,
			                              String inviteMessage);
	public void processInstantPersonalAlertSuccessful();
	public void processInstantPersonalAlertFailed();
	public void processGroupAdvertisementFailed();
	public void processGroupAdvertisementSuccessful();
	/**
	 * On success the etag and expiry come as strings; on failure the response code and reason also
	 * come as strings.
	 */
	public void processPublishServiceSettingSuccessful(String etag,String expires);
	public void processPublishServiceSettingFailed(String responseCode,String reason);
	
}
