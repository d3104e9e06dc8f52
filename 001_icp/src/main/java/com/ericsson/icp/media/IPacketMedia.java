package com.ericsson.icp.media;

/**
 * <p>
 * Message-based media channel(e.g., MSRP channel).
 * </p>
 */
public interface IPacketMedia extends IMedia {
	
	/**
	 * <p>
	 * Adds {@linkplain IMediaListener} listener to the media.
	 * </p>
	 * 
	 * @param listener - the listener to be added
	 * @throws Exception
	 */
	public void addListener(IMediaListener listener) throws Exception;

	/**
	 * <p>
	 * Removes {@linkplain IMediaListener} listener from the media.
	 * </p>
	 * 
	 * @param listener - the listener to be removed.
	 * @throws Exception
	 */
	public void removeListener(IMediaListener listener) throws Exception;

	/**
	 * <p>
	 * Adds {@linkplain IPacketMediaListener} listener to the media.
	 * </p>
	 * 
	 * @param listener - the listener to be added
	 * @throws Exception
	 */
	public void addPacketMediaListener(IPacketMediaListener listener) throws Exception;

	/**
	 * <p>
	 * Removes {@linkplain IPacketMediaListener} listener from the media.
	 * </p>
	 * 
	 * @param listener - the listener to be removed.
	 * @throws Exception
	 */
	public void removePacketMediaListener(IPacketMediaListener listener) throws Exception;
	
	/**
	 * <p>
	 * Sends a file with data to a remote entity other than the fetch of a data-stream object.
	 * </p>
	 * 
	 * @param fileName - Contains the remote file name (which may be different from the local file name). If not specified, there is no relation between the local and remote file names.
	 * @param fileType - Specifies the content type of the file. Depending on this parameter, a file transfer can be aborted before transmission when the user agent determines that this type of content shouldn't be transferred over the network (e.g. MimeType- audio/mpeg). The content type of the file depends on the incoming data or stream.
	 * @throws Exception
	 */
	public void sendFile(String fileName, String fileType) throws Exception;

	/**
	 * <p>
	 * This function aborts a file transfer that is being received and sends a REPORT message to the remote participant.
	 * </p>
	 * 
	 * @throws Exception
	 */
	public void cancelReceiving() throws Exception;

	/**
	 * <p>
	 * This function aborts a file transfer that is being sent and sends a REPORT message to the remote participant.
	 * </p>
	 *  
	 * @throws Exception
	 */
	public void cancelSending() throws Exception;
	
	/**
	 * <p>
	 * Sends data to a remote entity with sending option flag.
	 * </p>
	 * 
	 * @param data - Contains data that will be sent to the remote participant. Its size should be less than the chunk size.
	 * @param sendData - The data bytes to send.
	 * @param flags - Besides the Flag field, MSRP allows some flags to be set:
	 * <ul><li>
     *		Immediate by setting MSRP-F-IMMEDIATE (Bit 0).</li>
     *	<li>Delayed (or All) by setting MSRP-F-DELAYED (Bit1).</li>
     *	<li>Failed (or None) by setting MSRP-F-FAILED (Bit 2), which is the default.</li>
     *	<li>Nomatter by setting MSRP-F-NOMATTER (Bit 3). Not in MCC-H.</li>
	 * </ul>
	 * @throws Exception
	 */
	public void sendData(String data, byte[] sendData, int flags) throws Exception;
	
	/**
	 * <p>
	 * Sets the mode of receiving files, either downloading the file immediately when receiving the first chunk or downloading the file after receiving the last chunk.
	 * </p>
	 * 
	 * @param progressiveDownload - Setting whether progressively saving the file.
	 * @throws Exception
	 */
	public void setProgressiveDownload(boolean progressiveDownload) throws Exception;

	/**
	 * <p>
	 * Gets the progressive download.
	 * </p>
	 * 
	 * @return The progressive download.
	 * @throws Exception
	 */
	public boolean getProgressiveDownload() throws Exception;

	/**
	 * <p>
	 * This function asynchronously enables the recipient (sender) to report whenever a sent message is delivered.
	 * </p> <p>
	 * This value cannot be changed once the first chunk of the file transfer session is sent.
	 * </p> <p>
	 * This is related to implicit massive file transfer as it cancels the report-request-header for the current chunk only.
	 * </p>
	 * 
	 * @param enable - Whether enable SUCCESS REPORT. false - if no success report is required and TRUE if success report is required.
	 * @throws Exception
	 */
	public void enableSuccessReport(boolean enable) throws Exception;
	
	/**
	 * <p>
	 * Sets whether failure report is requested or enabled.
	 * </p>
	 * 
	 * @param enable - Whether failure report is requested. false - if no failure report is required and TRUE if failure report is required.
	 * @throws Exception
	 */
	public void enableFailureReport(boolean enable) throws Exception;
	
	/**
	 * <p>
	 * Chunk size is needed when sending large file in chunks.
	 * </p>
	 * 
	 * @param chunkSize - Contains the maximum file chunk size in bytes.
	 * @throws Exception
	 */
	public void setChunkSize(int chunkSize) throws Exception;

	/**
	 * <p>
	 * Gets the chunk size.
	 * </p>
	 * 
	 * @return The maximum file chunk size in bytes.
	 * @throws Exception
	 */
	public int getChunkSize() throws Exception;
}
