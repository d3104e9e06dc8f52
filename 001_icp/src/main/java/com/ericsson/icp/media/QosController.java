/*
 * Wraps a native QoS controller handle: every public method except isValid first checks that the
 * handle is nonzero, then forwards to a native method. reserveChannel, releaseChannel and
 * switchChannel turn a nonzero native result into an Exception carrying the HResult message.
 * Listeners share one QosControllerListenerList, registered natively on the first add and
 * unregistered when the last listener is removed or on release. duplicate wraps the handle
 * returned by clone0 in a new controller.
 */
package com.ericsson.icp.media;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;
import com.ericsson.icp.util.HResult;

/**
 * ICP Av QoS controller functionality
 *
 */
class QosController implements IQosController {
    
    /**
     * A zero handle leaves the instance invalid, so every checked method throws.
     */
    QosController(int aHandle) {
        mJniPointer = aHandle;
    }
    
    // /////////////////////////////////////////////////
    // Listener management
    // /////////////////////////////////////////////////
    /**
	 * Add listener for QoS controller
	 * @param aListener
	 */
	public void addListener(IQosControllerListener aListener) throws Exception {
	    if (!isValid())
		    throw new Exception("This instance is invalid");
		if (aListener == null)
			throw new Exception ("invalid argument");
		// On the first add, the list is registered natively before the listener joins it, so the
		// native side is handed an empty list.
		if (listenerList == null) {
			listenerList = new QosControllerListenerList();				
			try {
				int pointer = addListener0(listenerList);
				listenerList.setAddress(pointer);
			} catch (Exception ex) {
				listenerList.remove(aListener);
				listenerList = null;
				throw new Exception(ex.getMessage());
			}
		}
		listenerList.add(aListener);
	}
	 
	/**
	 * Remove listener from QoS Controller
	 * @param aListener
	 */
	public void removeListener(IQosControllerListener aListener) throws Exception {
	    if (!isValid())
		    throw new Exception("This instance is invalid");
		// A null listener, or no registered list, makes this a no-op.
		if (aListener != null && listenerList != null) {
		    listenerList.remove(aListener);				
		    // Unregisters and drops the list once empty, so the next add registers a fresh one.
		    if(listenerList.isEmpty()) {
		        removeListener0(listenerList);
		        listenerList = null;
		    }
		}
	}
	 
    // /////////////////////////////////////////////////
    // Implements of IQosController methods
    // /////////////////////////////////////////////////
	/** Reserve channel
     */
    public void reserveChannel(QoSParameters aQoSParams) throws Exception {
    	if (!isValid())
    		throw new Exception("This instance is invalid");
		if (aQoSParams == null)
			throw new Exception("invalid argument");
		
		// format flattens the parameters into the 13-element layout; a native result of 0 means
		// success.
		long ret = reserveChannel0(aQoSParams.format());
		if(ret != 0)
			throw new Exception(HResult.getErrorMessage(ret));
	}
	
    /** Release channel
     */	
    public void releaseChannel() throws Exception {
    	if (!isValid())
    		throw new Exception("This instance is invalid");
    	
    	long ret = releaseChannel0();
    	if (ret != 0)
    		throw new Exception(HResult.getErrorMessage(ret));
	}
	
    /** Switch QoS channel
     */
    public void switchChannel() throws Exception {
    	if (!isValid())
    		throw new Exception("This instance is invalid");
    	
    	long ret = switchChannel0();
    	if (ret != 0)
    		throw new Exception(HResult.getErrorMessage(ret));
	}
	
    // ////////////////////////////////////////////////
    // Implements the methods of IBase
    // ///////////////////////////////////////////////
    
    /** Returns QoS object name
     * 
     */
    public String getObjectName() throws Exception {
    	if (!isValid())
    		throw new Exception("This instance is invalid");
    	
	    return "IQosController";
	}
	
    /** Release IQosController interface
     */
    public void release() throws Exception {
    	if (!isValid())
    		throw new Exception("This instance is invalid");
    	
		// The listener list is unregistered before release0 so the native side stops calling it.
		if (listenerList != null) {
			removeListener0(listenerList);
			listenerList = null;
		}
	    release0();
	}
	
    /** Duplicate IQosController interface
     */
    public IBase duplicate() throws Exception {
    	if (!isValid())
    		throw new Exception("This instance is invalid");
    	
    	// clone0 returns 0 on failure, which is reported rather than wrapped as an invalid
    	// instance.
    	int ptr = clone0();
    	if(ptr == 0)
    		throw new Exception("creat object error");
	    return new QosController(ptr);
	}
	
    // ////////////////////////////////////////////////
    // private methods
    // ///////////////////////////////////////////////
	private native int addListener0(QosControllerListenerList listener);
	private native int removeListener0(QosControllerListenerList listener);
	private native long reserveChannel0(long[] params);
	private native long releaseChannel0();
	private native long switchChannel0();
	private native void release0();
	private native int clone0();
    
	/**
	 * Checks whether this object is valid
	 */
	public boolean isValid() {		
		if (mJniPointer == 0) {
			return false;
		}
		return true;
	}

    // ////////////////////////////////////////////////
    // private variables
    // ///////////////////////////////////////////////
	private volatile int mJniPointer = 0; // the interface pointer
	private QosControllerListenerList listenerList = null;
	static {
		// Loads the JNI library named by the Messages key once, when the class is initialized; the
		// native methods need it.
		System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
	}
}
