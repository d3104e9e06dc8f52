/*
 * Fans out presence callbacks to many listeners: Presence registers one instance with native code
 * and adds or removes IPresenceListener objects in it. Each callback copies the listener Vector
 * and iterates over the copy, so a listener that adds or removes listeners during a callback does
 * not disturb the loop in progress. Only processWatcherInfo catches exceptions; in the other
 * callbacks a throwing listener stops delivery to the listeners after it.
 */
package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IPresentity;

import java.util.Iterator;
import java.util.Vector;

class PresenceListenerList implements IPresenceListener {

    public void processUpdatePresentityResult(boolean success) {
        Vector tempListeners = new Vector(listeners);
        Iterator ite = tempListeners.iterator();
        while (ite.hasNext()) {
            ((IPresenceListener) ite.next()).processUpdatePresentityResult(success);
        }
    }

    public void processSubscribeResult(boolean success, String requestId, String errorDescription) {
        Vector<IPresenceListener> tempListeners = new Vector(listeners);
        for (IPresenceListener listener : tempListeners) {
            listener.processSubscribeResult(success, requestId, errorDescription);
        }
    }

    public void processUnsubscribeResult(boolean success,
            String requestId, String errorDescription) {
        Vector<IPresenceListener> tempListeners = new Vector(listeners);
        for (IPresenceListener listener : tempListeners) {
            listener.processUnsubscribeResult(success, requestId, errorDescription);
        }
    }

    public void processSubscribeNotification(String requestId, IPresentity ipresentity) {
        Vector<IPresenceListener> tempListeners = new Vector(listeners);
        for (IPresenceListener listener : tempListeners) {
            listener.processSubscribeNotification(requestId, ipresentity);
        }
    }

    public void processWatcherInfo(String requestId, IIterator iwatcherlist) {
        Vector<IPresenceListener> tempListeners = new Vector(listeners);
        for (IPresenceListener listener : tempListeners) {
            try {
                // All listeners share one iterator, so it is reset before each call; a failure in
                // one listener, including a null iterator, is printed and the loop moves on.
                iwatcherlist.reset();
                listener.processWatcherInfo(requestId, iwatcherlist);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void processAllowWatcherResult(boolean success) {
        Vector<IPresenceListener> tempListeners = new Vector(listeners);
        for (IPresenceListener listener : tempListeners) {
            listener.processAllowWatcherResult(success);
        }
    }

    public void processBlockWatcherResult(boolean success) {
        Vector<IPresenceListener> tempListeners = new Vector(listeners);
        for (IPresenceListener listener : tempListeners) {
            listener.processBlockWatcherResult(success);
        }
    }

    /**
     * errNum is narrowed to int for ErrorReason while the message is looked up from the full long,
     * so 0x100000005L reaches listeners as code 5.
     */
    public void processError(long errNum) {
        Vector tempListeners = new Vector(listeners);
        Iterator ite = tempListeners.iterator();
        while (ite.hasNext()) {
            ((IPresenceListener) ite.next()).processError(new ErrorReason((int) errNum,
                            HResult.getErrorMessage(errNum)));
        }
    }

    /**
     * An ErrorReason that arrives directly is dropped; listeners hear only of errors that arrive
     * as a long code.
     */
    public void processError(ErrorReason errorRes) {

    }

    public PresenceListenerList() {
        listeners = new Vector();
    }

    public void setAddress(int address) {
        mJniPointer = address;
    }

    /**
     * Vector.add always returns true, so duplicates are stored, and a listener added twice
     * receives each callback twice.
     */
    public void add(IListener listener) throws Exception {
        if (!listeners.add(listener)) {
            throw new Exception("add listener error");
        }
    }

    /**
     * Vector.remove drops only the first entry equal to the listener; false means there was no
     * match and becomes an exception.
     */
    public void remove(IListener listener) throws Exception {
        if (!listeners.remove(listener)) {
            throw new Exception("remove listener error");
        }
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    /**
     * add accepts any IListener, but the callbacks cast each entry to IPresenceListener, and
     * Presence adds only IPresenceListener objects.
     */
    private Vector listeners = null;
    /**
     * Holds the int returned by Presence's addListener0; nothing in this class reads it.
     */
    private int mJniPointer = 0;
}
