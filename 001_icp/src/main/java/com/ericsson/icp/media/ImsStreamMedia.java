/*
 * Wraps a native stream media object held by the handle in mJniPointer, with the same status
 * convention: every checked call needs a non-zero handle, and a non-zero long status becomes an
 * exception worded by HResult.getErrorMessage. The RTP protocol, input stream, output stream and
 * QoS controller are created from native handles on first request and then cached, so repeated
 * calls to a getter return the same wrapper. Two listener lists, one for general media listeners
 * and one for stream media listeners, register with native code independently. release frees the
 * cached children, unregisters both lists and only then releases the native object itself.
 */
package com.ericsson.icp.media;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IMediaDescription;

public class ImsStreamMedia implements IStreamMedia {

    /**
     * These are the cached children. Each stays null until its getter succeeds, and release resets
     * it to null.
     */
    private QosController mQosContr = null;
    private ImsOutputStream mOutputStream = null;
    private ImsInputStream mInputStream = null;
    private RtpProtocol mRtpProtocol = null;

    /**
     * Any IMediaListener is accepted here, with no type check. Registration happens only for the
     * first listener. If addListener0 throws, setAddress is skipped, the list is dropped and a
     * plain Exception with the original message is thrown.
     */
    public void addListener(IMediaListener pListener) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else if (pListener == null) {
            throw new Exception("invalid argument");
        } else if (listenerList == null) {
            listenerList = new StreamMediaListenerList();
            listenerList.add(pListener);
            try {
                listenerList.setAddress(this.addListener0(listenerList));
            } catch (Exception e) {
                listenerList.remove(pListener);
                listenerList = null;
                throw new Exception(e.getMessage());
            }
        } else {
            listenerList.add(pListener);
        }
    }

    /**
     * A null listener, or a removal before any add, is ignored silently. When the last listener
     * goes, the list is unregistered and dropped, so the next add registers a fresh one.
     */
    public void removeListener(IMediaListener pListener) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else if ((pListener != null) && (this.listenerList != null)) {
            listenerList.remove(pListener);
            if (listenerList.isEmpty() == true) {
                removeListener0(listenerList);
                listenerList = null;
            }
        }
    }

    public void addStreamMediaListener(IStreamMediaListener pListener)
            throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else if (pListener == null) {
            throw new Exception("invalid argument");
        } else if (this.streamMediaListenerList == null) {
            // Registered with native code separately from listenerList, and only when the first
            // stream media listener arrives. If registration throws, the list is discarded as in
            // addListener.
            this.streamMediaListenerList = new StreamMediaListenerList();
            this.streamMediaListenerList.add(pListener);
            try {
                streamMediaListenerList.setAddress(this
                        .addListener0(streamMediaListenerList));
            } catch (Exception e) {
                streamMediaListenerList.remove(pListener);
                streamMediaListenerList = null;
                throw new Exception(e.getMessage());
            }
        } else {
            streamMediaListenerList.add(pListener);
        }
    }

    /**
     * This mirrors removeListener for the stream media list, and it leaves the other list's
     * registration alone.
     */
    public void removeStreamMediaListener(IStreamMediaListener pListener)
            throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else if ((pListener != null) && (this.streamMediaListenerList != null)) {
            streamMediaListenerList.remove(pListener);
            if (streamMediaListenerList.isEmpty() == true) {
                removeListener0(streamMediaListenerList);
                streamMediaListenerList = null;
            }
        }
    }

    /**
     * Native code is asked for a handle only while nothing is cached. A zero handle throws and
     * leaves the cache null, so the next call tries again; a non-zero handle is wrapped once and
     * then reused.
     */
    public IRtpProtocol getRtpProtocol() throws Exception {
        if (!isValid()) {
            throw new Exception(
                    "This instance - ImsStreamMedia is invalid");
        } else if (this.mRtpProtocol == null) {
            int pointer = this.getRtpProtocol0();
            if (pointer == 0) {
                throw new Exception("creat object error");
            }
            mRtpProtocol = new RtpProtocol(pointer);
        }
        return mRtpProtocol;
    }

    /**
     * Uses the same lazy, cached creation as getRtpProtocol, here for the input stream wrapper.
     */
    public IInputStream getInputStream() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else if (this.mInputStream == null) {
            int pointer = this.getInputStream0();
            if (pointer == 0) {
                throw new Exception("creat object error");
            }
            mInputStream = new ImsInputStream(pointer);
        }
        return this.mInputStream;
    }

    /**
     * Uses the same lazy, cached creation, here for the output stream wrapper.
     */
    public IOutputStream getOutputStream() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else if (this.mOutputStream == null) {
            int pointer = this.getOutputStream0();
            if (pointer == 0) {
                throw new Exception("creat object error");
            }
            this.mOutputStream = new ImsOutputStream(pointer);
        }
        return this.mOutputStream;
    }

    /**
     * Uses the same lazy, cached creation, here for the QoS controller wrapper.
     */
    public IQosController getQosController() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else if (this.mQosContr == null) {
            int pointer = this.getQosController0();
            if (pointer == 0) {
                throw new Exception("creat object error");
            }
            this.mQosContr = new QosController(pointer);
        }
        return this.mQosContr;
    }

    /**
     * Both descriptions must be non-null here, whereas getConfiguration below accepts either one
     * being null.
     */
    public void setConfiguration(IMediaDescription pLocalMedia,
            IMediaDescription pRemoteMedia) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else if ((pLocalMedia == null) || (pRemoteMedia == null)) {
            throw new Exception("invalid argument");
        } else {
            long result = setConfiguration0(pLocalMedia, pRemoteMedia);
            if (result != 0) {
                throw new Exception(HResult.getErrorMessage(result));
            }
        }
    }
    
    /**
     * This throws only when both descriptions are null, and it returns nothing itself.
     */
    public void getConfiguration(IMediaDescription pLocalMedia,
            IMediaDescription pRemoteMedia) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else if ((pLocalMedia == null) && (pRemoteMedia == null)) {
            throw new Exception("invalid argument");
        } else {
            long result = getConfiguration0(pLocalMedia, pRemoteMedia);
            if (result != 0) {
                throw new Exception(HResult.getErrorMessage(result));
            }
        }
    }

    public void activate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else {
            long result = activate0();
            if (result != 0) {
                throw new Exception(HResult.getErrorMessage(result));
            }
        }
    }

    public void deactivate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else {
            long result = deactivate0();
            if (result != 0) {
                throw new Exception(HResult.getErrorMessage(result));
            }
        }
    }

    public void setSupportedMIME(String pMIME) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else {
            long result = setSupportedMIME0(pMIME);
            if (result != 0) {
                throw new Exception(HResult.getErrorMessage(result));
            }
        }
    }

    /**
     * The value is returned as native code gives it, with no status check.
     */
    public String getSupportedMIME() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getSupportedMIME0();
    }
    
    public void setDirection(int direction) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else {
            long result = setDirection0(direction);
            if (result != 0) {
                throw new Exception(HResult.getErrorMessage(result));
            }
        }
    }

    /**
     * The direction is returned as a raw int from native code, with no status check.
     */
    public int getDirection() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getDirection0();
    }

    public String getObjectName() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return "IStreamMedia";
    }

    /**
     * The order matters. Each cached child is released only if it still reports a valid handle,
     * and its field is cleared either way. Next, both listener registrations are removed through
     * this object's handle. release0 runs last, so the removeListener0 calls still reach a live
     * native object.
     */
    public void release() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else {
            // A child whose handle is zero is skipped, but its field is still cleared below.
            if ((mQosContr != null) && mQosContr.isValid()) {
                mQosContr.release();
            }
            mQosContr = null;
            if ((this.mOutputStream != null) && this.mOutputStream.isValid()) {
                this.mOutputStream.release();
            }
            this.mOutputStream = null;
            if ((this.mInputStream != null) && this.mInputStream.isValid()) {
                this.mInputStream.release();
            }
            this.mInputStream = null;
            if ((mRtpProtocol != null) && this.mRtpProtocol.isValid()) {
                this.mRtpProtocol.release();
            }
            mRtpProtocol = null;
            if (this.listenerList != null) {
                removeListener0(listenerList);
                this.listenerList = null;
            }
            if (this.streamMediaListenerList != null) {
                removeListener0(this.streamMediaListenerList);
                this.streamMediaListenerList = null;
            }

            release0();
        }
    }

    /**
     * The copy gets a new native handle from clone0 and starts with empty caches and no listener
     * lists. A zero from clone0 throws.
     */
    public IBase duplicate() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else {
            int pointer = this.clone0();
            if (pointer == 0) {
                throw new Exception("Can not duplicate this intance");
            } else {
                return new ImsStreamMedia(pointer);
            }
        }
    }

    public boolean isValid() {
        if (this.mJniPointer == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the native handle. A zero handle gives an instance on which every checked method
     * throws.
     */
    public ImsStreamMedia(int pointer) {
        this.mJniPointer = pointer;
    }

    public void setMIME(String pMIME) throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        } else {
            long result = setMIME0(pMIME);
            if (result != 0) {
                throw new Exception(HResult.getErrorMessage(result));
            }
        }
    }

    public String getMIME() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid");
        }

        return getMIME0();
    }

    /**
     * Each of these four returns a child handle, with zero meaning failure, which the getters
     * check for.
     */
    private native int getRtpProtocol0();

    private native int getInputStream0();

    private native int getOutputStream0();

    private native int getQosController0();

    /**
     * Returns the handle that is stored with setAddress; it is used for both lists.
     */
    private native int addListener0(IMediaListener pListener);

    private native long removeListener0(IMediaListener pListener);

    private native long setConfiguration0(IMediaDescription pLocalMedia,
            IMediaDescription pRemoteMedia);
    
    private native long getConfiguration0(IMediaDescription pLocalMedia,
            IMediaDescription pRemoteMedia);

    private native long activate0();

    private native long deactivate0();

    private native long setSupportedMIME0(String pMIME);

    private native String getSupportedMIME0();

    private native long setMIME0(String pMIME);

    private native String getMIME0();

    private native long setDirection0(int direction);

    private native int getDirection0();
    
    /**
     * release calls this at the very end.
     */
    private native void release0();

    private native int clone0();

    // use this field for JNI, please don't change this name but you can change
    // the qualifier and type
    private volatile int mJniPointer = 0;
    /**
     * Receives listeners from addListener and is registered with native code on its own.
     */
    private StreamMediaListenerList listenerList = null;
    /**
     * Receives listeners from addStreamMediaListener; it is null whenever it holds no listeners.
     */
    private StreamMediaListenerList streamMediaListenerList = null;

    // load library for native methods
    static {
        // Loads the library named by the JNILibrary0 message key once, at class initialisation,
        // before any native method of this class can run.
        System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
    }
}
