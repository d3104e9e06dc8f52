/*
 * Common device contract: device listener registration plus counting the sources and switching to
 * the next one.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IBase;

public interface IDevice extends IBase {
	
	void addDeviceListener(IDeviceListener listener) throws Exception;
	
	void removeDeviceListener(IDeviceListener listener) throws Exception;
	
	int getSourceCount() throws Exception;
	
	void switchToNextSource() throws Exception;
}
