/*
 * Callback interface adding a device-ready notification to IListener.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IListener;

public interface IDeviceListener extends IListener {
	
	void processDeviceReady();
	
}
