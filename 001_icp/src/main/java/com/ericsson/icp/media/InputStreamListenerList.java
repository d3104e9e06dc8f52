/*
 * Fans each input stream callback out to every listener in the inherited listeners collection.
 * Each pass iterates over a fresh Vector copy, so listeners that are added or removed during a
 * callback do not disturb the current pass.
 */
package com.ericsson.icp.media;

import com.ericsson.icp.ListenerList;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class InputStreamListenerList extends ListenerList implements
        IInputStreamListener {

    public InputStreamListenerList() {
        super();
    }

    public void processDataReceived(byte[] data, IPacketDescriptor rtpHeader) {
        Vector snapshot;
        Iterator iter;
        IInputStreamListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        while (iter.hasNext()) {
            listener = (IInputStreamListener) iter.next();
            listener.processDataReceived(data, rtpHeader);
        }
    }

    public void disconnected() {
        Vector snapshot;
        Iterator iter;
        IInputStreamListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        while (iter.hasNext()) {
            listener = (IInputStreamListener) iter.next();
            listener.disconnected();
        }
    }

    public void processError(ErrorReason error) {

    }

    /**
     * Each listener gets its own ErrorReason, built from the code narrowed to int, which keeps
     * only the low 32 bits. For example, 4294967297 becomes 1, while the message is still looked
     * up from the full long value.
     */
    public void processError(long errorCode) {
        Vector snapshot;
        Iterator iter;
        IInputStreamListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        while (iter.hasNext()) {
            listener = (IInputStreamListener) iter.next();
            listener.processError(new ErrorReason((int) errorCode, HResult
                    .getErrorMessage(errorCode)));
        }
    }

}
