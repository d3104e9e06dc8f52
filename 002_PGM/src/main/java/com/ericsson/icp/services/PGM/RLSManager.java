/*
 * Wraps a native resource-list manager object identified by an int address and forwards each
 * operation to a matching native method. Every method except isValid and the constructor first
 * checks that the address is nonzero. Native methods returning long give a status code, where
 * nonzero becomes an Exception carrying the HResult message. Native methods returning int give the
 * address of a new native object, which is wrapped in ImsIterator, Buddy or RLSGroup. Listeners
 * share one RLSMListenerList that is registered natively on the first add and unregistered when it
 * empties or on release.
 */
package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.Buddy;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IBuddy;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.ImsIterator;

class RLSManager implements IRLSManager {

    static {
        // Runs once at class initialisation, so the native methods are linked before any instance
        // can call them; a missing library fails class loading.
        System.loadLibrary("PGMJNI_0x200012BB");
    }

    /**
     * An address of zero gives an instance on which every operation except isValid throws.
     */
    public RLSManager(int address) {
        mJniPointer = address;
    }

    public void refreshList() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // A status of zero means success; any other value is turned into an exception with its
        // HResult text.
        long returnValue = refreshList0();
        if (returnValue != 0) {
            throw new Exception(HResult.getErrorMessage(returnValue));
        }
    }

    public IIterator getGroupIterator() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        int address = getGroupIterator0();
        // A zero address means no native iterator was created.
        if (address == 0) {
            throw new Exception("creat object error");
        }
        return new ImsIterator(address);
    }

    public void addGroup(IRLSGroup groupinfo) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long returnValue = addGroup0(groupinfo);
        if (returnValue != 0) {
            throw new Exception(HResult.getErrorMessage(returnValue));
        }
    }

    public void removeGroup(IRLSGroup groupinfo) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long returnValue = removeGroup0(groupinfo);
        if (returnValue != 0) {
            throw new Exception(HResult.getErrorMessage(returnValue));
        }
    }

    public void modifyGroup(IRLSGroup groupinfo) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long returnValue = modifyGroup0(groupinfo);
        if (returnValue != 0) {
            throw new Exception(HResult.getErrorMessage(returnValue));
        }
    }

    public IBuddy searchBuddy(String name) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        int address = searchBuddy0(name);
        // Unlike getGroupIterator, a zero address here means not found and yields null instead of
        // an exception.
        if (address != 0) {
            return new Buddy(address);
        }
        return null;
    }

    public IRLSGroup searchGroup(String nameURI) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        int address = searchGroup0(nameURI);
        if (address != 0) {
            return new RLSGroup(address);
        }
        return null;
    }

    public IRLSGroup getGroupByBuddy(IBuddy buddy) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return new RLSGroup(getGroupByBuddy0(buddy));
    }

    public void addListener(IRLSMListener listener) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        if (listener == null) {
            throw new Exception("invalid argument");
        }
        // On the first listener the list is created, filled and registered natively once, and the
        // returned address is stored in it; later listeners join the Java list with no further
        // native call.
        if (listenerList == null) {
            listenerList = new RLSMListenerList();
            listenerList.add(listener);
            listenerList.setAddress(addListener0(listenerList));
        } else {
            listenerList.add(listener);
        }
    }

    public void removeListener(IRLSMListener listener) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // A null listener, or a call when nothing is registered, returns quietly, whereas
        // addListener throws on null.
        if ((listener == null) || (listenerList == null)) {
            return;
        }
        // Throws if the listener was never added, leaving the native registration untouched.
        listenerList.remove(listener);
        // Unregistering and dropping the list once it is empty lets the next addListener create
        // and register a fresh one.
        if (listenerList.isEmpty()) {
            removeListener0(listenerList);
            listenerList = null;
        }
    }

    public String getObjectName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return "IRLSManager";
    }

    public void release() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // The listener list is unregistered before the native object is released.
        if (listenerList != null) {
            removeListener0(listenerList);
            listenerList = null;
        }
        release0();
    }

    public IBase duplicate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // clone0 yields the address of a new native object; the new wrapper starts with no
        // listeners.
        int address = clone0();
        if (address == 0) {
            throw new Exception("Can not duplicate this intance");
        }
        return new RLSManager(address);
    }

    public boolean isValid() {
        // A zero address is the only condition that marks this instance invalid.
        if (mJniPointer == 0) {
            return false;
        }
        return true;
    }

    private native long refreshList0();

    private native int getGroupIterator0();

    private native long addGroup0(IRLSGroup group);

    private native long removeGroup0(IRLSGroup group);

    private native long modifyGroup0(IRLSGroup group);

    private native int searchBuddy0(String buddyURI);

    private native int searchGroup0(String groupURI);

    private native int getGroupByBuddy0(IBuddy buddy);

    private native int addListener0(IRLSMListener listener);

    private native long removeListener0(IRLSMListener listener);

    private native void release0();

    private native int clone0();

    /**
     * Native address of the wrapped object, set only by the constructor.
     */
    private volatile int mJniPointer = 0;

    /**
     * Null while no listener is registered; created by the first addListener and cleared when the
     * last is removed or on release.
     */
    private RLSMListenerList listenerList = null;

}
