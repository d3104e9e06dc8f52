package com.ericsson.icp.media;

/**
 * <p>
 * Represents the streaming media channel (RTP or T.38).
 * </p>
 */
public interface IStreamMedia extends IMedia {
	
	/**
	 * <p>
	 * Adds {@linkplain IMediaListener} listener to the media.
	 * <p>
	 * 
	 * @param listener - The listener to be added.
	 * @throws Exception
	 */
	public void addListener(IMediaListener listener) throws Exception;

	/**
	 * <p>
	 * Removes {@linkplain IMediaListener} listener from the media.
	 * </p>
	 * 
	 * @param listener - The listener to be removed.
	 * @throws Exception
	 */
	public void removeListener(IMediaListener listener) throws Exception;

	/**
	 * <p>
	 * Adds {@linkplain IStreamMediaListener} listener to the media.
	 * </p>
	 * 
	 * @param listener - The listener to be added.
	 * @throws Exception
	 */
	public void addStreamMediaListener(IStreamMediaListener listener)
			throws Exception;

	/**
	 * <p>
	 * Removes {@linkplain IStreamMediaListener} listener from the media.
	 * </p>
	 * 
	 * @param listener - The listener to be removed.
	 * @throws Exception
	 */
	public void removeStreamMediaListener(IStreamMediaListener listener)
			throws Exception;

	/**
	 * <p>
	 * Gets input stream.
	 *  <p>
	 *  
	 * @return The input stream.
	 * @throws Exception
	 */
	public IInputStream getInputStream() throws Exception;

	/**
	 * <p>
	 * Gets output stream.
	 * </p>
	 * 
	 * @return The output stream.
	 * @throws Exception
	 */
	public IOutputStream getOutputStream() throws Exception;

	/**
	 * <p>
	 * Gets QoS controller.
	 * <p>
	 * 
	 * @return The QoS controller.
	 * @throws Exception
	 */
	public IQosController getQosController() throws Exception;
	
	/**
	 * <p>
	 * Gets RTP protocol. Only used for RTP streams.
	 * </p>
	 * 
	 * @return The RTP protocol.
	 * @throws Exception
	 */
	public IRtpProtocol getRtpProtocol() throws Exception;

}
