/*
 * Callbacks for player ready, started, stopped and errors, with each error passed as an
 * ErrorReason.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;

public interface IPlayerListener extends IListener {
	
	void processPlayerReady();
	
	void processPlayerStarted();
	
	void processPlayerStopped();
	
	void processPlayerError( ErrorReason reason );
}
