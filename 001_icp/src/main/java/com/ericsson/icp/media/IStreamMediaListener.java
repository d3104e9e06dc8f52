package com.ericsson.icp.media;

/**
 * <p>
 * Handles streaming media channel events.
 * </p>
 */
public interface IStreamMediaListener extends IMediaListener {
	
	/**
	 * <p>
	 * Handles event of remote end stops sending data.
	 * </p>
	 */
	public void processReceivingEnded();
	
	/**
	 * <p>
	 * Handles event when QoS value changes, allowing to adjust the application.
	 * </p>
	 * 
	 * @param newQos - New QoS value.
	 */
	public void processQosChanged(int newQos);
	
	/**
	 * <p>
	 * Handles the event of remote end finishes receiving data, only relevant for video and MSRP file transfer.
	 * </p>
	 */
	public void processTransmissionEnded();
}
