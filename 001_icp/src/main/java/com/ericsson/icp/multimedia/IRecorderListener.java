/*
 * Callbacks for recorder start, stop, pause, resume and errors, with each error passed as an
 * ErrorReason.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;

public interface IRecorderListener extends IListener {
	
	void processRecorderStarted() ;
	
	void processRecorderStopped() ;
	
	void processRecorderPaused() ;
	
	void processRecorderResumed() ;
	
	void processRecorderError( ErrorReason reason ) ;
}
