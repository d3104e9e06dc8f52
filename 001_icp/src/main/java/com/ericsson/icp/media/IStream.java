package com.ericsson.icp.media;

import com.ericsson.icp.IBase;

/**
 * <p>
 * Represents a generic interface for managing a stream.
 * </p> <p>
 * Subclasses of this {@linkplain IStream} object are used as sources of input to, or targets of output from, a USB, SIP, MRCP, etc. server.
 * </p>
 * <p>Unimrf inputStream and outputStream is initialized by direct call.</p>
 * 
 */
public interface IStream  extends IBase {

	/**
	 * <p>
	 * Checks whether stream is ready to send and/or receive data.
	 * </p>
	 * 
	 * @return boolean variable.
	 * @throws Exception
	 */
	public boolean isReady() throws Exception;

	/**
	 * <p>
	 * Gets RTP content format from media description.
	 * <p>
	 * 
	 * @return Media type for the data stream.
	 * @throws Exception
	 */
	public int getContentType() throws Exception;

	/**
	 * <p>
	 * Adds {@linkplain IStreamListener} listener to the stream.
	 * </p>
	 * 
	 * @param listener - The listener to be added.
	 * @throws Exception
	 */
	public void addListener(IStreamListener listener) throws Exception;

	/**
	 * <p>
	 * Removes {@linkplain IStreamListener} listener from the stream.
	 * </p>
	 * 
	 * @param listener - The listener to be removed.
	 * @throws Exception
	 */
	public void removeListener(IStreamListener listener) throws Exception;
	
}
