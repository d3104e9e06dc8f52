/*
 * Acts as one ILMListener that forwards every callback to each Java listener it holds. ListManager
 * registers a single instance with the native side and adds or removes Java listeners here. Each
 * dispatch loops over a copy of the Vector, so a listener that adds or removes listeners during a
 * callback does not disturb the loop in progress.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IListener;

import java.util.Iterator;
import java.util.Vector;

/**
 * Package-private, so only code in this package, such as ListManager, creates and registers it.
 */
class LMListenerList implements ILMListener {

    public LMListenerList() {
        listeners = new Vector();
    }

    /**
     * Stores the value returned by ListManager's native addListener0.
     */
    public void setAddress(int address) {
        mJniPointer = address;
    }

    public void add(IListener listener) throws Exception {
        // Vector allows duplicates, so adding one listener twice means it is called twice for each
        // event.
        if (!listeners.add(listener)) {
            throw new Exception("add listener error");
        }
    }

    public void remove(IListener listener) throws Exception {
        // Vector.remove drops only the first equal entry and returns false when there is none,
        // which becomes the exception here; ListManager passes that exception on to its caller.
        if (!listeners.remove(listener)) {
            throw new Exception("remove listener error");
        }
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.ILMListener#processAddListResult(boolean,
     *      java.lang.String)
     */
    public void processAddListResult(boolean success, String listName) {
        // Listeners are stored as IListener but cast to ILMListener here, so an entry of another
        // type throws ClassCastException while events are sent. A runtime exception from one
        // listener stops delivery to the listeners after it.
        Iterator iter = new Vector(listeners).iterator();

        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processAddListResult(success, listName);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.ILMListener#processDeleteListResult(boolean,
     *      java.lang.String)
     */
    public void processDeleteListResult(boolean success, String listName) {
        Iterator iter = new Vector(listeners).iterator();

        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processDeleteListResult(success, listName);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.ILMListener#processEditListResult(boolean,
     *      java.lang.String)
     */
    public void processEditListResult(boolean success, String listName) {
        Iterator iter = new Vector(listeners).iterator();

        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processEditListResult(success, listName);
        }
    }

    // Converts a native error code into an ErrorReason for each listener
    public void processError(long errorCode) {
        Iterator iter = new Vector(listeners).iterator();
        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processError(new ErrorReason((int) errorCode, HResult.getErrorMessage(errorCode)));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.ILMListener#processListRefreshed(boolean)
     */
    public void processListRefreshed(boolean success) {
        Iterator iter = new Vector(listeners).iterator();
        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processListRefreshed(success);
        }
    }

    /**
     * Has an empty body, so an ErrorReason passed here reaches no listener; errors are forwarded
     * only through processError(long).
     */
    public void processError(ErrorReason errorReason) {
    }

    private Vector listeners = null;
    private int mJniPointer = 0;
}
