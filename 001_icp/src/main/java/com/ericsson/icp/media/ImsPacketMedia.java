/*
 * Wraps a native packet media object, addressed by the integer handle in mJniPointer, that sends
 * and receives files and data chunks. Every public method except the constructor and isValid first
 * requires a non-zero handle, then calls a matching native method. Methods that get a long status
 * back treat any non-zero value as failure and throw with the text from HResult.getErrorMessage.
 * Two independent listener lists, one fed by addPacketMediaListener and one by addListener, are
 * each registered with native code when they get their first listener. Each is unregistered when
 * it empties or when release runs, and release removes both registrations before it calls
 * release0.
 */
package com.ericsson.icp.media;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IMediaDescription;

public class ImsPacketMedia implements IPacketMedia {

    /**
     * A null listener is rejected before the list is touched. Trace: adding A creates the list,
     * registers it and stores the returned handle with setAddress. Adding B only appends it.
     * Removing A leaves B, so the registration stays. Removing B empties the list, so it is
     * unregistered and dropped.
     */
    public void addPacketMediaListener(IPacketMediaListener listener)
            throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        if (listener == null) {
            throw new Exception("invalid argument");
        }

        // Native code is told about the list only when the first listener arrives. Later listeners
        // join the Java list alone, and the list object itself receives the native callbacks and
        // forwards them. If registration throws, the list is dropped so the next add registers
        // again.
        if (packetMediaListenerList == null) {
            packetMediaListenerList = new PacketMediaListenerList();
            packetMediaListenerList.add(listener);
            // pointer starts at zero but is stored only after addListener0 returns, so a
            // registration that throws never records a handle.
            int pointer = 0;
            try {
                pointer = addListener0(packetMediaListenerList);
                packetMediaListenerList.setAddress(pointer);
            } catch (Exception e) {
                packetMediaListenerList.remove(listener);
                packetMediaListenerList = null;
                // The exception is rethrown as a plain Exception that carries only the original
                // message, so the original exception type and stack trace do not reach the caller.
                throw new Exception(e.getMessage());
            }
        } else {
            packetMediaListenerList.add(listener);
        }
    }

    /**
     * Unlike the add method, this ignores a null listener, or a list that was never registered,
     * instead of throwing.
     */
    public void removePacketMediaListener(IPacketMediaListener listener)
            throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        if (listener == null || packetMediaListenerList == null) {
            return;
        }
        
        packetMediaListenerList.remove(listener);
        // Because the list is unregistered once empty, the next addPacketMediaListener starts over
        // with a new list and a new native registration.
        if (packetMediaListenerList.isEmpty()) {
            removeListener0(packetMediaListenerList);
            packetMediaListenerList = null;
        }
    }

    /**
     * filename and fileType go to native code exactly as given, with no checks in Java.
     */
    public void sendFile(String filename, String fileType) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = sendFile0(filename, fileType);

        // Zero is the only success status; any other value, positive or negative, becomes an
        // exception.
        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public void cancelReceiving() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = cancelReceiving0();

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public void cancelSending() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = cancelSending0();

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public void sendData(String sourceName, byte[] buffer, int bytes)
            throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = sendData0(sourceName, buffer, bytes);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    /**
     * The flag goes to native code, and the outcome is reported only through the returned status.
     */
    public void setProgressiveDownload(boolean enable) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = setProgressiveDownload0(enable);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    /**
     * The native value is returned directly, and no status code is checked here, unlike in the
     * setters.
     */
    public boolean getProgressiveDownload() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getProgressiveDownload0();
    }

    public void enableSuccessReport(boolean enable) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = enableSuccessReport0(enable);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public void enableFailureReport(boolean enable) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = enableFailureReport0(enable);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    /**
     * Only IPacketMediaListener instances are accepted, because PacketMediaListenerList casts
     * every entry to that type when it forwards callbacks. Anything else is refused with the same
     * message as null.
     */
    public void addListener(IMediaListener listener) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        if (listener == null || !(listener instanceof IPacketMediaListener)) {
            throw new Exception("invalid argument");
        }

        // This uses the same first-listener registration and rollback as addPacketMediaListener,
        // but works on listenerList.
        if (listenerList == null) {
            listenerList = new PacketMediaListenerList();
            listenerList.add(listener);
            int pointer = 0;
            try {
                pointer = addListener0(listenerList);
                listenerList.setAddress(pointer);
            } catch (Exception e) {
                listenerList.remove(listener);
                listenerList = null;
                throw new Exception(e.getMessage());
            }
        } else {
            listenerList.add(listener);
        }
    }

    public void removeListener(IMediaListener listener) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        // A listener that is not an IPacketMediaListener can never be in listenerList, so it is
        // ignored instead of rejected.
        if (listener == null || listenerList == null
                || !(listener instanceof IPacketMediaListener)) {
            return;
        }

        listenerList.remove(listener);

        if (listenerList.isEmpty()) {
            removeListener0(listenerList);
            listenerList = null;
        }
    }

    /**
     * At least one description must be non-null. Either one alone may be null, and it is then
     * passed on to native code as null.
     */
    public void setConfiguration(IMediaDescription localMediaDescription,
            IMediaDescription remoteMediaDescription) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        if (localMediaDescription == null && remoteMediaDescription == null) {
            throw new Exception("invalid argument");
        }

        long r = setConfiguration0(localMediaDescription, remoteMediaDescription);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    /**
     * The same argument rule applies. Nothing is returned; the caller supplies the description
     * objects that getConfiguration0 receives.
     */
    public void getConfiguration(IMediaDescription localMediaDescription,
            IMediaDescription remoteMediaDescription) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        if (localMediaDescription == null && remoteMediaDescription == null) {
            throw new Exception("invalid argument");
        }

        long r = getConfiguration0(localMediaDescription, remoteMediaDescription);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public void activate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = activate0();

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public void deactivate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = deactivate0();

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public void setSupportedMIME(String mime) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = setSupportedMIME0(mime);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public String getSupportedMIME() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getSupportedMIME0();
    }

    public void setDirection(int direction) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = setDirection0(direction);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public int getDirection() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getDirection0();
    }

    /**
     * This returns a fixed type name, but it still throws when the handle is zero.
     */
    public String getObjectName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return "IPacketMedia";
    }

    /**
     * Both listener registrations are removed first, while the native object still exists, and
     * each field is cleared. The status values returned by removeListener0 are not checked, and
     * mJniPointer is not changed in Java here.
     */
    public void release() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        if (listenerList != null) {
            removeListener0(listenerList);
            listenerList = null;
        }

        if (packetMediaListenerList != null) {
            removeListener0(packetMediaListenerList);
            packetMediaListenerList = null;
        }

        release0();
    }

    /**
     * clone0 gives a handle for a new native object, and zero means failure. The new wrapper
     * starts with no listener lists, so listeners registered on this instance are not carried
     * over.
     */
    public IBase duplicate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        int pointer = clone0();

        if (pointer == 0)
            throw new Exception("Can not duplicate this intance");
        return new ImsPacketMedia(pointer);
    }

    /**
     * Validity depends only on the handle being non-zero; nothing in Java checks whether the
     * native object behind it is still alive.
     */
    public boolean isValid() {
        if (mJniPointer == 0) {
            return false;
        }
        return true;
    }

    /**
     * Any int is accepted. A zero handle produces an instance on which every checked method
     * throws.
     */
    public ImsPacketMedia(int mJniPointer) {
        this.mJniPointer = mJniPointer;
    }
    
    /**
     * size is not range-checked in Java; any rejection comes back only as the native status.
     */
    public void setChunkSize(int size) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = setChunkSize0(size);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public int getChunkSize() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getChunkSize0();
    }
    
    public void setMIME(String mime) throws Exception {
         if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        long r = setMIME0(mime);

        if (r != 0)
            throw new Exception(HResult.getErrorMessage(r));
    }

    public String getMIME() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getMIME0();
    }

    // java native methods
    private native long sendFile0(String filename, String fileType);

    private native long cancelReceiving0();

    private native long cancelSending0();

    private native long sendData0(String sourceName, byte[] buffer, int bytes);

    private native long setProgressiveDownload0(boolean enable);

    private native boolean getProgressiveDownload0();

    private native long enableSuccessReport0(boolean enable);

    private native long enableFailureReport0(boolean enable);

    /**
     * Returns an int handle for the registered list, which the callers store with setAddress. The
     * same native method serves both listener lists.
     */
    private native int addListener0(IMediaListener listener);

    /**
     * It takes the same list object that was registered, so each field must keep its list until
     * the list is removed.
     */
    private native long removeListener0(IMediaListener listener);

    private native long setConfiguration0(
            IMediaDescription localMediaDescription,
            IMediaDescription remoteMediaDescription);

    private native long getConfiguration0(
            IMediaDescription localMediaDescription,
            IMediaDescription remoteMediaDescription);

    private native long activate0();

    private native long deactivate0();
    
    private native long setMIME0(String mime);

    private native String getMIME0();
    
    private native long setSupportedMIME0(String mime);

    private native String getSupportedMIME0();

    private native long setDirection0(int direction);

    private native int getDirection0();

    /**
     * release calls this last, after both listener lists have been unregistered.
     */
    private native void release0();

    /**
     * Returns zero on failure, which duplicate checks for.
     */
    private native int clone0();
    
    private native long setChunkSize0(int size);
    
    private native int getChunkSize0();

    /**
     * Filled by addListener, independently of packetMediaListenerList. Each list is registered
     * with native code and released on its own.
     */
    private PacketMediaListenerList listenerList = null;

    /**
     * Filled by addPacketMediaListener. It is null whenever no such listener is registered, and
     * that null is what triggers native registration on the next add.
     */
    private PacketMediaListenerList packetMediaListenerList = null;

    // use this field for JNI, please don't change this name but you can change
    // the qualifier and type
    private volatile int mJniPointer = 0;

    // load library for native methods
    static {
        // This runs once, when the class is initialised, so the library named by the JNILibrary0
        // message key is loaded before any native method here can be called. A load failure
        // surfaces as an UnsatisfiedLinkError.
        System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
    }
}
