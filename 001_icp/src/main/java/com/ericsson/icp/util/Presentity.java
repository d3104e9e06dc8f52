/*
 * Wraps a native presence document that is reached through an int handle. It manages named string
 * attributes, tuples, person elements, device elements and notes keyed by language. Each of these
 * has get, add, remove and modify calls that delegate to private native methods once isValid()
 * confirms the handle is nonzero. The three iterator getters wrap the native iterator handle in a
 * new ImsIterator. The add, remove and modify methods hand whole Java objects such as ITuple or
 * IPdmPerson to the native side. A 0 handle makes every public method except isValid() throw.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

public class Presentity implements IPresentity {
	
	/**
	 * Takes a handle from elsewhere without checking it, so a 0 handle produces an invalid
	 * instance.
	 */
	public Presentity(int Pointer){
		this.mJniPointer = Pointer;
	}
	
	/**
	 * Returns the attribute value as a String rather than through a StringBuffer, unlike the Pdm
	 * classes.
	 */
	public String getAttribute(String attrName) throws Exception{
		if(isValid()){
			return getAttribute0(attrName);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native String getAttribute0(String attrName);
	
	public void addAttribute(String attrName,String attrValue) throws Exception{
		if(isValid()){
			addAttribute0(attrName,attrValue);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addAttribute0(String attrName,String attrValue);
	
	public void removeAttribute(String attrName) throws Exception{
		if(isValid()){
			removeAttribute0(attrName);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void removeAttribute0(String attrName);
	
	public void modifyAttribute(String attrName,String attrValue) throws Exception{
		if(isValid()){
			modifyAttribute0(attrName,attrValue);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void modifyAttribute0(String attrName,String attrValue);
	
	/**
	 * Each call wraps the int returned by getTupleIterator0 in a new ImsIterator, so two calls
	 * give two separate wrapper objects.
	 */
	public IIterator getTupleIterator() throws Exception{
		if(isValid()){
			return new ImsIterator(getTupleIterator0());
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native int getTupleIterator0();
	
	/**
	 * The ITuple is passed to native code as a Java object, not as a handle. No null check is made
	 * before the call.
	 */
	public void addTuple(ITuple pTuple) throws Exception{
		if(isValid()){
			addTuple0(pTuple);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addTuple0(ITuple pTuple);
	
	public void removeTuple(ITuple pTuple) throws Exception{
		if(isValid()){
			removeTuple0(pTuple);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void removeTuple0(ITuple pTuple);
	
	public void modifyTuple(ITuple pTuple) throws Exception{
		if(isValid()){
			modifyTuple0(pTuple);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void modifyTuple0(ITuple pTuple);
	
	public IIterator getPdmPersonIterator() throws Exception{
		if(isValid()){
			return new ImsIterator(getPdmPersonIterator0());
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native int getPdmPersonIterator0();
	
	/**
	 * Person elements are passed as IPdmPerson objects, the interface that PdmPerson implements.
	 */
	public void addPdmPerson(IPdmPerson pPdmPerson) throws Exception {
		if (isValid()) {
			addPdmPerson0(pPdmPerson);
		} else {
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addPdmPerson0(IPdmPerson pPdmPerson);
	
	public void removePdmPerson(IPdmPerson pPdmPerson) throws Exception{
		if(isValid()){
			removePdmPerson0(pPdmPerson);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void removePdmPerson0(IPdmPerson pPdmPerson);
	
	public void modifyPdmPerson(IPdmPerson pPdmPerson) throws Exception{
		if(isValid()){
			modifyPdmPerson0(pPdmPerson);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void modifyPdmPerson0(IPdmPerson pPdmPerson);
	
	public IIterator getPdmDeviceIterator() throws Exception{
		if(isValid()){
			return new ImsIterator(getPdmDeviceIterator0());
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native int getPdmDeviceIterator0();
	
	public void addPdmDevice(IPdmDevice pPdmDevice) throws Exception{
		if(isValid()){
			addPdmDevice0(pPdmDevice);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addPdmDevice0(IPdmDevice pPdmDevice);
	
	public void removePdmDevice(IPdmDevice pPdmDevice) throws Exception{
		if(isValid()){
			removePdmDevice0(pPdmDevice);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void removePdmDevice0(IPdmDevice pPdmDevice);
	
	public void modifyPdmDevice(IPdmDevice pPdmDevice) throws Exception{
		if(isValid()){
			modifyPdmDevice0(pPdmDevice);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void modifyPdmDevice0(IPdmDevice pPdmDevice);
	
	/**
	 * Looks up a note by its language string alone; addNote, removeNote and modifyNote take the
	 * same language argument.
	 */
	public String getNote(String language) throws Exception{
		if(isValid()){
			return getNote0(language);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native String getNote0(String language);
	
	public void addNote(String language,String note) throws Exception{
		if(isValid()){
			addNote0(language,note);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void addNote0(String language,String note);
	
	public void removeNote(String language) throws Exception{
		if(isValid()){
			removeNote0(language);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void removeNote0(String language);
	
	public void modifyNote(String language,String note) throws Exception{
		if(isValid()){
			modifyNote0(language,note);
		}else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native void modifyNote0(String language,String note);
	
	public String getObjectName() throws Exception{
		if (isValid()) {
			return "IPresentity";
		} else {
			throw new Exception("This instance is invalid");
		}
	}	

	/**
	 * Only calls release0; the volatile field is not written here.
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
	 * If clone0 returns 0, an exception is raised. Any other value becomes the handle of a new
	 * Presentity.
	 */
	public IBase duplicate() throws Exception {
		if(isValid()){
			int clonePointer = clone0();
			
			if(clonePointer == 0){
				throw new Exception("creat object error");				
			}
			
			return new Presentity(clonePointer);
		}else{
			throw new Exception("This instance is invalid");
		}
	}

	private native int clone0();

	/**
	 * Reads the volatile handle once and treats only 0 as invalid.
	 */
	public boolean isValid(){
		if(mJniPointer == 0)
			return false;
		else 
			return true;
	}
	
    /**
     * Declared volatile, so isValid() on any thread sees the value the constructor wrote, and the
     * 0 that release0 sets, as IBase says.
     */
    private volatile int mJniPointer = 0;

    static {
    	// Loads the native library named under the key JNILibrary0, once, when the class is
    	// initialized. A failure throws UnsatisfiedLinkError.
    	System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
