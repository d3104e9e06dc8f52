/*
 * Default implementation of IPoCPhoneListener. processError prints two fixed lines and every other
 * callback has an empty body, so a subclass overrides only the events it needs. setAddress stores
 * an int handle in a private field.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.util.ErrorReason;

class PoCPhoneListenerAdapter implements IPoCPhoneListener {

	public PoCPhoneListenerAdapter(){
		
	}
	
	private int mJniPointer;
	public void setAddress( int ptr ){
		mJniPointer = ptr;
	}

	
	/**
	 * The only callback with a body, printing the same two lines as PoCPhoneListener's version.
	 */
	public void processError(ErrorReason reason) {
		System.out.println("PoCPhoneListener called from C++");
		System.out.println("processError");
	}

	/**
	 * Empty bodies from here on mean these events are dropped unless a subclass overrides them.
	 */
	public void processInstantPersonalAlert(String to, String from,int personal_alert_ID){
	}
	
	public void processGroupAdvertisement(String to, String groupUri, String displayName, String inviteMessage){
	}
	
	public void processInstantPersonalAlertSuccessful(){
	}
	
	public void processInstantPersonalAlertFailed(){
	}
	
	public void processGroupAdvertisementFailed(){
	}
	
	public void processGroupAdvertisementSuccessful(){
	}
	
	public void processPublishServiceSettingSuccessful(String etag, String expires){
	}
	public void processPublishServiceSettingFailed(String responseCode, String reason){
	}

}
