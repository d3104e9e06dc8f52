/*
 * Acts as a single IPacketMediaListener that ImsPacketMedia registers with native code, and passes
 * each packet media callback on to every listener it holds. Each forwarding method first copies
 * the inherited listeners collection into a new Vector and walks the copy. As a result, a listener
 * that adds or removes listeners from inside a callback changes only later deliveries. Entries are
 * cast to IPacketMediaListener, which is why ImsPacketMedia admits only that type.
 */
package com.ericsson.icp.media;

import com.ericsson.icp.ListenerList;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class PacketMediaListenerList extends ListenerList implements IPacketMediaListener{
    
    public PacketMediaListenerList() {
        super();
    }

    public void processReceivingStarted(String sourceName, String mimeType) {
        Vector snapshot;
        Iterator iter;
        IPacketMediaListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        // A listener that throws stops delivery to the remaining listeners, because the loop has
        // no catch.
        while (iter.hasNext()) {
            listener = (IPacketMediaListener) iter.next();
            listener.processReceivingStarted(sourceName, mimeType);
        }
    }

    public void processSendingSucceed() {
        Vector snapshot;
        Iterator iter;
        IPacketMediaListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        while (iter.hasNext()) {
            listener = (IPacketMediaListener) iter.next();
            listener.processSendingSucceed();
        }
    }

    /**
     * Every listener receives the same buffer array, so a listener that writes into it changes
     * what later listeners in the loop see. cnt and last are passed through unchanged.
     */
    public void processReceivedData(String sourceName, byte[] buffer, int cnt,
            boolean last) {
        Vector snapshot;
        Iterator iter;
        IPacketMediaListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        while (iter.hasNext()) {
            listener = (IPacketMediaListener) iter.next();
            listener.processReceivedData(sourceName, buffer, cnt, last);
        }
    }

    public void processFileReceived(String sourceName, String savePath) {
        Vector snapshot;
        Iterator iter;
        IPacketMediaListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        while (iter.hasNext()) {
            listener = (IPacketMediaListener) iter.next();
            listener.processFileReceived(sourceName, savePath);
        }
    }

    public void processMediaActivated() {
        Vector snapshot;
        Iterator iter;
        IPacketMediaListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        while (iter.hasNext()) {
            listener = (IPacketMediaListener) iter.next();
            listener.processMediaActivated();
        }
    }

    public void processMediaDeactivated() {
        Vector snapshot;
        Iterator iter;
        IPacketMediaListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        while (iter.hasNext()) {
            listener = (IPacketMediaListener) iter.next();
            listener.processMediaDeactivated();
        }
    }

    public void processError(ErrorReason error) {

    }

    /**
     * Each listener gets a new ErrorReason. The code is narrowed to int, keeping the low 32 bits,
     * while HResult reads the message from the full long value.
     */
    public void processError(long errorCode) {
        Vector snapshot;
        Iterator iter;
        IPacketMediaListener listener;

        snapshot = new Vector(listeners);
        iter = snapshot.iterator();
        while (iter.hasNext()) {
            listener = (IPacketMediaListener) iter.next();
            listener.processError(new ErrorReason((int) errorCode, HResult
                    .getErrorMessage(errorCode)));
        }
    }
}
