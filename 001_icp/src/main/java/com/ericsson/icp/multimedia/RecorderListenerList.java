/*
 * Relays recorder events to every listener held in its Vector, while itself implementing
 * IRecorderListener so it can be handed on as a single listener. Each process method walks a
 * snapshot copy of the Vector, so registrations changed from inside a callback take effect from
 * the next event. processRecorderError turns an int code into an ErrorReason from row 4 of
 * ErrorReason's table. processError pairs a long code with HResult's message for it.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class RecorderListenerList implements IRecorderListener
{
    public void processRecorderStarted()
    {
            // Copying first means a listener that registers or unregisters during its callback
            // doesn't break this loop with a ConcurrentModificationException.
            Iterator iter = new java.util.Vector(listeners).iterator();
            
            while (iter.hasNext()
                            ) {
                    ((IRecorderListener)iter.next()).processRecorderStarted();
            }
    }

    public void processRecorderStopped()
    {
            Iterator iter = new java.util.Vector(listeners).iterator();
            
            while (iter.hasNext()) {
                    ((IRecorderListener)iter.next()).processRecorderStopped();
            }
    }

    public void processRecorderPaused()
    {
            Iterator iter = new java.util.Vector(listeners).iterator();
            
        while (iter.hasNext()) {
                ((IRecorderListener)iter.next()).processRecorderPaused();
        }
    }

    public void processRecorderResumed()
    {
            Iterator iter = new java.util.Vector(listeners).iterator();
            
            while (iter.hasNext()
                            ) {
                    ((IRecorderListener)iter.next()).processRecorderResumed();
            }
    }

    public void processRecorderError(int reason)
    {
            // For example, code 5 reaches listeners as REHardwareNotAvailable, while 7 or above
            // becomes UnknownError because row 4 has seven names.
            Iterator iter = new java.util.Vector(listeners).iterator();
            
            while (iter.hasNext()
                            ) {
                    // Row 4 of the reason table holds the recorder error names
                    ((IRecorderListener)iter.next()).processRecorderError(new ErrorReason(4, reason));
            }
    }

    public void processRecorderError(ErrorReason reason)
    {
    }

    public void processError(long reason)
    {
            // The long code is narrowed to int for the ErrorReason, while HResult looks up the
            // message from the full value.
            Iterator iter = new java.util.Vector(listeners).iterator();
            
            while (iter.hasNext()
                            ) {
                    ((IRecorderListener)iter.next()).processError(new ErrorReason((int)reason, HResult.getErrorMessage(reason)));
            }
    }

    public void processError(ErrorReason reason)
    {
    }

    public RecorderListenerList()
    {
            listeners = new Vector();
    }
    
    public void setAddress(int address)
    {
        mJniPointer = address;
    }

    public void add(IListener l) throws Exception
    {
            // Duplicates are kept, so the same listener added twice hears each event twice.
            if (!listeners.add(l)) {
                    throw new Exception("add listener error");
            }
    }

    public void remove(IListener l) throws Exception
    {
            // Only the first matching entry is removed; a listener that is not registered makes
            // Vector.remove return false, and this throws.
            if (!listeners.remove(l)) {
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
