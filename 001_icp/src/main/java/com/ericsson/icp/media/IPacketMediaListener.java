package com.ericsson.icp.media;

/**
 * <p>
 * Handles the message based media channel events.
 * </p>
 */
public interface IPacketMediaListener extends IMediaListener {
	
	/**
	 * <p>
	 * Handles the file receiving event.
	 * </p>
	 * 
	 * @param fileName - The file name which the subscriber wants to send.
	 * @param fileType - The file type.
	 */
	public void processReceivingStarted(String fileName, String fileType);
	
	/**
	 * <p>
	 * Triggers the event after successfully sending out a file.
	 * <p>
	 */
	public void processSendingSucceed();

	/**
	 * <p>
	 * When using continuous mode (progressive download), data-chunks can be received with this event.
	 * </p>
	 * 
	 * @param fileName - The file name which the subscriber receives.
	 * @param dataChunk - The first data chunk received from the remote subscriber (which can be empty).Data chunk size can vary depending on the size the remote subscriber decides to receive
	 * data.
	 * @param chunkSize - The size should be less than chunk size.
	 * @param isLastChunk - Whether this is the last chunk.
	 */
	public void processReceivedData(String fileName, byte[] dataChunk, int chunkSize, boolean isLastChunk);

	/**
	 * <p>
	 * When in non-continuous mode, a filename with the whole file is downloaded to the file system (so the contents of this file are available from that point in time) and this event is raised.
	 * Depending on the transport mechanism (chunks or progressive download), creation of relative files is done when the first chunk or last chunk is received.
	 * </p> <p>
	 * When using chunks the file is created when the first chunk is received. It is filled until there are no more incoming chunks and finally the file-transfer-end event is called when
	 * the ICP signals the end of the MCC session (an in-band Report for Message/CPIM or Message/IMDN or after th BYE is received, if no CPIM is present.)
	 * When using continuous mode (progressive download) the file is created when the first chunk is received. It is filled until received the last chunk and finally the file-transfer-end event is
     * called when the last chunk was processed.
     * </p>
     * 
     * @param fileName - The file name.
     * @param fileType - The file type.
	 */
	public void processFileReceived(String fileName, String fileType);
}
