/*
 * Forwards profile callbacks to every listener in the inherited list, each loop running over a
 * copy. The overloads that take primitive values wrap them in an ErrorReason before forwarding.
 * The overloads that already take an ErrorReason do nothing.
 */
package com.ericsson.icp;

import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class ProfileListenerList extends ListenerList implements IProfileListener
{
	public void processEvent(String aEventName, String aEventKeyword, ErrorReason aReason)
	{
	}

	public void processEvent(String aEventName, String aEventKeyword, int aSubscribeState)
	{
		Vector cloneListeners = new Vector(listeners);

		for (Iterator iter = cloneListeners.iterator(); iter.hasNext();)
		{
			IProfileListener listener = (IProfileListener) iter.next();
			// The subscribe state goes in as the reason's second argument, with 0 as the first.
			listener.processEvent(aEventName, aEventKeyword, new ErrorReason(0, aSubscribeState));
		}
	}

	public void processStateChanged(IProfile.State aProfileState)
	{
		Vector cloneListeners = new Vector(listeners);

		for (Iterator iter = cloneListeners.iterator(); iter.hasNext();)
		{
			IProfileListener listener = (IProfileListener) iter.next();
			listener.processStateChanged(aProfileState);
		}
	}

	public void processError(ErrorReason aReason)
	{
	}

	public void processError(long aError)
	{
		Vector cloneListeners = new Vector(listeners);

		for (Iterator iter = cloneListeners.iterator(); iter.hasNext();)
		{
			IProfileListener listener = (IProfileListener) iter.next();
			// The long error code is narrowed to int for the reason, and HResult turns the full
			// long value into the message text.
			listener.processError(new ErrorReason((int) aError, HResult.getErrorMessage(aError)));
		}
	}
}
