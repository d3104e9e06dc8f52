/*
 * Wraps a native person record that is reached through an int handle. It has add, get and del
 * methods for presence items such as activity, mood, place type, time offset, a language-tagged
 * note and geopriv location data. An add method passes strings to native code, a get method passes
 * caller-owned StringBuffers through which results come back, and a del method removes the item.
 * Each public method checks isValid(), which tests only that the handle is nonzero, before it
 * delegates to a private native method, and throws a plain Exception when the handle is 0. The
 * static initializer loads the native library when the class is first used.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

public class PdmPerson implements IPdmPerson {
	
	/**
	 * A 0 handle gives an instance that is invalid from the start, so every method except
	 * isValid() throws.
	 */
	public PdmPerson(int Pointer){
		this.mJniPointer = Pointer;
	}
	
	/**
	 * Returns the identifier directly, unlike the get methods below, which report through
	 * StringBuffer arguments.
	 */
	public String getPdmPersonId() throws Exception{
		if(isValid()){
			return getPdmPersonId0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native String getPdmPersonId0() throws Exception;
	
	/**
	 * The value string goes unchanged to the native side; the Java side makes no check for null or
	 * format.
	 */
	public void addOverridingWillingness(String pWillingness) throws Exception{
		if(isValid()){
			addOverridingWillingness0(pWillingness);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addOverridingWillingness0(String pWillingness) throws Exception;
	
	/**
	 * The caller supplies the buffer, and getOverridingWillingness0 receives that same reference.
	 * Whatever the native side writes appears in the caller's object after the call.
	 */
	public void getOverridingWillingness(StringBuffer pWillingness) throws Exception{
		if(isValid()){
			getOverridingWillingness0(pWillingness);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getOverridingWillingness0(StringBuffer pWillingness) throws Exception;
	
	/**
	 * This method takes no argument, so it cannot pick one value out of several; what it removes
	 * is decided by the native side.
	 */
	public void delOverridingWillingness() throws Exception{
		if(isValid()){
			delOverridingWillingness0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delOverridingWillingness0() throws Exception;
	
	public void addActivity(String pActivity) throws Exception{
		if(isValid()){
			addActivity0(pActivity);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addActivity0(String pActivity) throws Exception;
	
	public void getActivity(StringBuffer pActivity) throws Exception{
		if(isValid()){
			getActivity0(pActivity);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getActivity0(StringBuffer pActivity) throws Exception;
	
	public void delActivity() throws Exception{
		if(isValid()){
			delActivity0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delActivity0() throws Exception;
	
	public void addPlaceType(String pPlaceType) throws Exception{
		if(isValid()){
			addPlaceType0(pPlaceType);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addPlaceType0(String pPlaceType) throws Exception;
	
	public void getPlaceType(StringBuffer pPlaceType) throws Exception{
		if(isValid()){
			getPlaceType0(pPlaceType);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getPlaceType0(StringBuffer pPlaceType) throws Exception;
	
	public void delPlaceType() throws Exception{
		if(isValid()){
			delPlaceType0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delPlaceType0() throws Exception;
	
	public void addTimeOffset(String pTimeOffset) throws Exception{
		if(isValid()){
			addTimeOffset0(pTimeOffset);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addTimeOffset0(String pTimeOffset) throws Exception;
	
	public void getTimeOffset(StringBuffer pTimeOffset) throws Exception{
		if(isValid()){
			getTimeOffset0(pTimeOffset);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getTimeOffset0(StringBuffer pTimeOffset) throws Exception;
	
	public void delTimeOffset() throws Exception{
		if(isValid()){
			delTimeOffset0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delTimeOffset0() throws Exception;
	
	public void addMood(String pMood) throws Exception{
		if(isValid()){
			addMood0(pMood);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addMood0(String pMood) throws Exception;
	
	public void getMood(StringBuffer pMood) throws Exception{
		if(isValid()){
			getMood0(pMood);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getMood0(StringBuffer pMood) throws Exception;
	
	public void delMood() throws Exception{
		if(isValid()){
			delMood0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delMood0() throws Exception;
	
	public void addStatusIcon(String pStatusIcon) throws Exception{
		if(isValid()){
			addStatusIcon0(pStatusIcon);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addStatusIcon0(String pStatusIcon) throws Exception;
	
	public void getStatusIcon(StringBuffer pStatusIcon) throws Exception{
		if(isValid()){
			getStatusIcon0(pStatusIcon);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getStatusIcon0(StringBuffer pStatusIcon) throws Exception;
	
	public void delStatusIcon() throws Exception{
		if(isValid()){
			delStatusIcon0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delStatusIcon0() throws Exception;
	
	/**
	 * The string is passed to addClass0 as given; it has nothing to do with Java classes.
	 */
	public void addClass(String pClass) throws Exception{
		if(isValid()){
			addClass0(pClass);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addClass0(String pClass) throws Exception;
	
	/**
	 * This overloads Object.getClass() by taking a StringBuffer but does not override it. Calling
	 * getClass() with no argument still returns the runtime Class object.
	 */
	public void getClass(StringBuffer pClass) throws Exception{
		if(isValid()){
			getClass0(pClass);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getClass0(StringBuffer pClass) throws Exception;
	
	public void delClass() throws Exception{
		if(isValid()){
			delClass0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delClass0() throws Exception;
	
	/**
	 * These are the same five-field and seven-field geopriv overloads as in PdmDevice. The extra
	 * rsStr and rdStr go to a separate seven-argument native method.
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
	
	/**
	 * In this seven-buffer form, the last two buffers correspond to rsStr and rdStr in the
	 * seven-argument addGeopriv.
	 */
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
	 * One del call covers geopriv data added through either overload.
	 */
	public void delGeopriv() throws Exception{
		if(isValid()){
			delGeopriv0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delGeopriv0() throws Exception;
	
	/**
	 * The note is passed with its language tag as two separate strings, in that order.
	 */
	public void addNote(String pLang,String pNote)throws Exception{
		if(isValid()){
			addNote0(pLang,pNote);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addNote0(String pLang,String pNote) throws Exception;
	
	/**
	 * Both buffers are passed to getNote0, so the language and the note text come back through the
	 * caller's two objects.
	 */
	public void getNote(StringBuffer pLang,StringBuffer pNote)throws Exception{
		if(isValid()){
			getNote0(pLang,pNote);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void getNote0(StringBuffer pLang,StringBuffer pNote)throws Exception;
	
	public void delNote()throws Exception{
		if(isValid()){
			delNote0();
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void delNote0() throws Exception;

	/**
	 * The time stamp is passed as a string; the Java side does no parsing or format check.
	 */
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
	 * Returns the fixed name IPdmPerson for a live instance and throws otherwise, like every other
	 * public method.
	 */
	public String getObjectName() throws Exception{
		if (isValid()) {
			return "IPdmPerson";
		} else {
			throw new Exception("This instance is invalid");
		}
	}	

	/**
	 * Only calls release0; mJniPointer is not assigned here.
	 */
	public void release() throws Exception {
		if(isValid()){
			release0();
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native void release0();

	/**
	 * A 0 handle from clone0 means the copy failed and raises an exception. Otherwise a new
	 * PdmPerson wraps the returned handle.
	 */
	public IBase duplicate() throws Exception {
		if(isValid()){
			int clonePointer = clone0();
			
			if(clonePointer == 0){
				throw new Exception("creat object error");				
			}
			
			return new PdmPerson(clonePointer);
		}else{
			throw new Exception("This instance is invalid");
		}
	}

	private native int clone0();

	/**
	 * Only 0 is invalid. The handle is assigned at construction, and release0 sets it to 0, as IBase
	 * says.
	 */
	public boolean isValid(){
		if(mJniPointer == 0)
			return false;
		else 
			return true;
	}
	
    /**
     * Starts at 0 and is assigned once in the constructor; it is the only state this Java object
     * holds.
     */
    private int mJniPointer = 0;

    static {
    	// Loads the library named under the key JNILibrary0, once, when the class is initialized.
    	// If the library cannot be found, UnsatisfiedLinkError is thrown and no native method here
    	// links.
    	System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
