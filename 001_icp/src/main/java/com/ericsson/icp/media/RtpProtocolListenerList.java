package com.ericsson.icp.media;

import com.ericsson.icp.IListener;
import com.ericsson.icp.ListenerList;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

/**
 * RTP protocol listener list
 *
 */
public class RtpProtocolListenerList extends ListenerList implements IRtpProtocolListener {

	/** This is used when a new RTP source has been identified. 
	 *  A new RTP source is a source for which the ICP has not 
	 *  previously transmitted any RTP packets. This handler 
	 *  provides the source description parameters (SdesParam) 
	 *  for the just identified RTP source.
	 *  @param source The source associated to the newly identified source.
	 */
	public void processNewSourceReceived(SDes source) {
		// Dispatch walks a snapshot, so a listener may add or remove listeners, itself included,
		// during the callback. A listener removed mid-dispatch still gets the current event; one
		// added mid-dispatch does not.
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IRtpProtocolListener)(itr.next())).processNewSourceReceived(source);
		}
	}
	
	/** This is used when any RTP packet has been received from the 
	 *  identified source which currently is on(ACTIVE) layer 1.
	 *  @param ssrc given RTP source identifier.
	 */
	public void processSourceStarted(int ssrc) {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IRtpProtocolListener)(itr.next())).processSourceStarted(ssrc);			
		}
	}
	
	/** This is used when no RTP packets have been received from 
	 *  the identified source and hence it has changed the status 
	 *  in layer one from active to on-hold (without BYE packet).
	 *  @param ssrc Given RTP source identifier.
	 */
	public void processSourceStopped(int ssrc) {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IRtpProtocolListener)(itr.next())).processSourceStopped(ssrc);			
		}
	}
	
	/** This is used when the SDES-Item PRIV is received in an RTCP Sender Report 
	 *  to trigger the receiver to fire to its backup.
	 *  @param time time parameter contained within the SDES-Item PRIV.
	 */
	public void processSiteFired(int time) {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IRtpProtocolListener)(itr.next())).processSiteFired(time);			
		}
	}

	/**
	 * This is used when RTCP APP data has been received.
	 * @param ssrc RTCP Application Packet SSRC field .
	 * @param subtype RTCP Application Packet subtype field .
	 * @param name RTCP Application Packet name field .
	 * @param data RTCP Application Packet data field .
	 * @param length The length of the APP data.
	 */
	public void processAppPacketDataReceived(int ssrc, int subtype, int name, byte[] data, int length) {
		// The same data array reaches every listener in turn, so changes one listener makes to it
		// are seen by those after it.
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IRtpProtocolListener)(itr.next())).processAppPacketDataReceived(ssrc, subtype, name, data, length);			
		}
	}
	
 	/** This is used when an RTCP sender report has been
   	 *  received.
   	 */
	public void processSRReceived() {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IRtpProtocolListener)(itr.next())).processSRReceived();			
		}
	}

  	/** This is used when an RTCP receiver report has been
   	*  received.
   	*/
	public void processRRReceived() {
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IRtpProtocolListener)(itr.next())).processRRReceived();			
		}
	}
	
	/** Processes Asynchronous error.
	 *  @param errCode Error code. This reflects the details error
     *  in the context of invoked method.
     *  @see HResult
	 */
	public void processError(long errCode) {
		// The cast is to IListener, so the error reaches every listener in the list. The code is
		// narrowed to int, while the message is looked up from the full long value.
		Vector temp = new Vector(listeners);
		Iterator itr = temp.iterator();
		while(itr.hasNext()) {
			((IListener)(itr.next())).processError(new ErrorReason((int)errCode, HResult.getErrorMessage(errCode)));			
		}	
	}

	/**
	 * Left empty: only the long overload fans out to listeners.
	 */
	public void processError(ErrorReason reason) {}
}
