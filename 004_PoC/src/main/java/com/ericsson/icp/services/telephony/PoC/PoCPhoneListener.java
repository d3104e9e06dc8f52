/*
 * Concrete PoC phone listener that overrides every callback of the adapter. Each callback prints a
 * fixed banner line to standard output, followed by its arguments or its own name. It does nothing
 * else.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.util.ErrorReason;

public class PoCPhoneListener extends PoCPhoneListenerAdapter {

	/**
	 * Prints only fixed text; the ErrorReason contents are not shown.
	 */
	public void processError(ErrorReason reason) {
		System.out.println("PoCPhoneListener called from C++");
		System.out.println("processError");
	}

	public void processInstantPersonalAlert(String to, String from,int personal_alert_ID){
		System.out.println("PoCPhoneListener called from C++");
		// The two URIs are joined with no separator, and the alert ID follows on its own line.
		System.out.println(to + from);
		System.out.println(personal_alert_ID);
	}
	
	public void processGroupAdvertisement(String to, String groupUri, String displayName, String inviteMessage){
		System.out.println("PoCPhoneListener called from C++");
		// String concatenation prints any null argument as the text "null".
		System.out.println(to + groupUri + displayName + inviteMessage);
	}
	
	public void processInstantPersonalAlertSuccessful(){
		System.out.println("PoCPhoneListener called from C++");
		System.out.println("processInstantPersonalAlertSuccessful");
	}
	
	public void processInstantPersonalAlertFailed(){
		System.out.println("PoCPhoneListener called from C++");
		System.out.println("processInstantPersonalAlertFailed");
	}
	
	public void processGroupAdvertisementFailed(){
		System.out.println("PoCPhoneListener called from C++");
		System.out.println("processGroupAdvertisementFailed");
	}
	
	public void processGroupAdvertisementSuccessful(){
		System.out.println("PoCPhoneListener called from C++");
		System.out.println("processGroupAdvertisementSuccessful");
	}
	
	public void processPublishServiceSettingSuccessful(String etag, String expires){
		System.out.println("PoCPhoneListener called from C++");
		// etag and expires are printed joined with no separator.
		System.out.println(etag + expires);
	}
	public void processPublishServiceSettingFailed(String responseCode, String reason){
		System.out.println("PoCPhoneListener called from C++");
		// Code and reason are joined with no separator.
		System.out.println(responseCode + reason);
	}
}
