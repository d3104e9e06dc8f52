package com.ericsson.icp.media;

import com.ericsson.icp.IListener;

/**
 * <p>
 * An object of this class can be attached to an {@linkplain IInputStream} or an {@linkplain IOutputStream} object, in order to be notified when no data is being sent from or received by the stream.
 * </p> 
 */
public interface IStreamListener  extends IListener {
	
	/**
	 * <p>
	 * Handles the disconnection event.
	 * </p> 
	 */
	public void disconnected();
	
}
