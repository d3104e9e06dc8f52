/*
 * Wraps a native device record that is reached through an int handle. The data is handled in add,
 * get and del groups for networks, geopriv location data, a device ID and a time stamp. An add
 * method sends strings to the native side, a get method passes caller-supplied StringBuffers
 * through which results come back, and a del method removes the item. Every public method checks
 * isValid(), a nonzero-handle test, before it delegates, and throws a plain Exception when the
 * handle is 0. The static initializer must load the library before these calls can link.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

public class PdmDevice implements IPdmDevice {
	
	/**
	 * The constructor is public, so any code can wrap a handle. A 0 handle makes an instance whose
	 * methods all throw.
	 */
	public PdmDevice(int Pointer){
		this.mJniPointer = Pointer;
	}
	
	public String getPdmDeviceId() throws Exception{
		if(isValid()){
			return getPdmDeviceId0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	/**
	 * The native methods here declare throws Exception, so a failure on the native side can
	 * surface as the same checked exception as the invalid-handle case.
	 */
	private native String getPdmDeviceId0() throws Exception;
	
	public void addNetworks(String pNetworks) throws Exception{
		if(isValid()){
			addNetworks0(pNetworks);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addNetworks0(String pNetworks) throws Exception;
	
	/**
	 * This method returns nothing. The StringBuffer is passed to getNetworks0 by reference, so any
	 * result arrives in the caller's own buffer.
	 */
	public void getNetworks(StringBuffer pNetworks) throws Exception{
		if(isValid()){
			getNetworks0(pNetworks);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getNetworks0(StringBuffer pNetworks) throws Exception;
	
	public void delNetworks() throws Exception{
		if(isValid()){
			delNetworks0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delNetworks0() throws Exception;
	
	/**
	 * This is the five-field form of the geopriv data. The seven-field overload below adds rsStr
	 * and rdStr and calls a separate native method of the same name.
	 */
	public void addGeopriv(String pLocationInfo,String pUsageRules,String pRetransmissionAllowed,String pRetentionExpiry,
			String pGml) throws Exception{
		if(isValid()){
			addGeopriv0(pLocationInfo,pUsageRules,pRetransmissionAllowed,pRetentionExpiry,pGml);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addGeopriv0(String pLocationInfo,String pUsageRules,String pRetransmissionAllowed,String pRetentionExpiry,
			String pGml) throws Exception ;
	
	public void addGeopriv(String pLocationInfo,String pUsageRules,String pRetransmissionAllowed,String pRetentionExpiry,
			String pGml,String rsStr,String rdStr) throws Exception{
		if(isValid()){
			addGeopriv0(pLocationInfo,pUsageRules,pRetransmissionAllowed,pRetentionExpiry,pGml,rsStr,rdStr);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addGeopriv0(String pLocationInfo,String pUsageRules,String pRetransmissionAllowed,String pRetentionExpiry,
			String pGml,String rsStr,String rdStr) throws Exception;
	
	/**
	 * Each buffer is passed in the same position as the matching parameter of the five-field
	 * addGeopriv.
	 */
	public void getGeopriv(StringBuffer pLocationInfo,StringBuffer pUsageRules,StringBuffer pRetransmissionAllowed,StringBuffer pRetentionExpiry,
			StringBuffer pGml) throws Exception{
		if(isValid()){
			getGeopriv0(pLocationInfo,pUsageRules,pRetransmissionAllowed,pRetentionExpiry,pGml);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getGeopriv0(StringBuffer pLocationInfo,StringBuffer pUsageRules,StringBuffer pRetransmissionAllowed,StringBuffer pRetentionExpiry,
			StringBuffer pGml) throws Exception;
	
	public void getGeopriv(StringBuffer pLocationInfo,StringBuffer pUsageRules,StringBuffer pRetransmissionAllowed,StringBuffer pRetentionExpiry,
			StringBuffer pGml,StringBuffer rsStr,StringBuffer rdStr) throws Exception{
		if(isValid()){
			getGeopriv0(pLocationInfo,pUsageRules,pRetransmissionAllowed,pRetentionExpiry,pGml,rsStr,rdStr);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getGeopriv0(StringBuffer pLocationInfo,StringBuffer pUsageRules,StringBuffer pRetransmissionAllowed,StringBuffer pRetentionExpiry,
			StringBuffer pGml,StringBuffer rsStr,StringBuffer rdStr) throws Exception;
	
	/**
	 * A single del call covers both geopriv forms; there is no separate delete for the seven-field
	 * variant.
	 */
	public void delGeopriv() throws Exception{
		if(isValid()){
			delGeopriv0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delGeopriv0() throws Exception;
	
	public void addDeviceID(String pDeviceID)throws Exception{
		if(isValid()){
			addDeviceID0(pDeviceID);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addDeviceID0(String pDeviceID)throws Exception;
	
	public void getDeviceID(StringBuffer pDeviceID) throws Exception{
		if(isValid()){
			getDeviceID0(pDeviceID);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getDeviceID0(StringBuffer pDeviceID)throws Exception;
	
	public void delDeviceID()throws Exception{
		if(isValid()){
			delDeviceID0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delDeviceID0() throws Exception;
	
	public void addTimeStamp(String pTimeStamp) throws Exception{
		if(isValid()){
			addTimeStamp0(pTimeStamp);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addTimeStamp0(String pTimeStamp) throws Exception;
	
	public void getTimeStamp(StringBuffer pTimeStamp)throws Exception{
		if(isValid()){
			getTimeStamp0(pTimeStamp);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getTimeStamp0(StringBuffer pTimeStamp)throws Exception;
	
	public void delTimeStamp()throws Exception{
		if(isValid()){
			delTimeStamp0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delTimeStamp0()throws Exception;
	
	/**
	 * Returns a fixed interface name, but still throws when the handle is 0.
	 */
	public String getObjectName() throws Exception{
		if (isValid()) {
			return "IPdmDevice";
		} else {
			throw new Exception("This instance is invalid");
		}
	}	

	public void release() throws Exception {
		if(isValid()){
			release0();
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native void release0();

	/**
	 * A 0 handle from clone0 is reported as an exception. Any other handle is wrapped in a new
	 * PdmDevice.
	 */
	public IBase duplicate() throws Exception {
		if(isValid()){
			int clonePointer = clone0();
			
			if(clonePointer == 0){
				throw new Exception("creat object error");				
			}
			
			return new PdmDevice(clonePointer);
		}else{
			throw new Exception("This instance is invalid");
		}
	}

	private native int clone0();

	/**
	 * Only 0 counts as invalid. The handle is set in the constructor, and release0 sets it to 0.
	 */
	public boolean isValid(){
		if(mJniPointer == 0)
			return false;
		else 
			return true;
	}
	
    private int mJniPointer = 0;

    static {
    	// Loads the library that Messages names under the key JNILibrary0, once, when the class is
    	// initialized. A load failure throws UnsatisfiedLinkError.
    	System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
