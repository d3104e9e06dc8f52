/*
 * Fans out each resource-list manager callback to every registered listener, and is itself the
 * single listener object passed to the native side. Each dispatch method loops over a snapshot
 * copy of the Vector and forwards the same arguments to every listener in insertion order. The
 * numeric processError overload first turns the code into an ErrorReason carrying its message
 * text. The owner uses add, remove and isEmpty to track the listeners and to decide when to
 * unregister this list.
 */
package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class RLSMListenerList implements IRLSMListener {

    public void processListRefreshed(boolean success) {
        // Iterating a copy means a listener that adds or removes listeners during a callback
        // changes only later events and cannot break this loop's iterator.
        Vector copyListeners = new Vector(listeners);
        for (Iterator iter = copyListeners.iterator(); iter.hasNext();) {
            // Entries are stored as IListener, so each must also implement IRLSMListener;
            // otherwise the cast throws and the remaining listeners miss this event.
            IRLSMListener item = (IRLSMListener) iter.next();
            item.processListRefreshed(success);
        }

    }

    public void processAddGroupResult(boolean success, String groupName) {
        Vector copyListeners = new Vector(listeners);
        for (Iterator iter = copyListeners.iterator(); iter.hasNext();) {
            IRLSMListener item = (IRLSMListener) iter.next();
            item.processAddGroupResult(success, groupName);
        }
    }

    public void processDeleteGroupResult(boolean success, String groupName) {
        Vector copyListeners = new Vector(listeners);
        for (Iterator iter = copyListeners.iterator(); iter.hasNext();) {
            IRLSMListener item = (IRLSMListener) iter.next();
            item.processDeleteGroupResult(success, groupName);
        }
    }

    public void processEditGroupResult(boolean success, String groupName) {
        Vector copyListeners = new Vector(listeners);
        for (Iterator iter = copyListeners.iterator(); iter.hasNext();) {
            IRLSMListener item = (IRLSMListener) iter.next();
            item.processEditGroupResult(success, groupName);
        }
    }

    public void processError(long error) {
        Vector copyListeners = new Vector(listeners);
        for (Iterator iter = copyListeners.iterator(); iter.hasNext();) {
            IRLSMListener item = (IRLSMListener) iter.next();
            // The long code is narrowed to int for ErrorReason, while the full long value is used
            // to look up the message text.
            item.processError(new ErrorReason((int) error, HResult
                    .getErrorMessage(error)));
        }
    }

    public void processError(ErrorReason error) {

    }

    public RLSMListenerList() {
        listeners = new Vector();
    }

    public void setAddress(int address) {
        // Holds the native address returned when this list was registered with the manager.
        this.mJniPointer = address;
    }

    public void add(IListener listener) throws Exception {
        // Duplicates are accepted, so a listener added twice receives every callback twice.
        if (!listeners.add(listener)) {
            throw new Exception("add listener error");
        }
    }

    public void remove(IListener listener) throws Exception {
        // Removes only the first equal entry and throws when the listener is not in the list.
        if (!listeners.remove(listener)) {
            throw new Exception("remove listener error");
        }
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    private Vector listeners = null;

    private int mJniPointer = 0;


}
