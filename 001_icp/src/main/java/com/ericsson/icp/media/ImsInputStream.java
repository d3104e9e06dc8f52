/*
 * Wraps a native input stream, identified by the int handle passed to the constructor, behind
 * IInputStream. Each public method except isValid first rejects a zero handle and then delegates
 * to a private native method. Stream listeners and input-stream listeners go into two separate
 * Java-side lists. Each list is registered with native code as one object when its first listener
 * is added, and unregistered when it empties or on release.
 */
package com.ericsson.icp.media;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

class ImsInputStream implements IInputStream {
	
	ImsInputStream(int pointer) {
		mJniPointer = pointer;
	}
	
	public void addInputStreamListener(IInputStreamListener listener)
			throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		if (null == listener) {
			throw new Exception("invalid argument");
		}

		// The first listener creates the list and registers the list itself with native code.
		// Later listeners are only appended, with no further native call.
		if (null == inputListenerList) {
			inputListenerList = new InputStreamListenerList();
			inputListenerList.add(listener);

			try {
				// The list is passed where an IStreamListener is expected, so it must implement
				// that type. The returned int is stored on the list through setAddress.
				int listenerPointer = addListener0(inputListenerList);
				inputListenerList.setAddress(listenerPointer);
			} catch (Exception e) {
				inputListenerList.remove(listener);
				inputListenerList = null;
				throw new Exception(e.getMessage());
			}
		} else {
			inputListenerList.add(listener);
		}

	}

	public void removeInputStreamListener(IInputStreamListener listener)
			throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		// A null listener, or a removal before any add, is a silent no-op.
		if (listener == null || inputListenerList == null) {
			return;
		}
		inputListenerList.remove(listener);
		// When the last listener is removed, the list is unregistered and cleared so that a later
		// add registers a fresh list.
		if (inputListenerList.isEmpty()) {
			removeListener0(inputListenerList);
			inputListenerList = null;
		}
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
		}else {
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

		return "IInputStream";
	}

	public void release() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		// Both lists are unregistered before release0.
		if(listenerList != null) {
			removeListener0(listenerList);
			listenerList = null;
		}
		
		if(inputListenerList != null) {
			removeListener0(inputListenerList);
			inputListenerList = null;
		}

		release0();
	}

	public IBase duplicate() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");

		int pointer = clone0();
		// A zero handle from clone0 means duplication failed. A nonzero handle is wrapped in a new
		// instance that starts with no listeners.
		if (pointer == 0) {
			throw new Exception("Can not duplicate this intance");
		}
		return new ImsInputStream(pointer);
	}

	public boolean isValid() {
		return (mJniPointer == 0)?false:true;
	}
	
	static {
		System.loadLibrary(Messages.getString("JNILibrary0"));
	}
	
	private native boolean isReady0();
	
	private native int addListener0(IStreamListener listener);
	
	private native long removeListener0(IStreamListener listener);
		
	private native int getContentType0();

	private native void release0();

	private native int clone0();
	
	private volatile int mJniPointer = 0;
	
	private StreamListenerList listenerList = null;
	
	private InputStreamListenerList inputListenerList = null;
}
