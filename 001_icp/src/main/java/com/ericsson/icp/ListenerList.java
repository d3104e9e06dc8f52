package com.ericsson.icp;

import java.util.Vector;

/**
 * Base for the typed listener lists. Each subclass implements the listener interface and is
 * registered with the native library as a single listener, then forwards every callback to the
 * Java listeners held here.
 */
public class ListenerList
{
	/**
	 * Stores the address the native addListener call returned.
	 */
	public void setAddress(int aJniPointer)
	{
		mJniPointer = aJniPointer;
	}
	/**
	 * Adds the listener to the list where listeners are kept
	 * 
	 * @param aListener
	 *            The listener to be added
	 * @throws Exception
	 *             if the listener could not be added
	 */
	public void add(IListener aListener) throws Exception
	{
		// Vector accepts duplicates. The same listener added twice is called twice per event and
		// must be removed twice.
		if (!listeners.add(aListener))
			throw new Exception("add listener error");
	}

	/**
	 * Removes the listener from the list where listeners are kept
	 * 
	 * @param aListener
	 *            The listener to be removed
	 * @throws Exception
	 *             if the listener was not in the list
	 */
	public void remove(IListener aListener) throws Exception
	{
		// Vector.remove drops only the first equal element and returns false when none is found,
		// which turns into this exception.
		if (!listeners.remove(aListener))
			throw new Exception("remove listener error");
	}

	/**
	 * Checks if the list where listeners are kept is empty
	 * 
	 * @return True if the list is empty, false otherwise
	 */
	public boolean isEmpty()
	{
		// The owning service or session uses this to decide when to drop the native registration.
		return listeners.isEmpty();
	}

	/**
	 * Stores a list of the registered listeners
	 */
	protected Vector listeners = new Vector();

	/**
	 * Stores address of the registered listener in the JNI library
	 */
	protected int mJniPointer;
}
