package com.ericsson.icp.media;

import com.ericsson.icp.ListenerList;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

/**
 * Stream media listener list call backs
 *
 */
class StreamMediaListenerList extends ListenerList implements IStreamMediaListener{
 
   	/** This is used when Ne has stopped the session. 
   	 *  This callback is useful to be used when user(TE) wants to remove the streaming graph.
   	 */	
	public void processTransmissionEnded() {
		// Each event walks a snapshot of the list, so listeners may add or remove listeners while
		// being called. Plain IMediaListeners added with addListener are passed over.
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			Object listener = itr.next();
			if(listener instanceof IStreamMediaListener) {
				((IStreamMediaListener)listener).processTransmissionEnded();
			}
		}
	}

	/**
	 *  This is used when traffic channel has been setup and cannot receive any more data.
	 */
	public void processReceivingEnded() {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			Object listener = itr.next();
			if(listener instanceof IStreamMediaListener) {
				((IStreamMediaListener)listener).processReceivingEnded();
			}
		}
	}

	/**
	 * This is used when QoS parameters have been changed.
	 */
	public void processQosChanged(int newQos) {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			Object listener = itr.next();
			if(listener instanceof IStreamMediaListener) {
				((IStreamMediaListener)listener).processQosChanged(newQos);
			}
		}
	}

	/**
	 * This is used when a new SSRC is received.
	 */
	public void processNewSourceReceived(SDes source) {
		// Only the listeners that also implement IRtpProtocolListener are called; the others are
		// passed over.
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			Object listener = itr.next();
			if(listener instanceof IRtpProtocolListener) {
				((IRtpProtocolListener)listener).processNewSourceReceived(source);
			}
		}
	}

	/**
	 *  This is used when MediaStream has been activated. This would be used for example when a new SSRC has been received.
	 */
	public void processMediaActivated() {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IMediaListener)(itr.next())).processMediaActivated();
		}
	}

	/**
   	 *  This is used when MediaStream has been deactivated. This would be used for example when all 
   	 *  SSRCs have sent bye and thus no packets are received.
	 */
	public void processMediaDeactivated() {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IMediaListener)(itr.next())).processMediaDeactivated();
		}
	}
	
	/** Processes Asynchronous error.
	 *  @param errCode Error code. This reflects the details error
     *  in the context of invoked method.
     *  @see HResult
	 */
	public void processError(long errCode) {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IMediaListener)(itr.next())).processError(new ErrorReason((int)errCode, HResult.getErrorMessage(errCode)));
		}	
	}

	/**
	 *  This is used when APP defined data has been received.
	 */
	public void processAppDefinedDataReceived(int ssrc, int subtype, int name, byte[] data, int length) {
		
		// Forwards as processAppPacketDataReceived, under the same cast rule as
		// processNewSourceReceived. The one data array is shared by all listeners.
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			Object listener = itr.next();
			if(listener instanceof IRtpProtocolListener) {
				((IRtpProtocolListener)listener).processAppPacketDataReceived(ssrc, subtype,name, data, length);
			}
		}	
	}

	/**
	 * Left empty: only the long overload fans out to listeners.
	 */
	public void processError(ErrorReason reason) {}
}
