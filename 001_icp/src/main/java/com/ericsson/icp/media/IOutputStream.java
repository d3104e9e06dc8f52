package com.ericsson.icp.media;

/**
 * <p>
 * Represents output stream for continuous session. Usually used for time critical
 * data, where no retransmission is required. Data sent via this option eventually
 * can be lost or arrive at the destination too late to be useable.
 * </p>
 */
public interface IOutputStream extends IStream {

	/**
	 * <p>
	 * Sends data to the call participant in the dialog.
	 * </p>
	 * 
	 * @param data - The buffer to send (size should be less than MTU (normally 1500 bytes)).
	 * @param length - The length of the data.
	 * @throws Exception
	 */
	public void write(byte[] data, int length) throws Exception;
	
	/**
	 * <p>
	 * Sets the RTP content format for the current outgoing RTP stream.
	 * </p>
	 * 
	 * @param payloadType - The integer payload value acquired from RTP media.
	 * @return Result.
	 * @throws Exception
	 */
	public boolean setContentType(int payloadType) throws Exception;
	
	/**
	 * <p>
	 * Sets initial timestamp.
	 * </p>
	 * 
	 * @param rtpTimeStamp - The initial timestamp in the packet descriptor.
	 * @throws Exception
	 */
	public void setInitTimeStamp(int rtpTimeStamp) throws Exception;
	
	/**
	 * <p>
	 * Sets timestamp increment value.
	 * </p>
	 * 
	 * @param step - The timestamp increment value in the packet descriptor.
	 * @throws Exception
	 */
	public void setTimeStampStep(int step) throws Exception;
	
	/**
	 * <p>
	 * Gets current timestamp.
	 * </p>
	 * 
	 * @return The current timestamp number.
	 * @throws Exception
	 */
	public int getCurrentTimeStamp() throws Exception;
	
	/**
	 * <p>
	 * Sets a user-defined header element extension.
	 * </p>
	 * 
	 * @param extInfo - A pointer to the user defined extension info ({@linkplain EXTENSION_MAXSIZE} can be 0; if this is the case, the {@code paramSpecific} element will be inserted into the packet descriptor of the RTP packet) .
	 * @param paramSpecific - The parameter-specific information.
	 * @param extInfoSize - The size of extension information.
	 * @throws Exception
	 */
	public void setExtensionHeader(byte[] extInfo, int paramSpecific, int extInfoSize) throws Exception;
	
	/**
	 * <p>
	 * Stops the sending of packets by deleting the queue of jobs and echo buffer for RTP stream.
	 * </p>
	 * 
	 * @throws Exception
	 */
	public void stopSending() throws Exception;

}
