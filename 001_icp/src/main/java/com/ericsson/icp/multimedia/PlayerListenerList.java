/*
 * Fans each player event out to every registered listener, while itself acting as one
 * IPlayerListener. Callers register and unregister listeners through add and remove, which share
 * one Vector. Each process method copies that Vector before looping, so a listener that adds or
 * removes listeners during a callback changes the list for the next event but not for the current
 * loop. Raw int and long error codes are turned into ErrorReason objects before they reach the
 * listeners.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class PlayerListenerList implements IPlayerListener
{
    public void processPlayerReady()
    {
        // Iterating a copy keeps Vector's fail-fast iterator from throwing
        // ConcurrentModificationException if a callback changes the listener list.
        Iterator iter = new java.util.Vector(listeners).iterator();

        while (iter.hasNext())
        {
            ((IPlayerListener) iter.next()).processPlayerReady();
        }
    }

    public void processPlayerStarted()
    {
        Iterator iter = new java.util.Vector(listeners).iterator();

        while (iter.hasNext())
        {
            ((IPlayerListener) iter.next()).processPlayerStarted();
        }
    }

    public void processPlayerStopped()
    {
        Iterator iter = new java.util.Vector(listeners).iterator();

        while (iter.hasNext())
        {
            ((IPlayerListener) iter.next()).processPlayerStopped();
        }
    }

    public void processPlayerError(int reason)
    {
        Iterator iter = new java.util.Vector(listeners).iterator();

        while (iter.hasNext())
        {
            // Row 3 of the reason table holds the player error names
            ((IPlayerListener) iter.next()).processPlayerError(new ErrorReason(3, reason));
        }
    }

    public void processPlayerError(ErrorReason reason)
    {
    }

    /**
     * Each listener gets the code narrowed to int, together with the text HResult reports for the
     * full long value.
     */
    public void processError(long reason)
    {
        Iterator iter = new java.util.Vector(listeners).iterator();

        while (iter.hasNext())
        {
            ((IPlayerListener) iter.next()).processError(new ErrorReason((int)reason, HResult.getErrorMessage(reason)));
        }
    }

    public void processError(ErrorReason reason)
    {
    }

    public PlayerListenerList()
    {
        listeners = new Vector();
    }

    public void setAddress(int address)
    {
        mJniPointer = address;
    }

    public void add(IListener l) throws Exception
    {
        // Vector.add keeps duplicates, so adding one listener twice notifies it twice per event.
        if (!listeners.add(l))
        {
            throw new Exception("add listener error");
        }
    }

    public void remove(IListener l) throws Exception
    {
        // Vector.remove drops only the first equal entry and returns false when none is found, and
        // that false becomes the exception here.
        if (!listeners.remove(l))
        {
            throw new Exception("remove listener error");
        }
    }

    public boolean isEmpty()
    {
        return listeners.isEmpty();
    }

    private Vector listeners = null;
    private int mJniPointer = 0;
}
