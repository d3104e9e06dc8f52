package com.ericsson.icp.media;

import com.ericsson.icp.ListenerList;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

/**
 * Class stands for stream listener.
 * 
 */
class StreamListenerList extends ListenerList implements IStreamListener {

    /** Processes Asynchronous error.
   	 */
	public void processError(long errCode) {
		// Walks a snapshot, so listeners may unregister themselves during the callback. The code
		// is narrowed to int, while the message uses the full long value.
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IStreamListener)(itr.next())).processError(new ErrorReason((int)errCode, HResult.getErrorMessage(errCode)));	
		}
	}
	
   	/** This is used to inform a listener that this StreamRx has disconnected from the underneath UDP connection. 
   	 *  This callback can be ignored if the listener is not interested.
   	 */
	public void disconnected() {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IStreamListener)(itr.next())).disconnected();		
		}
		
	}

	public void processError(ErrorReason reason) {}
	
}
