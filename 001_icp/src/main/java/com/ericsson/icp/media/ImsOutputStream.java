/*
 * Wraps a native output stream, identified by an int handle, behind IOutputStream. Each public
 * method except isValid throws when the handle is zero, then calls a matching private native
 * method. Some natives return a long status code, where zero means success and any other value is
 * turned into an exception carrying the text from HResult.getErrorMessage. Others return their
 * result directly or return nothing. Stream listeners share one Java-side list that is registered
 * with native code as a single object.
 */
package com.ericsson.icp.media;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;
import com.ericsson.icp.util.HResult;

class ImsOutputStream implements IOutputStream {

	ImsOutputStream(int pointer) {
		mJniPointer = pointer;
	}

	public void write(byte[] data, int length) throws Exception {

		if (!isValid())
			throw new Exception("This instance is invalid");

		// For example, err 0 returns normally, while any nonzero err throws with the message
		// HResult gives for that code.
		long err = write0(data, length);
		if (err != 0)
			throw new Exception(HResult.getErrorMessage(err));
	}

	public boolean setContentType(int payloadType) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		// A failure here shows only as the boolean result; no exception is raised for it.
		return setContentType0(payloadType);
	}

	public void setInitTimeStamp(int rtpTimeStamp) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		// This native returns nothing, so a rejected timestamp cannot be detected here; the same
		// holds for setTimeStampStep.
		setInitTimeStamp0(rtpTimeStamp);
	}

	public void setTimeStampStep(int step) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		setTimeStampStep0(step);
	}

	public int getCurrentTimeStamp() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		return getCurrentTimeStamp0();
	}

	public void setExtensionHeader(byte[] extInfo, int paramSpecific,
			int extInfoSize) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		long err = setExtensionHeader0(extInfo, paramSpecific, extInfoSize);
		if (err != 0)
			throw new Exception(HResult.getErrorMessage(err));
	}

	public void stopSending() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		long err = stopSending0();
		if (err != 0)
			throw new Exception(HResult.getErrorMessage(err));
	}

	public boolean isReady() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		return isReady0();
	}

	public void addListener(IStreamListener listener) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		if (null == listener) {
			throw new Exception("invalid argument");
		}

		// Only the first add registers the list with native code and keeps the returned int
		// through setAddress. Later adds just append to the list.
		if (null == listenerList) {
			listenerList = new StreamListenerList();
			listenerList.add(listener);

			try {
				int listenerPointer = addListener0(listenerList);
				listenerList.setAddress(listenerPointer);
			} catch (Exception e) {
				listenerList.remove(listener);
				listenerList = null;
				throw new Exception(e.getMessage());
			}
		} else {
			listenerList.add(listener);
		}

	}

	public void removeListener(IStreamListener listener) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		if (listener == null || listenerList == null) {
			return;
		}
		listenerList.remove(listener);
		// Once the list is empty it is unregistered and nulled, so the next add registers a new
		// one.
		if (listenerList.isEmpty()) {
			removeListener0(listenerList);
			listenerList = null;
		}

	}

	public int getContentType() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		return getContentType0();
	}

	public String getObjectName() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		return "IOutputStream";
	}

	public void release() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		// The listener list is unregistered before the native object is released.
		if(listenerList != null) {
			removeListener0(listenerList);
			listenerList = null;
		}

		release0();
	}

	public IBase duplicate() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		int pointer = clone0();
		// Zero from clone0 signals failure, since a zero handle would make the copy invalid.
		if (pointer == 0) {
			throw new Exception("Can not duplicate this intance");
		}
		return new ImsOutputStream(pointer);
	}

	public boolean isValid() {
		return (mJniPointer == 0) ? false : true;
	}

	static {
		// Loads the native library named by the JNILibrary0 message key once, when the class is
		// initialised. No native method here can run before it has loaded.
		System.loadLibrary(Messages.getString("JNILibrary0"));
	}
	
	private native long write0(byte[] data, int length);

	private native boolean setContentType0(int payloadType);

	private native void setInitTimeStamp0(int rtpTimeStamp);

	private native void setTimeStampStep0(int step);

	private native long setExtensionHeader0(byte[] extInfo, int paramSpecific, int extInfoSize);

	private native int getCurrentTimeStamp0();

	private native long stopSending0();

	private native boolean isReady0();

	private native int addListener0(IStreamListener listener);

	private native long removeListener0(IStreamListener listener);

	private native int getContentType0();

	private native void release0();

	private native int clone0();
	
	/**
	 * Nonzero means usable. It is volatile so a value written on one thread is visible to isValid
	 * on another.
	 */
	private volatile int mJniPointer = 0;

	private StreamListenerList listenerList = null;

}
