/*
 * Wraps a native presence object reached through an int handle, mJniPointer. Each public method
 * first checks that the handle is non-zero and then calls a matching native method. Calls that
 * return objects wrap a non-zero native handle in Presentity or ImsIterator and throw on zero.
 * Calls that act return a long status, and any non-zero status becomes an Exception carrying
 * HResult's message. Listeners share one PresenceListenerList, which is registered with native
 * code when the first listener is added and unregistered when the last one leaves or on release.
 */
package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IBuddy;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IPresentity;
import com.ericsson.icp.util.ImsIterator;
import com.ericsson.icp.util.Presentity;

class Presence implements IPresence {

    /**
     * PGMFactory.createPresence and duplicate pass only non-zero handles; a 0 handle would make
     * every method except isValid throw.
     */
    public Presence(int jnipointer) {
        mJniPointer = jnipointer;
    }

    public IPresentity getPresentity() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // A 0 handle from native code is reported as an exception, so callers never receive null
        // here.
        int ptr = getPresentity0();
        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new Presentity(ptr);
        }
    }

    public void updatePresentity(IPresentity ipresentity) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        if (null == ipresentity) {
            throw new Exception("invalid argument");
        }
        // A status of 0 means success; any other value is turned into text by
        // HResult.getErrorMessage and thrown.
        long result = updatePresentity0(ipresentity);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void subscribeToPresentity(IBuddy ibuddy, int timeToLive) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        if (null == ibuddy) {
            throw new Exception("invalid argument");
        }
        // The request id argument is always null in this class, so callers cannot set one;
        // timeToLive is passed on as given, with no range check.
        long result = subscribeToPresentity0(null, ibuddy, timeToLive);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void unSubscribeToPresentity(IBuddy ibuddy) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        if (null == ibuddy) {
            throw new Exception("invalid argument");
        }
        long result = unSubscribeToPresentity0(null, ibuddy);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void subscribeToGroup(IRLSGroup irlsgroup, int timeToLive) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        if (null == irlsgroup) {
            throw new Exception("invalid argument");
        }
        long result = subscribeToGroup0(null, irlsgroup, timeToLive);

        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void unSubscribeToGroup(IRLSGroup irlsgroup) throws Exception {

        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        if (null == irlsgroup) {
            throw new Exception("invalid argument");
        }

        long result = unSubscribeToGroup0(null, irlsgroup);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }

    }

    public void subscribeWatcherInfo(int timeToLive) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // There is no object argument to check here, so only the handle is validated before the
        // native request.
        long result = subscribeWatcherInfo0(null, timeToLive);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void unSubscribeWatcherInfo() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long result = unSubscribeWatcherInfo0(null);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public IIterator getAllowedWatcherList() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // The allowed watcher list arrives as a native iterator handle wrapped in ImsIterator; a 0
        // handle throws.
        int ptr = getAllowedWatcherList0();
        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new ImsIterator(ptr);
        }
    }

    public IIterator getBlockedWatcherList() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        int ptr = getBlockedWatcherList0();
        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new ImsIterator(ptr);
        }
    }

    public void allowWatcher(IBuddy ibuddy) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long result = allowWatcher0(ibuddy);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void blockWatcher(IBuddy ibuddy) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long result = blockWatcher0(ibuddy);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    public void addListener(IPresenceListener listener) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        if (null == listener) {
            throw new Exception("invalid argument");
        }

        // The list is created and registered with native code only for the first listener. That
        // listener is added before addListener0, so native code never receives an empty list.
        // Later listeners go only into the Java list, and the int returned by addListener0 is kept
        // in the list through setAddress.
        if (null == listenerList) {
            listenerList = new PresenceListenerList();
            listenerList.add(listener);

            listenerList.setAddress(addListener0(listenerList));
        } else {
            listenerList.add(listener);
        }
    }

    public void removeListener(IPresenceListener listener) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // A null listener, or no listener registered yet, is a silent no-op. A listener that was
        // never added makes remove throw.
        if ((null == listener) || (null == listenerList)) {
            return;
        } else {
            listenerList.remove(listener);

            // When the last listener leaves, the list is unregistered and dropped, so the next
            // addListener builds and registers a fresh list.
            if (listenerList.isEmpty()) {
                removeListener0(listenerList);
                listenerList = null;
            }
        }
    }

    public String getObjectName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return "IPresence";
    }

    public void release() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // The listener list is unregistered from native code and dropped before release0 frees the
        // native object.
        if (null != listenerList) {
            removeListener0(listenerList);
            listenerList = null;
        }
        release0();
    }

    public IBase duplicate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // clone0 yields a separate native handle, and the new Presence starts with no listener
        // list, so listeners added here are not shared with the copy.
        int jniInt = clone0();
        if (0 == jniInt) {
            throw new Exception("Can not duplicate this intance");
        }

        return new Presence(jniInt);
    }

    /**
     * Tests only that the handle is non-zero; this class sets the handle in the constructor and
     * never changes it afterwards.
     */
    public boolean isValid() {
        return (0 == mJniPointer) ? false : true;
    }

    private native int getPresentity0();

    private native long updatePresentity0(IPresentity ipresentity);

    /**
     * jreqid carries a request id; every caller in this class passes null.
     */
    private native long subscribeToPresentity0(java.lang.String jreqid, IBuddy ibuddy, int timeToLive);

    private native long unSubscribeToPresentity0(java.lang.String jreqid, IBuddy ibuddy);

    private native long subscribeToGroup0(java.lang.String jreqid, IRLSGroup irlsgroup, int timeToLive);

    private native long unSubscribeToGroup0(java.lang.String jreqid, IRLSGroup irlsgroup);

    private native long subscribeWatcherInfo0(java.lang.String jreqid, int timeToLive);

    private native long unSubscribeWatcherInfo0(java.lang.String jreqid);

    private native int getAllowedWatcherList0();

    private native int getBlockedWatcherList0();

    private native long allowWatcher0(IBuddy ibuddy);

    private native long blockWatcher0(IBuddy ibuddy);

    /**
     * Receives the whole PresenceListenerList rather than one listener, and returns an int that is
     * stored as the list's address.
     */
    private native int addListener0(IPresenceListener listener);

    private native long removeListener0(IPresenceListener listener);

    private native void release0();

    private native int clone0();

    private int mJniPointer = 0;
    /**
     * Null while no listener is registered; while it is non-null it holds at least one listener
     * and is registered with native code.
     */
    private PresenceListenerList listenerList = null;

    static {
        // Loads the JNI library that supplies this class's native methods when the class is
        // initialised; PGMFactory and RLSGroup load the same library.
        System.loadLibrary("PGMJNI_0x200012BB");
    }
}
