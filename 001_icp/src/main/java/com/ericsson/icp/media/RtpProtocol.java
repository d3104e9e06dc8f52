package com.ericsson.icp.media;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

/**
 * This class controls the RTP protocol settings and RTCP reports.
 * 
 */
public class RtpProtocol implements IRtpProtocol {
	
	public RtpProtocol(int ptr) {		
		// Public, so any caller can wrap a raw handle. A zero handle gives an instance on which
		// every method except isValid() throws.
		mJniPointer = ptr;
	}

	/** Add rtp protocol listener.
	 * 
	 * @param aRtpProtocolListener
	 *            Template parameter providing the listener interface for getting
	 *            events related to setup set via this RTP protocol instance.
	 *            @see IRtpProtocolListener
	 */
	public void addRtpProtocolListener(IRtpProtocolListener aRtpProtocolListener) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		if (aRtpProtocolListener == null)
			throw new Exception("Invalid argument");
		if (listenerlist == null) {
			// The first listener is put in the list before native registration, so the list is
			// never empty when the native side receives it. Later listeners only join the Java
			// list. If registration throws, the list is dropped so the next add registers again.
			listenerlist = new RtpProtocolListenerList();
			listenerlist.add(aRtpProtocolListener);
			try {
				int ptr = addRtpProtocolListener0(listenerlist);
				listenerlist.setAddress(ptr);
			} catch (Exception e) {
				listenerlist.remove(aRtpProtocolListener);
				listenerlist = null;
				throw new Exception(e.getMessage());
			}
		} else {
			listenerlist.add(aRtpProtocolListener);
		}
	}

	/** Remove rtp protocol listener.
	 * 
	 * @param aRtpProtocolListener
	 *            Template parameter providing the listener interface for getting
	 *            events related to setup set via this RtpProtocol instance.
	 *            @see IRtpProtocolListener
	 * 
	 */
	public void removeRtpProtocolListener(IRtpProtocolListener aRtpProtocolListener) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		// A null listener, or no registered list, is a silent no-op rather than an error.
		if (aRtpProtocolListener == null)
			return;
		if (listenerlist == null)
			return;
			
		listenerlist.remove(aRtpProtocolListener);
		// Once the last listener is gone, the list is unregistered natively and dropped, so the
		// next add registers a new one.
		if (listenerlist.isEmpty()) {
			removeRtpProtocolListener0(listenerlist);	
			listenerlist = null;
		}	
	}
	
	/** Set Firing Timer.
	 *
	 *	@param timer 	transmitter site firing timer.
	 *                  - 0 : 	fires this site only when explicitly told to do so.
	 *              	      	automatic backup is disabled.
	 *                  - >0: 	automatic backup will be enabled and the value
	 *              		  	of this timeout (in seconds) is also a default timeout for
	 *              			explicit site firing triggers.
	 */
	public long setSiteFiringTimer(int timer) throws Exception{
		if (!isValid())
			throw new Exception("This instance is invalid");
		// The native status is returned rather than thrown, unlike in QosController, so callers
		// must check it. The same holds for every long-returning setter and sender in this class.
		return setSiteFiringTimer0(timer);
	}
	
	/** Get Firing Timer. 
	 *
	 *	@return transmitter site firing timer.
	 *                  - 0 : 	fires this site only when explicitly told to do so.
	 *              	      	automatic backup is disabled.
	 *                  - >0: 	automatic backup will be enabled and the value
	 *              		  	of this timeout (in seconds) is also a default timeout for
	 *              			explicit site firing triggers.
	 * 
	 */
	public int getSiteFiringTimer() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return getSiteFiringTimer0();
	}
	
	/** Enable or disable the automatic send RTCP reports allowing RTCP reports to be transmitted 
	 *  and received. 
	 */
	public long enableAutoSendRtcpReport(boolean enable) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return enableAutoSendRtcpReport0(enable);
	}
	
	/** Enquire whether sending automatic RTCP reports is enabled or disabled.
	 * 
	 *  @see enableAutoSendRtcpReport()
	 */
	public boolean enabledAutoSendRtcpReport() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return enabledAutoSendRtcpReport0();
	}
	
	/** Enable or disable the sending of RTCP Bye report when the MediaSession is disconnected. 
	 */
	public long enableBye(boolean enable) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return enableBye0(enable);
	}
	
	/** Enquire whether sending automatic RTCP bye reports is enabled or disabled when disconnected.
	 * 
	 *  @see enableBye()
	 */
	public boolean enabledBye() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return enabledBye0();
	}	
	
	/** Send RTCP reports. This is mainly used when the automatic RTCP
	 *	report does is disabled.
	 *  @see enableAutoSendRtcpReport()
	 */
	public long sendRtcpReport() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return sendRtcpReport0();
	}
	
	/** Get the current RTP sequence number used for the next RTP packet on the 
     *  first RTP session.
     */
	public short getCurrentSequence() throws Exception {
		if (!isValid())
			throw new Exception("This istance is invalid");
		// RTP sequence numbers are 16-bit unsigned, but short is signed, so values above 32767
		// come back negative. For example, 40000 arrives as -25536; masking with 0xFFFF recovers
		// it.
		return getCurrentSequence0();
	}
	
	/** Send RTCP application specific data (RTCP APP message).
	 *	@param subtype 			The RTCP application subtype.
	 *	@param name 			The RTCP application name.
	 *	@param data 			The RTCP application data.
	 *  @param size 			The size of the application data.
	 */
	public long sendAppPacket(byte subtype, int name, byte[] data, int size) throws Exception {
		if (!isValid())
			throw new Exception("This istance is invalid");
		// size goes to the native call separately from data; nothing here compares it with
		// data.length.
		return sendAppPacket0(subtype, name, data, size);
	}
	
	/** Configures the Source description identifier for a source.
	 *	@param des 			The Source description containing needed parameters.
	 *
	 */
	public long setSourceDescription(SDes des) throws Exception{
		if (!isValid())
			throw new Exception("This istance is invalid");
		return setSourceDescription0(des);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ericsson.icp.IBase#getObjectName() Get object name
	 */
	public String getObjectName() throws Exception {
		if (!isValid())
			throw new Exception("This istance is invalid");
		return "IRtpProtocol";
	}

	/**
	 * Release of the RTP protocol instance.
	 */
	public void release() throws Exception {
		if (!isValid())
			throw new Exception("This istance is invalid");
		// Unregisters the listener list before the native release, in the same order as
		// QosController.
		if (listenerlist != null) {
			removeRtpProtocolListener0(listenerlist);	
			listenerlist = null;
		}	
		release0();
	}

	public IBase duplicate() throws Exception {
		if (!isValid())
			throw new Exception("This istance is invalid");	
		// Zero means duplication failed. The copy starts with no listeners registered.
		int ptr = duplicate0();
		if (ptr == 0)
			throw new Exception("Cannot duplicate this instance");
		return new RtpProtocol(ptr);
	}
	
	// /////////////////////////////////////////////////
	// Private methods
	// /////////////////////////////////////////////////
	private native int addRtpProtocolListener0(IRtpProtocolListener listenerlist);
	private native int removeRtpProtocolListener0(IRtpProtocolListener listenerlist);
	private native long setSiteFiringTimer0(int timer);
	private native int getSiteFiringTimer0();
	private native long enableAutoSendRtcpReport0(boolean enable);
	private native boolean enabledAutoSendRtcpReport0();
	private native long enableBye0(boolean enable);
	private native boolean enabledBye0();
	private native long sendRtcpReport0();
	private native short getCurrentSequence0();
	private native long sendAppPacket0(byte subtype,int name, byte[] data, int size);
	private native long setSourceDescription0(SDes des);
	private native void release0();
	private native int duplicate0();

	/**
	 * Checks whether this object is valid
	 */
	public boolean isValid() {
		if (mJniPointer == 0) {
			return false;
		}
		return true;
	}

	// /////////////////////////////////////////////////
	// private variables
	// /////////////////////////////////////////////////
	private volatile int mJniPointer = 0; // the interface pointer
	private RtpProtocolListenerList listenerlist = null;

	static {
		// Runs once per class load. Every class here loads the same library named in the message
		// bundle.
		System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
	}
}
