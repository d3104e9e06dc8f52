/*
 * Wraps a native list manager through an int handle, offering list refresh, list iteration and
 * list add, remove and modify calls. Any non-zero long status becomes an Exception with HResult's
 * message. Java listeners share one LMListenerList, which is registered with the native side when
 * the first listener is added and unregistered when the last is removed or the manager is
 * released. The listeners therefore belong to this Java object only, and duplicate starts with
 * none.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

public class ListManager implements IListManager {

    /**
     * The handle is fixed for the object's life; a 0 here makes every call except isValid throw.
     */
    public ListManager(int jniPointer) {
        mJniPointer = jniPointer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IListManager#refreshList()
     */
    public void refreshList() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = refreshList0();
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IListManager#getListIterator()
     */
    public IIterator getListIterator() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // A zero handle is treated as failure, so the returned ImsIterator is always built on a
        // non-zero handle.
        int pointer = getListIterator0();
        if (0 == pointer) {
            throw new Exception("creat object error");
        }

        return new ImsIterator(pointer);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IListManager#addList(com.ericsson.icp.util.IList)
     */
    public void addList(IList list) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // A 0 result means success; any other long code, such as 1, throws with HResult's text for
        // that code.
        long result = addList0(list);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IListManager#removeList(com.ericsson.icp.util.IList)
     */
    public void removeList(IList list) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = removeList0(list);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IListManager#modifyList(com.ericsson.icp.util.IList)
     */
    public void modifyList(IList list) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        long result = modifyList0(list);
        if (0 != result) {
            throw new Exception(HResult.getErrorMessage(result));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IListManager#addListener(com.ericsson.icp.util.ILMListener)
     */
    public void addListener(ILMListener listener)
            throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // Null is rejected here, but removeListener returns quietly on null, so the two calls are
        // not symmetric.
        if (null == listener) {
            throw new Exception("invalid argument");
        }

        // The first listener creates the shared list and registers it natively. Later listeners
        // are only appended in Java, so native registration happens once per LMListenerList.
        if (null == listenerList) {
            listenerList = new LMListenerList();
            // The listener is added before native registration so the list already holds it if a
            // callback comes during registration.
            listenerList.add(listener);
            try {
                // The returned address is stored in the list; the list is kept only if this call
                // succeeds.
                int address = addListener0(listenerList);
                listenerList.setAddress(address);
            }
            catch (Exception e) {
                // Rolls back so that listenerList stays null. The next addListener then tries
                // native registration again instead of appending to a list that was never
                // registered.
                listenerList.remove(listener);
                listenerList = null;
                // Only the message is kept; the original exception type and stack trace are not
                // passed on.
                throw new Exception(e.getMessage());
            }
        }
        else {
            listenerList.add(listener);

        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.util.IListManager#removeListener(com.ericsson.icp.util.ILMListener)
     */
    public void removeListener(ILMListener listener)
            throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        if (null == listener) {
            return;
        }
        if (null != listenerList) {
            // Throws, through LMListenerList.remove, if the listener is not registered, and the
            // list is then left unchanged.
            listenerList.remove(listener);
            // Removing the last listener unregisters the shared list natively and drops it, so a
            // later addListener registers a new one.
            if (listenerList.isEmpty()) {
                removeListener0(listenerList);
                listenerList = null;
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#getObjectName()
     */
    public String getObjectName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        return "IListManager";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#release()
     */
    public void release() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // Detaches the shared listener list while the native object is still live, before release0
        // frees it.
        if (null != listenerList) {
            removeListener0(listenerList);
            listenerList = null;
        }

        release0();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#duplicate()
     */
    public IBase duplicate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }
        // The new ListManager gets its own cloned handle but no listenerList, so listeners added
        // here are not carried over to the copy.
        int pointer = clone0();
        if (0 == pointer) {
            throw new Exception("Can not duplicate this intance");
        }
        return new ListManager(pointer);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#isValid()
     */
    public boolean isValid() {
        if (0 == mJniPointer) {
            return false;
        }
        return true;
    }

    private native long refreshList0();

    private native int getListIterator0();

    private native long addList0(IList list);

    private native long removeList0(IList list);

    private native long modifyList0(IList list);

    /**
     * Returns the int that setAddress stores; removeListener0 is later given the same
     * LMListenerList object.
     */
    private native int addListener0(ILMListener listener);

    private native long removeListener0(ILMListener listener);

    private native void release0();

    private native int clone0();

    /**
     * volatile makes the handle set in the constructor visible to other threads that call this
     * object.
     */
    private volatile int mJniPointer = 0;

    /**
     * Null means no native listener registration exists; it is non-null only while at least one
     * Java listener is held.
     */
    private LMListenerList listenerList = null;

    static {
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
