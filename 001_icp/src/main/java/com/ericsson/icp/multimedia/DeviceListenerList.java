/*
 * Fans native device callbacks out to every registered IDeviceListener. Each event walks a fresh
 * Vector copy of the listeners, so a callback that adds or removes listeners does not disturb the
 * loop in progress. A numeric error code is turned into an ErrorReason before being passed on.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class DeviceListenerList implements IDeviceListener{

	public void processDeviceReady() {
		// Copying first also means a listener added during the loop is only notified from the next
		// event on.
		for( Iterator i = new Vector(listeners).iterator(); i.hasNext(); ) {
			((IDeviceListener)i.next()).processDeviceReady();
		}
	}

	public void processError(ErrorReason reason) {
		
	}
	
	/**
	 * The long code is narrowed to int for ErrorReason, keeping its low 32 bits (0x100000005L
	 * becomes 5), while the message is looked up from the full long value.
	 */
	public void processError(long errorCode){
		for( Iterator i = new Vector(listeners).iterator(); i.hasNext(); ) {
			((IDeviceListener)i.next()).processError( new ErrorReason( (int)errorCode, HResult.getErrorMessage(errorCode) ) );
		}
	}
	
	public DeviceListenerList() {
		listeners = new Vector();
	}
	
	public void setAddress(int mJniPointer) {
		this.mJniPointer = mJniPointer;
	}
	
	public void add( IListener listener ) throws Exception{
		if( ! listeners.add( listener ) ) throw new Exception("add listener error");
	}
	
	public void remove( IListener listener ) throws Exception{
		if( ! listeners.remove( listener ) ) throw new Exception("remove listener error");
	}
	
	public boolean isEmpty() {
		return listeners.isEmpty();
	}
	
	private Vector listeners = null;
	private int mJniPointer = 0;
}
