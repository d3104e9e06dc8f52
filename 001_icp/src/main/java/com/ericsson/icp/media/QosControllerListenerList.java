package com.ericsson.icp.media;

import com.ericsson.icp.ListenerList;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;

/**
 * Callback functionality of the IQosController.
 *
 */
class QosControllerListenerList extends ListenerList implements IQosControllerListener {

    /** This is called whenever a new traffic channel 
     *  has been reserved.
     *  @param params Traffic channel parameter.
     *  @see QoSParameters
     */
	public void processChannelReserved(QoSParameters params) {
		// Unlike the other listener lists here, this walks the live list, not a copy. A listener
		// that adds or removes listeners during the callback changes the list being walked.
		Iterator itr = listeners.iterator(); 
		while(itr.hasNext()) {
			IQosControllerListener listener = (IQosControllerListener)(itr.next()); 
			listener.processChannelReserved(params);
		}
	}

    /** This is called whenever an existing traffic channel
     *  has been released.
     */
	public void processChannelReleased() {
		Iterator itr = listeners.iterator(); 
		while(itr.hasNext()) {
			IQosControllerListener listener = (IQosControllerListener)(itr.next()); 
			listener.processChannelReleased();
		}
	}

	/** This is called whenever the reservation of traffic
     *  channel is failed.
     *  @param errCode  Details about failure cause.
     *  @see  TQoSError
     */
	public void processChannelReserveFailed(int errCode) {
		Iterator itr = listeners.iterator(); 
		while(itr.hasNext()) {
			IQosControllerListener listener = (IQosControllerListener)(itr.next()); 
			// The native code goes in as the second ErrorReason argument, with a fixed first
			// argument of 7. The codes are those listed in TQoSError.
			listener.processChannelReserveFailed(new ErrorReason(7, errCode));
		}
	}

	/** This is called whenever the channel property has
     *  been successfully switch.
     */
	public void processChannelSwitched() {
		Iterator itr = listeners.iterator(); 
		while(itr.hasNext()) {
			IQosControllerListener listener = (IQosControllerListener)(itr.next()); 
			listener.processChannelSwitched();
		}
	}

	/** Processes Asynchronous error.
	 *  @param errCode Error code. This reflects the details error
     *  in the context of invoked method.
     *  @see HResult
	 */
	public void processError(long errCode) {
		Iterator itr = listeners.iterator(); 
		while(itr.hasNext()) {
			IQosControllerListener listener = (IQosControllerListener)(itr.next()); 
			// The code is narrowed to int for ErrorReason, while the message is looked up from the
			// full long value.
			listener.processError(new ErrorReason((int)errCode, HResult.getErrorMessage(errCode)));
		}
	}

	/**
	 * Left empty: this list only fans out the int and long overloads.
	 */
	public void processChannelReserveFailed(ErrorReason reason) {}

	public void processError(ErrorReason reason) {}
}
