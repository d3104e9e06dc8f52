/*
 * Wraps a native media description that is reached through an int handle. Each public method first
 * calls isValid(), which checks only that the handle is nonzero, and then passes its arguments to
 * a matching private native method; when the handle is 0 it throws a plain Exception instead. The
 * class and its constructor are package-private, so only code in this package can wrap a handle.
 * The static initializer must load the native library before any native call can link.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

class MediaDescription implements IMediaDescription {	
	
	/**
	 * Stores the handle without checking it. Passing 0 gives an instance whose isValid() is false,
	 * so every method below throws.
	 */
	MediaDescription(int Pointer) {
		this.mJniPointer = Pointer;
	}

	public void empty()throws Exception {
		if (isValid()) {
			empty0();
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native void empty0();

	public boolean parse(String line)throws Exception {
		if (isValid()) {
			return parse0(line);
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native boolean parse0(String line);

	public String format()throws Exception {
		if (isValid()) {
			return format0();
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native String format0();

	public void setField(int type, String text)throws Exception {
		if (isValid()) {
			setField0(type, text);
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native void setField0(int type, String text);

	public String getField(int type)throws Exception {
		if (isValid()) {
			return getField0(type);
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native String getField0(int type);

	/**
	 * The validity check runs before the null check, so a zero-handle instance given null still
	 * reports that the instance is invalid.
	 */
	public void appendAttribute(IAttribute pAttr)throws Exception {
		if (isValid()) {
			if (pAttr == null) {
				throw new Exception("invalid argument");
			} else {
				appendAttribute0(pAttr);
			}
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native void appendAttribute0(IAttribute pAttr);

	public void insertAttribute(IAttribute pAttr, int idx)throws Exception {
		if (isValid()) {
			if (pAttr == null) {
				throw new Exception("invalid argument");
			} else {
				insertAttribute0(pAttr, idx);
			}
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native void insertAttribute0(IAttribute pAttr, int idx);

	/**
	 * Each call builds a new Attribute around the int handle that getAttribute0 returns for idx.
	 */
	public IAttribute getAttribute(int idx)throws Exception {
		if (isValid()) {
			return new Attribute(getAttribute0(idx));
		}
		else{
			throw new Exception("This instance is invalid");
		}
	}
	
	private native int getAttribute0(int idx);

	public void removeAttribute(int idx)throws Exception {
		if (isValid()) {
			removeAttribute0(idx);
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native void removeAttribute0(int idx);

	public int findAttribute(String aname, int idx)throws Exception {
		if (isValid()) {
			return findAttribute0(aname, idx);
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native int findAttribute0(String aname, int idx);

	public int getAttributeCount()throws Exception {
		if (isValid()) {
			return getAttributeCount0();
		} else {
			throw new Exception("This instance is invalid");
		}
	}

	private native int getAttributeCount0();
	
	public String getObjectName() throws Exception{
		if (isValid()) {
			return "IMediaDescription";
		} else {
			throw new Exception("This instance is invalid");
		}
	}	

	/**
	 * This method does not assign mJniPointer itself.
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
	 * A 0 handle from clone0 counts as a failure and raises an exception rather than producing an
	 * invalid copy. Any other value becomes the handle of a new MediaDescription.
	 */
	public IBase duplicate() throws Exception {
		if(isValid()){
			int clonePointer = clone0();
			
			if(clonePointer == 0){
				throw new Exception("creat object error");				
			}
			
			return new MediaDescription(clonePointer);
		}else{
			throw new Exception("This instance is invalid");
		}
	}

	private native int clone0();

	/**
	 * Only 0 counts as invalid. The handle is assigned in the constructor, and release0 sets it to
	 * 0, as IBase says, so a released instance is invalid.
	 */
	public boolean isValid(){
		if(mJniPointer == 0)
			return false;
		else 
			return true;
	}
		
	private int mJniPointer = 0;
	
	static{
		// Runs once when the class is initialized and loads the library whose name Messages maps
		// to the key JNILibrary0. If loading fails, System.loadLibrary throws UnsatisfiedLinkError
		// and no native method here can be used.
		System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
	}	

}
