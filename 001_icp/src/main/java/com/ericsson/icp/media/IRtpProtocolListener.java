package com.ericsson.icp.media;

import com.ericsson.icp.IListener;

/**
 * <p>
 * This interface provides the possibility of implementing and attaching a listener to an object instance.
 * <p>
 */
public interface IRtpProtocolListener extends IListener {
	
	/**
	 * <p>
	 * Triggers an SDES event based on all received SDES items.
	 * </p> <p>
	 * These SDES objects are valid until the next call of this function.
	 * </p>
	 *  
	 * @param newSource - The data source.
	 */
	public void processNewSourceReceived(SDes newSource);

	/**
	 * <p>
	 * This event is triggered if a new source begins sending RTP packets.
	 * </p>
	 * 
	 * @param source - The data source.
	 */
	public void processSourceStarted(int source);

	/**
	 * <p>
	 * This event is triggered if the source stopped sending RTP packets.
	 * </p>
	 * 
	 * @param source - The data source.
	 */
	public void processSourceStopped(int source);

	/**
	 * <p>
	 * This function is called after the End of Response event when the SF terminates. On this site, no more outstanding RTCP reports are.
	 * </p>
	 * 
	 * @param itemId - Identifies the site that is fired.
	 */
	public void processSiteFired(int itemId);

	/**
	 * <p>
	 * Called when an APP packet is received.
	 * </p>
	 * 
	 * @param source - The synchronization source.
	 * @param subType - The integer used to identify the application-dependent packet of the RTCP specification.
	 * @param name - Represents the names associated with the APP packets from a specific data source. The ASCII codes need to be used.
	 * @param appData - The application-dependent data transmitted via the APP packet.
	 * @param appdataLen - The length of app data.
	 */
	public void processAppPacketDataReceived(int source, int subType, int name, byte[] appData, int appdataLen);

	/**
	 * <p>
	 * Triggers this event after an SR RTCP packet is received.
	 * </p> <p>
	 * In this packet also the reception statistics appropriated for all data sources received during the last RTCP report interval are enclosed. In contrast to the RR RTCP packet this packet
	 * informs, because of the own RTP data stream flow, the sender of the information not only about data that was received but also about data that was sent.
	 * </p> <p>
	 * Furthermore the statistical data is from those data sources calculated which are known to the calling instance, that is, from which RTP/RTCP packets were already received.
	 * </p> <p>
	 * The event must be ignored if the EP is in translator mode.
	 * </p>
	 * 
	 */
	public void processSRReceived();

	/**
	 * <p>
	 * This event is triggered after an RR RTCP packet is received.
	 * </p> <p>
	 * This packet keeps the information over the reception of data which is enclosed in the report. In contrast to the SR RTCP packet, this packet not only informs about data received by network participants, but also provides this information about data sent, i.e. it does not feature sender information.
	 * </p> <p>
	 * The event must be ignored if the EP is in translator mode.
	 * </p>
	 */
	public void processRRReceived();

}
