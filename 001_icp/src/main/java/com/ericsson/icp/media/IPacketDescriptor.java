package com.ericsson.icp.media;

/**
 * <p>
 * Contains information extracted from the RTP packet headers.
 * </p>
 */
public interface IPacketDescriptor {
	
	/**
	 * <p>
	 * Gets the timestamp from the packet header. The timestamp helps to synchronize audio and video streams.
	 * </p>
	 *  
	 * @return Timestamp from the packet header.
	 * @throws Exception
	 */
	public int getTimestamp() throws Exception;
	
	/**
	 * <p>
	 * Gets the sequence number from the packet header to sort the packet on the arrival order.
	 * </p>
	 * 
	 * @return Sequence number from the packet header.
	 * @throws Exception
	 */
	public int getSequenceNumber() throws Exception;
	
	/**
	 * <p>
	 * Gets an indicator that denotes the first packet in a talkspurt (a collection of consecutive speech from one subscriber within any of the codecs used).
	 * <p>
	 * 
	 * @return An indicator that denotes the first packet in a talkspurt.
	 * @throws Exception
	 */
	public byte getMBit() throws Exception;
	
	/**
	 * <p>
	 * Gets the content type of the incoming RTP stream.
	 * 
	 * @return The content type of the incoming RTP stream.
	 * @throws Exception
	 */
	public byte getPayloadType() throws Exception;
	
	/**
	 * <p>
	 * Gets a user-defined header element extension transmitted with the RTP packet.
	 * </p>
	 * 
	 * @return A user-defined header element extension.
	 * @throws Exception
	 */
	public byte[] getHeaderExtension() throws Exception;
	
	/**
	 * <p>
	 * Gets parameter-specific information from the packet header.
	 * 
	 * @return Parameter-specific information.
	 * @throws Exception
	 */
	public int getExtensionProfileSpecificPart() throws Exception;
}
