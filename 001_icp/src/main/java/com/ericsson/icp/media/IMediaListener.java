package com.ericsson.icp.media;

import com.ericsson.icp.IListener;

/**
 * <p> MEI triggers an {@linkplain IMediaListener} object to indicate
 * that its associated stream or message-based session is active or inactive.</p>
 *
 */
public interface IMediaListener extends IListener {

	/**
	 * <p>Handles media activation event</p>
	 */
	public void processMediaActivated();
	
	/**
	 * <p>Handles media deactivation event</p>
	 */
	public void processMediaDeactivated();
}
