package com.ericsson.icp.media;

/**
 * <p>
 * The {@linkplain IInputStream} stream is used to receive data via this option.
 * </p>
 */
public interface IInputStream extends IStream {

	/**
	 * <p>
	 * Adds {@linkplain IInputStreamListener} listener to the media.
	 * </p>
	 * 
	 * @param listener - the listener to be added
	 * @throws Exception
	 */
	public void addInputStreamListener(IInputStreamListener listener)
			throws Exception;

	/**
	 * <p>
	 * Removes {@linkplain IInputStreamListener} listener from the media.
	 * </p>
	 * 
	 * @param listener - the listener to be removed
	 * @throws Exception
	 */
	public void removeInputStreamListener(IInputStreamListener listener)
			throws Exception;

}
