package com.ericsson.icp.media;

/**
 * <p>
 * Handles incoming data.
 * </p>
 */
public interface IInputStreamListener extends IStreamListener {

	/**
	 * <p>
	 * Handles the incoming data from network.
	 * <p>
	 * 
	 * @param data - Contains data that is sent to the MEI.
	 * @param pd - Creates a packet descriptor.
	 */
	public void processDataReceived(byte[] data, IPacketDescriptor pd);

}
