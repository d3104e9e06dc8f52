package com.ericsson.icp.media;

import com.ericsson.icp.IBase;

/**
 * <p>
 * Contains the entity that interacts with a stream option's incoming and outgoing packets.
 * </p> <p>
 * Transfer and control of two modes - direct and translator.
 * </p>
 *
 */
public interface IRtpProtocol extends IBase {
	
	/**
	 * <p>
	 * Adds {@linkplain IRtpProtocolListener} listener to the protocol.
	 * </p>
	 * 
	 * @param listener - The listener to be added.
	 * @throws Exception
	 */
	public void addRtpProtocolListener(IRtpProtocolListener listener) throws Exception;

	/**
	 * <p>
	 * Removes {@linkplain IRtpProtocolListener} listener from the protocol.
	 * </p>
	 * 
	 * @param listener - The listener to be removed.
	 * @throws Exception
	 */
	public void removeRtpProtocolListener(IRtpProtocolListener listener) throws Exception;
	
	/**
	 * <p>
	 * Sets the timer for the SF in seconds.
	 * <p>
	 *  
	 * @param timeInterval - The firing timer period, which is the amount of time before another stream update is sent.
	 * @return Asynchronous Job Identifier.
	 * @throws Exception
	 */
	public long setSiteFiringTimer(int timeInterval) throws Exception;
	
	/**
	 * <p>
	 * Gets the timer for the SF in seconds.
	 * </p>
	 * 
	 * @return The firing timer period.
	 * @throws Exception
	 */
	public int getSiteFiringTimer() throws Exception;
	
	/**
	 * <p>
	 * Enables automatically sending the RTCP reports.
	 * </p> <p>
	 * The RTCP reports are sent in a standard timer interval (if {@code autoSend} is set to true).
	 * </p>
	 * 
	 * @param autoSend - Setting whether send the RTCP reports.
	 * @return Asynchronous Job Identifier.
	 * @throws Exception
	 */
	public long enableAutoSendRtcpReport(boolean autoSend) throws Exception;
	
	/**
	 * <p>
	 * Checks if automatic sending of RTCP reports is enabled.
	 * </p>
	 *  
	 * @return Whether send RTCP reports in a standard timer interval.
	 * @throws Exception
	 */
	public boolean enabledAutoSendRtcpReport() throws Exception;
	
	/**
	 * <p>
	 * Enables sending BYE packets to the remote future participants, when the RTP stream object's instance is
	 * destroyed.
	 * </p>
	 * 
	 * @param doBye - The RTP stream sending BYE packets to the remote future participants when it is destroyed.
	 * @return Asynchronous Job Identifier.
	 * @throws Exception
	 */
	public long enableBye(boolean doBye) throws Exception;

	/**
	 * <p>
	 * Gets the RTP stream sending BYE packets to the remote future participants when it is destroyed.
	 * </p>
	 * 
	 * @return Whether the stream sending BYE packets to the remote future participants when it is destroyed.
	 * @throws Exception
	 */
	boolean enabledBye() throws Exception;

	/**
	 * <p>
	 * Sends an RTCP report. The report is generated from the streams transmission and reception data.
	 * </p> <p>
	 * Used in a translator mode, when incoming streams are not directly processed, but reports and SDES informations may be received and sent.
	 * </p>
	 * 
	 * @return Asynchronous Job Identifier.
	 * @throws Exception
	 */
	public long sendRtcpReport() throws Exception;
	
	/**
	 * <p>
	 * Gets the current RTP packet sequence number of the stream.
	 * </p> 
	 * 
	 * @return The current sequence number.
	 * @throws Exception
	 */
	public short getCurrentSequence() throws Exception;

	/**
	 * <p>
	 * Sends an APP packet with user-specific payload.
	 * </p>
	 * 
	 * @param subtype - The integer used to identify the application-dependent packet of the RTCP specification.
	 * @param name - Represents the names associated with the APP packets from a specific data source. The ASCII codes need to be used.
	 * @param appData - Contains the application-dependent data transmitted through the APP packet.
	 * @param appDataLen - Contains the length of appData.
	 * @return Asynchronous Job Identifier.
	 * @throws Exception
	 */
	public long sendAppPacket(byte subtype, int name, byte[] appData, int appDataLen) throws Exception;
	
	/**
	 * <p>
	 * Sets an SDES item value in a local SDES structure.
	 * </p>
	 * 
	 * @param sdes - The local SDES structure. If it is not set, before calling the APIs of getting or setting the SDES item, the environmental variables need to be initialized.
	 * @return Asynchronous Job Identifier.
	 * @throws Exception
	 */
	public long setSourceDescription(SDes sdes) throws Exception;

}
