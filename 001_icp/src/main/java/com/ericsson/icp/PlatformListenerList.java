/*
 * Forwards platform callbacks to every listener held in the inherited list. Each forwarding method
 * loops over a copy of the list, casting each entry to IPlatformListener. processError drops its
 * reason and forwards nothing.
 */
package com.ericsson.icp;

import com.ericsson.icp.util.ErrorReason;

import java.util.Iterator;
import java.util.Vector;

class PlatformListenerList extends ListenerList implements IPlatformListener
{
	public void processError(ErrorReason aReason)
	{
	}

	public void processPlatformTerminated(ErrorReason aReason)
	{
		// The copy lets a listener add or remove listeners during the callback without disturbing
		// this loop.
		Vector cloneListeners = new Vector(listeners);

		for (Iterator iter = cloneListeners.iterator(); iter.hasNext();)
		{
			IPlatformListener listener = (IPlatformListener) iter.next();
			listener.processPlatformTerminated(aReason);
		}
	}

	public void processApplicationData(String aKey, byte[] aData, int aTtl)
	{
		Vector cloneListeners = new Vector(listeners);

		for (Iterator iter = cloneListeners.iterator(); iter.hasNext();)
		{
			IPlatformListener listener = (IPlatformListener) iter.next();
			listener.processApplicationData(aKey, aData, aTtl);
		}
	}

	public void processIncomingProfile(String aProfileName)
	{
		Vector cloneListeners = new Vector(listeners);

		for (Iterator iter = cloneListeners.iterator(); iter.hasNext();)
		{
			IPlatformListener listener = (IPlatformListener) iter.next();
			listener.processIncomingProfile(aProfileName);
		}
	}
}
