package com.ericsson.icp.util;

import com.ericsson.icp.IListener;

import java.util.Iterator;
import java.util.Vector;

/**
 * Fans out events from one native registration to every Java listener added here.
 */
class LMListenerList implements ILMListener {

    public LMListenerList() {
        listeners = new Vector();
    }

    public void setAddress(int address) {
        mJniPointer = address;
    }

    /**
     * Entries must be ILMListener instances, because dispatch casts each one and any other
     * IListener fails there with ClassCastException. Duplicates are kept and receive each event
     * twice.
     */
    public void add(IListener listener) throws Exception {
        if (!listeners.add(listener)) {
            throw new Exception("add listener error");
        }
    }

    /**
     * Throws when the listener is not present. Only the first of any duplicates is removed.
     */
    public void remove(IListener listener) throws Exception {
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
    public void processAddListResult(boolean arg0, String arg1) {
        // Iterates over a copy so that a callback can add or remove listeners. Such a change
        // applies from the next event.
        Iterator iter = new Vector(listeners).iterator();

        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processAddListResult(arg0, arg1);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.ILMListener#processDeleteListResult(boolean,
     *      java.lang.String)
     */
    public void processDeleteListResult(boolean arg0, String arg1) {
        Iterator iter = new Vector(listeners).iterator();

        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processDeleteListResult(arg0, arg1);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.ILMListener#processEditListResult(boolean,
     *      java.lang.String)
     */
    public void processEditListResult(boolean arg0, String arg1) {
        Iterator iter = new Vector(listeners).iterator();

        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processEditListResult(arg0, arg1);
        }
    }

    // Converts a native error code into an ErrorReason for each listener
    public void processError(long arg0) {
        Iterator iter = new Vector(listeners).iterator();
        // The (int) cast keeps only the low 32 bits of the code, while the message is looked up
        // from the full long value.
        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processError(new ErrorReason((int) arg0, HResult.getErrorMessage(arg0)));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.ILMListener#processListRefreshed(boolean)
     */
    public void processListRefreshed(boolean arg0) {
        Iterator iter = new Vector(listeners).iterator();
        while (iter.hasNext()) {
            ((ILMListener) iter.next()).processListRefreshed(arg0);
        }
    }

    public void processError(ErrorReason errorReason) {
    }

    private Vector listeners = null;
    private int mJniPointer = 0;
}
