package com.ericsson.icp.media;

/**
 * <p>
 * Specifies how a stream distributes the RTP packets. Used with method {@link IMedia#setDirection}.
 * </p>
 */
public final class Direction {
	/**
	 * Specifies that the stream will send and receive the RTP packets.
	 */
	public final static int SendRecv = 0;
	
	/**
	 * Specifies that the stream will send only RTP packets, but will not process received RTP packets.
	 */
	public final static int SendOnly = 1;
	
	/**
	 * Specifies that the stream will receive only RTP packets, but isn't itself capable of sending
	 * RTP packets. Whether RTP packets will be received depends on the trigger for the {@linkplain IStream} 
	 * stream - idst or srcd. This value must be set during configuration to enable the caller to transmit 
	 * RTP packets. This value can be set after configuration to temporarily disable sending of RTP packets.
	 */
	public final static int RecvOnly = 2;
}
