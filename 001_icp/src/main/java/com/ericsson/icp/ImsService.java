package com.ericsson.icp;

import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.ISessionDescription;

/**
 * Service object backed by the JNI library. It creates sessions and sends
 * subscribe, publish, refer, message and options requests outside of a
 * session.
 */
class ImsService implements IService
{
    /**
     * Loading happens once, when the class is initialised. The library name comes from the
     * resource bundle. If the key is missing, Messages returns "!JNILibrary0!", loadLibrary fails
     * with UnsatisfiedLinkError, and the class cannot be used.
     */
    static
    {
        System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
    }

    /***************************************************************************
     * ImsService
     **************************************************************************/
    ImsService(String aServiceId, int aJniPointer)
    {
        // A service id of null is allowed, and getServiceId then returns null.
        mServiceId = aServiceId;
        // The native handle. Zero marks the instance invalid, and every public method except
        // isValid then throws before reaching the native side.
        mJniPointer = aJniPointer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#createSession()
     */
    public ISession createSession() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // The native side signals failure with a zero handle, never with an exception. The
        // returned ImsSession is built from that handle.
        int session = createSession0();
        if(session == 0)
        {
            throw new Exception("creat object error"); //$NON-NLS-1$
        }
        return new ImsSession(session);
    }

    /**
     * creat a session jni object
     * 
     * @return the jni address
     */
    private native int createSession0();

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#addListener(com.ericsson.icp.IServiceListener)
     */
    public void addListener(IServiceListener aListener) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        if(null == aListener)
        {
            throw new Exception("invalid argument"); //$NON-NLS-1$
        }

        // Only the first listener registers with the native library, and it does so by passing the
        // list object itself. The list then forwards each native callback to every Java listener
        // it holds, and later listeners join only the Java list.
        if(null == listenerList)
        {
            listenerList = new ServiceListenerList();
            listenerList.add(aListener);
            try
            {
                // The address returned is kept on the list for the native side's use.
                int addr = addListener0(listenerList);
                listenerList.setAddress(addr);
            }
            catch(Exception e)
            {
                // Undo the half-built registration so that a later addListener tries the native
                // registration again. Only the message of the native exception survives; its type
                // and stack are lost.
                listenerList.remove(aListener);
                listenerList = null;
                throw new Exception(e.getMessage());
            }
        }
        else
        {
            listenerList.add(aListener);
        }

    }

    /**
     * add a listener
     * 
     * @param aListener
     *            Listener object
     * @return the address of the listener in the JNI library
     */
    private native int addListener0(IServiceListener aListener);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#removeListener(com.ericsson.icp.IServiceListener)
     */
    public void removeListener(IServiceListener aListener) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // A null listener, or a service with no listeners, is a silent no-op. A listener that was
        // never added makes ListenerList.remove throw.
        if(null == aListener || null == listenerList)
        {
            return;
        }
        listenerList.remove(aListener);
        // The native registration lasts only while the list has listeners. Removing the last one
        // unregisters the list and drops it, so the next addListener registers a fresh list.
        if(listenerList.isEmpty())
        {
            removeListener0(listenerList);
            listenerList = null;
        }

    }

    /**
     * remove a listener
     * 
     * @param aListener
     *            Listener object
     */
    private native long removeListener0(IServiceListener aListener);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#subscribe(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, int,
     * java.lang.String)
     */
    public void subscribe(String aToUri, String aEvent, String aAccept, String aContent, int aContentLength, String aIdentity)
            throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // Arguments go to the native side as given, with no null or range checks here. A result of
        // 0 means success; any other code becomes an exception carrying HResult's message for it.
        long rescode = subscribe0(aToUri, aEvent, aAccept, aContent, aContentLength, aIdentity);

        // 0 means successful
        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * subscribe
     * 
     * @param aToUri
     *            String
     * @param aEvent
     *            String
     * @param aAccept
     *            String
     * @param aContent
     *            String
     * @param aContentLength
     *            int
     * @param aIdentity
     *            String
     * @return long
     */
    private native long subscribe0(String aToUri, String aEvent, String aAccept, String aContent, int aContentLength,
            String aIdentity);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#unSubscribe(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    public void unSubscribe(String aToUri, String aEvent, String aIdentity) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // The same 0-means-success convention applies to every long-returning native request in
        // this class.
        long rescode = unSubscribe0(aToUri, aEvent, aIdentity);

        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * unSubscribe
     * 
     * @param aToUri
     *            String
     * @param aEvent
     *            String
     * @param aIdentity
     *            String
     * @return long
     */
    private native long unSubscribe0(String aToUri, String aEvent, String aIdentity);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#publish(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, byte[], int, int)
     */
    public void publish(String aToUri, String aEvent, String aContentType, String aETag, byte[] aBody, int aBodyLength,
            int aExpires) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        // aBodyLength is passed separately from aBody and is not compared with aBody.length here.
        long rescode = publish0(aToUri, aEvent, aContentType, aETag, aBody, aBodyLength, aExpires);

        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * publish
     * 
     * @param aToUri
     *            String
     * @param aContentType
     *            String
     * @param aEvent
     *            String
     * @param aBody
     *            byte[]
     * @param aBodyLength
     *            int
     * @param aExpires
     *            int
     * @param aETag
     *            String
     * @return long
     */
    private native long publish0(String aToUri, String aEvent, String aContentType, String aETag, byte[] aBody,
            int aBodyLength, int aExpires);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#unPublish(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    public void unPublish(String aToUri, String aEvent, String aIdentity) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long rescode = unPublish0(aToUri, aEvent, aIdentity);

        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * unPublish
     * 
     * @param aToUri
     *            String
     * @param aEvent
     *            String
     * @param aIdentity
     *            String
     * @return long
     */
    private native long unPublish0(String aToUri, String aEvent, String aIdentity);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#refer(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, byte[], int)
     */
    public String refer(String aToUri, String aRefer, String aFromUri, String aContentType, byte[] aBody, int aBodyLength) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // No result code exists for this request. Whatever string the native call returns,
        // including null, goes straight back to the caller.
        return refer0(aToUri, aRefer, aFromUri, aContentType, aBody, aBodyLength);
    }

    /**
     * refer
     * 
     * @param aToUri
     *            String
     * @param aRefer
     *            String
     * @param aFromUri
     *            String
     * @param aContentType
     *            String
     * @param aBody
     *            byte[]
     * @param aBodyLength
     *            int
     * @return String
     */
    private native String refer0(String aToUri, String aRefer, String aFromUri, String aContentType, byte[] aBody,
            int aBodyLength);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#endRefer(java.lang.String)
     */
    public void endRefer(String aReferId) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // The native method is spelled endrefer0, lower case r, and must match the name the
        // library exports.
        long rescode = endrefer0(aReferId);

        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * end call after refer
     * 
     * @param aReferId
     *            String
     * @return long
     */
    private native long endrefer0(String aReferId);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#sendReferNotify(java.lang.String, int)
     */
    public void sendReferNotify(String aReferId, int aStatusCode) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long rescode = sendReferNotify0(aReferId, aStatusCode);

        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * sendReferNotify send the notify response code
     * 
     * @param aReferId
     *            String
     * @param aStatusCode
     *            int
     * @return long
     */
    private native long sendReferNotify0(String aReferId, int aStatusCode);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#answerRefer(boolean, java.lang.String)
     */
    public void answerRefer(boolean aAccept, String aReferId) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // aAccept is a boolean here, and the value goes to the native side unchanged.
        long rescode = answerRefer0(aAccept, aReferId);
        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * answerRefer
     * 
     * @param aAccept
     *            boolean
     * @param aReferId
     *            String
     * @return long
     */
    private native long answerRefer0(boolean aAccept, String aReferId);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#sendMessage(java.lang.String,
     * java.lang.String, java.lang.String, byte[], int)
     */
    public void sendMessage(String aToUri, String aContentType, String aIdentity, byte[] aBody, int aBodyLength) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long rescode = sendMessage0(aToUri, aContentType, aIdentity, aBody, aBodyLength);

        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * SendMessage
     * 
     * @param aToUri
     *            String
     * @param aContentType
     *            String
     * @param aIdentity
     *            String
     * @param aBody
     *            byte[]
     * @param aBodyLength
     *            int
     * @return long
     */
    private native long sendMessage0(String aToUri, String aContentType, String aIdentity, byte[] aBody, int aBodyLength);
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#sendOptions(java.lang.String,
     * java.lang.String, com.ericsson.icp.util.ISessionDescription)
     */
    public void sendOptions(String aToUri, String aIdentity, ISessionDescription aBody) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // aBody may be passed as null; no check is made here.
        long rescode = sendOptions0(aToUri, aIdentity,aBody);
        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * SendOptions
     * 
     * @param aToUri
     *            String
     * @param aIdentity
     *            String
     * @param aBody
     *            ISessionDescription
     * @return long
     */
    private native long sendOptions0(String aToUri, String aIdentity,ISessionDescription aBody);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#answerOptions(java.lang.String,
     * java.lang.String, com.ericsson.icp.util.ISessionDescription)
     */
    public void answerOptions(String aToUri, String aFromUri, ISessionDescription aBody) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // aToUri names the party whose options request is answered.
        long rescode = answerOptions0(aToUri, aFromUri,aBody);
        if(rescode != 0)
        {
            throw new Exception(HResult.getErrorMessage(rescode));
        }
    }

    /**
     * AnswerOptions
     * 
     * @param aToUri
     *            String
     * @param aFromUri
     *            String
     * @param aBody
     *            ISessionDescription
     * @return long
     */
    private native long answerOptions0(String aToUri, String aFromUri,ISessionDescription aBody);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#getObjectName()
     */
    public String getObjectName() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        return "IService"; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#release()
     */
    public void release() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // Unregister the listener list while the handle is still live, since release0 comes after.
        // Nulling the field keeps later removeListener calls from touching the native registration
        // again.
        if(null != listenerList)
        {
            removeListener0(listenerList);
            listenerList = null;
        }
        release0();
    }

    /**
     * release
     */
    private native void release0();

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#duplicate()
     */
    public IBase duplicate() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // The copy gets its own native handle. It starts with no listeners and the same service id.
        int jniPointer = clone0();

        if(0 == jniPointer)
            throw new Exception("Can not duplicate this intance"); //$NON-NLS-1$

        return new ImsService(mServiceId, jniPointer);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#isValid()
     */
    public boolean isValid()
    {
        // Validity depends only on the handle being nonzero.
        if(0 == mJniPointer)
            return false;
        else
            return true;
    }

    /**
     * Clones the object
     * 
     * @return Integer value representing jni pointer
     */
    private native int clone0();

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IService#getServiceId()
     */
    public String getServiceId() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        return mServiceId;
    }

    /**
     * Set only by the constructor; duplicate passes it on to the copy.
     */
    private String mServiceId = null;
    /**
     * Null means no native listener registration exists for this service.
     */
    private ServiceListenerList listenerList = null;

    /**
     * Held as an int, so the native address must fit in 32 bits. Declaring it volatile makes a
     * write visible to other threads' isValid checks.
     */
    private volatile int mJniPointer = 0;
}
