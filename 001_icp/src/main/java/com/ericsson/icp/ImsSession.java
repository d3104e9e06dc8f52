package com.ericsson.icp;

import com.ericsson.icp.media.IPacketMedia;
import com.ericsson.icp.media.IStreamMedia;
import com.ericsson.icp.media.ImsPacketMedia;
import com.ericsson.icp.media.ImsStreamMedia;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IMSContentContainer;
import com.ericsson.icp.util.ISessionDescription;

/**
 * Session is a dialog hold all capabilities and settings related to the remote
 * side. Application can use it for example to send an invite request, send an
 * answer for invite request, send SIP messages from dialog, etc.
 * <p>
 * This class is dedicated to control usual SIP actions from the dialog side. It
 * contains all methods to set up a new dialog, change or terminate an existing
 * dialog and send SIP messages from the dialog. This class provides methods to
 * enable callees to accept or reject received requests as well.
 */
class ImsSession implements ISession
{
    static
    {
        // Loads the same library as ImsService. Repeated loadLibrary calls for one name in one
        // class loader are harmless.
        System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
    }

    /***************************************************************************
     * ImsSession
     **************************************************************************/
    ImsSession(int aJniPointer)
    {
        // Handle from ImsService.createSession or from duplicate. Zero makes the session invalid.
        mJniPointer = aJniPointer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#getState()
     */
    public int getState() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // The state is the native int, returned unmapped.
        return getState0();
    }

    /**
     * getState
     * 
     * @return int
     */
    private native int getState0();

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#start(java.lang.String,
     * com.ericsson.icp.util.ISessionDescription, java.lang.String,
     * com.ericsson.icp.util.IMSContentContainer)
     */
    public void start(String aRequestUri, ISessionDescription aSdpBody, String aSubject, IMSContentContainer aContentBody)
            throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // None of the four arguments is checked for null here; that is left to the native side. A
        // nonzero result is turned into an exception with HResult's message.
        long resCode = start0(aRequestUri, aSdpBody, aSubject, aContentBody);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * Start
     * 
     * @param aRequestUri
     *            String
     * @param aSdpBody
     *            ISessionDescription
     * @param aSubject
     *            String
     * @param aContentBody
     *            IMSContentContainer
     * @return long
     */
    private native long start0(String aRequestUri, ISessionDescription aSdpBody, String aSubject,
            IMSContentContainer aContentBody);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#update(com.ericsson.icp.util.ISessionDescription)
     */
    public void update(ISessionDescription aSdpBody) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // Unlike start and acceptInvitation, a null description is rejected here before any native
        // call.
        if(null == aSdpBody)
        {
            throw new Exception("invalid argument: aSdpBody"); //$NON-NLS-1$
        }
        long resCode = update0(aSdpBody);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * Update
     * 
     * @param aSdpBody
     *            ISessionDescription
     * @return long
     */
    private native long update0(ISessionDescription aSdpBody);

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ericsson.icp.ISession#acceptInvitation(com.ericsson.icp.util.ISessionDescription)
     */
    public void acceptInvitation(ISessionDescription aSdpBody) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // aSdpBody may be null here; it is passed through unchecked.
        long resCode = acceptInvitation0(aSdpBody);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * AcceptInvitation
     * 
     * @param aSdpBody
     *            ISessionDescription
     * @return long
     */
    private native long acceptInvitation0(ISessionDescription aSdpBody);

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ericsson.icp.ISession#acceptUpdate(com.ericsson.icp.util.ISessionDescription)
     */
    public void acceptUpdate(ISessionDescription aSdpBody) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        if(null == aSdpBody)
        {
            throw new Exception("invalid argument: aSdpBody"); //$NON-NLS-1$
        }
        long resCode = acceptUpdate0(aSdpBody);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * acceptUpdate
     * 
     * @param aSdpBody
     *            ISessionDescription
     * @return long
     */
    private native long acceptUpdate0(ISessionDescription aSdpBody);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#rejectInvitation()
     */
    public void rejectInvitation() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long resCode = rejectInvitation0();
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * rejectInvitation
     * 
     * @return long
     */
    private native long rejectInvitation0();

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#rejectUpdate()
     */
    public void rejectUpdate() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long resCode = rejectUpdate0();
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * rejectUpdate
     * 
     * @return long
     */
    private native long rejectUpdate0();

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#sendInformation(java.lang.String,
     * byte[], int)
     */
    public void sendInformation(String aContentType, byte[] aInformation, int aInformationLength) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // The length is passed separately and is not checked against the array length.
        long resCode = sendInformation0(aContentType, aInformation, aInformationLength);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * sendInformation
     * 
     * @param aContentType
     *            String
     * @param aInformation
     *            byte[]
     * @param aInformationLength
     *            int
     * @return long
     */
    private native long sendInformation0(String aContentType, byte[] aInformation, int aInformationLength);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#subscribe(java.lang.String, int,
     * java.lang.String)
     */
    public void subscribe(String aEvent, int aExpires, String aSubsId) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // aExpires goes through as given, including zero or negative values.
        long resCode = subscribe0(aEvent, aExpires, aSubsId);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * subscribe
     * 
     * @param aEvent
     *            String
     * @param aExpires
     *            int
     * @param aSubsId
     *            String
     * @return long
     */
    private native long subscribe0(String aEvent, int aExpires, String aSubsId);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#unSubscribe(java.lang.String)
     */
    public void unSubscribe(String aSubsId) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long resCode = unSubscribe0(aSubsId);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * unSubscribe
     * 
     * @param aSubsId
     *            String
     * @return long
     */
    private native long unSubscribe0(String aSubsId);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#publish(java.lang.String, int,
     * java.lang.String, byte[], int)
     */
    public void publish(String aEvent, int aExpires, String aContentType, byte[] aBody, int aBodyLength) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // As in sendInformation, aBodyLength is not compared with aBody.length.
        long resCode = publish0(aEvent, aExpires, aContentType, aBody, aBodyLength);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * publish
     * 
     * @param aEvent
     *            String
     * @param aExpires
     *            int
     * @param aContentType
     *            String
     * @param aBody
     *            byte[]
     * @param aBodyLength
     *            int
     */
    private native long publish0(String aEvent, int aExpires, String aContentType, byte[] aBody, int aBodyLength);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#updatePublish(java.lang.String,
     * java.lang.String, byte[], int)
     */
    public void updatePublish(String aEvent, String aContentType, byte[] aBody, int aBodyLength) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long resCode = updatePublish0(aEvent, aContentType, aBody, aBodyLength);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * updatePublish
     * 
     * @param aEvent
     *            String
     * @param aContentType
     *            String
     * @param aBody
     *            byte[]
     * @param aBodyLength
     *            int
     */
    private native long updatePublish0(String aEvent, String aContentType, byte[] aBody, int aBodyLength);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#unPublish(java.lang.String)
     */
    public void unPublish(String aEventPackage) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long resCode = unPublish0(aEventPackage);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * unPublish
     * 
     * @param aEventPackage
     *            String
     * @return long
     */
    private native long unPublish0(String aEventPackage);
    
    
    /**
     * Requests a refer within this session. Its arguments go through unchecked, and a nonzero
     * result becomes an exception.
     */
    public void referTo(String aReferTo, String aReferId, byte[] aRemoteBody, int aRemoteBodyLength) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long resCode = referTo0(aReferTo, aReferId,aRemoteBody,aRemoteBodyLength);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * referTo
     * 
     * @param aReferTo
     *            String
     * @param aReferId
     *            String
     * @param aRemoteBody
     *            byte[]
     * @param aRemoteBodyLength
     *            int
     */
    private native long referTo0(String aReferTo, String aReferId, byte[] aRemoteBody, int aRemoteBodyLength);
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#answerRefer(java.lang.String, boolean)
     */
    public void answerRefer(String aReferId, boolean aAccept) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // The boolean is passed through as-is to the native side.
        long resCode = answerRefer0(aReferId, aAccept);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * answerRefer
     * 
     * @param aReferId
     *            String
     * @param aAccept
     *            boolean
     */
    private native long answerRefer0(String aReferId, boolean aAccept);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#sendReferNotify(java.lang.String, int)
     */
    public void sendReferNotify(String aReferId, int aStatusCode) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        long resCode = sendReferNotify0(aReferId, aStatusCode);

        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * sendReferNotify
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
     * @see com.ericsson.icp.ISession#endRefer(java.lang.String, boolean)
     */
    public void endRefer(String aReferId, boolean aPendingAllowed) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        long resCode = endRefer0(aReferId,aPendingAllowed);

        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * endRefer
     * 
     * @param aReferId
     *            String
     * @param aPendingAllowed
     *            boolean
     * @return long
     */
    private native long endRefer0(String aReferId, boolean aPendingAllowed);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#end()
     */
    public void end() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // Ends the session on the native side. The handle stays set, so release is still needed
        // afterwards.
        long resCode = end0();
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * end
     * 
     * @return long
     */
    private native long end0();

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#sendMessage(java.lang.String,
     * byte[], int)
     */
    public void sendMessage(String aContentType, byte[] aInformation, int aInformationLength) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long resCode = sendMessage0(aContentType, aInformation, aInformationLength);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * sendMessage
     * 
     * @param aContentType
     *            String
     * @param aInformation
     *            byte[]
     * @param aInformationLength
     *            int
     * @return long
     */
    private native long sendMessage0(String aContentType, byte[] aInformation, int aInformationLength);

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ericsson.icp.ISession#negotiateMedia(com.ericsson.icp.util.ISessionDescription)
     */
    public void negotiateMedia(ISessionDescription aSdpBody) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // A null description throws before the native call.
        if(null == aSdpBody)
        {
            throw new Exception("invalid argument: aSdpBody"); //$NON-NLS-1$
        }
        long resCode = negotiateMedia0(aSdpBody);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * NegotiateMedia
     * 
     * @param aSdpBody
     *            ISessionDescription
     * @return long
     */
    private native long negotiateMedia0(ISessionDescription aSdpBody);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#alert()
     */
    public void alert() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        long resCode = alert0();
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * Alert
     * 
     * @return long
     */
    private native long alert0();

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ericsson.icp.ISession#addListener(com.ericsson.icp.ISessionListener)
     */
    public void addListener(ISessionListener aListener) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        if(null == aListener)
        {
            throw new Exception("invalid argument"); //$NON-NLS-1$
        }

        // Same scheme as ImsService.addListener. The list object registers with the native side
        // once, when the first listener arrives, and later listeners join only the Java list.
        if(null == listenerList)
        {
            listenerList = new SessionListenerList();
            listenerList.add(aListener);
            try
            {
                int addr = addListener0(listenerList);
                listenerList.setAddress(addr);
            }
            catch(Exception e)
            {
                // Roll back so the next addListener attempts native registration again. Only the
                // original exception's message is kept.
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
    private native int addListener0(ISessionListener aListener);

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ericsson.icp.ISession#removeListener(com.ericsson.icp.ISessionListener)
     */
    public void removeListener(ISessionListener aListener) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        // A null listener, or no listeners at all, returns quietly. An unknown listener makes
        // ListenerList.remove throw.
        if(null == aListener || null == listenerList)
        {
            return;
        }

        listenerList.remove(aListener);

        // When the last listener is removed, the native registration is dropped. The next add
        // starts a new list.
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
    private native long removeListener0(ISessionListener aListener);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#sendOptions(com.ericsson.icp.util.ISessionDescription)
     */
    public void sendOptions(ISessionDescription aOptionDescription) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        // A null description is rejected before reaching the native side.
        if(null == aOptionDescription)
        {
            throw new Exception("invalid argument: aSdpBody"); //$NON-NLS-1$
        }

        long resCode = sendOptions0(aOptionDescription);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * SendOptions
     * 
     * @param aOptionDescription
     *            ISessionDescription
     * @return long
     */
    private native long sendOptions0(ISessionDescription aOptionDescription);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#answerOptions(com.ericsson.icp.util.ISessionDescription)
     */
    public void answerOptions(ISessionDescription aOptionAnswerDescription) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        // A null answer is rejected before reaching the native side.
        if(null == aOptionAnswerDescription)
        {
            throw new Exception("invalid argument: aSdpBody"); //$NON-NLS-1$
        }

        long resCode = answerOptions0(aOptionAnswerDescription);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * Returns 0 on success, like the other native requests.
     */
    private native long answerOptions0(ISessionDescription aOptionAnswerDescription);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#createPacketMedia()
     */
    public IPacketMedia createPacketMedia() throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // A zero handle means the native side could not create the media object.
        int packetMedia = createPacketMedia0();
        if(packetMedia == 0)
        {
            throw new Exception("creat object error"); //$NON-NLS-1$
        }
        return new ImsPacketMedia(packetMedia);
    }

    /**
     * createPacketMedia
     * 
     * @return int
     */
    private native int createPacketMedia0();

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#createStreamMedia(int)
     */
    public IStreamMedia createStreamMedia(int aStreamMediaType) throws Exception
    {
        if(!this.isValid())
        {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
        // The media type goes through unchecked; an unsupported value shows up as a zero handle
        // and the exception below.
        int streamMedia = createStreamMedia0(aStreamMediaType);
        if(streamMedia == 0)
        {
            throw new Exception("creat object error"); //$NON-NLS-1$
        }
        return new ImsStreamMedia(streamMedia);
    }

    /**
     * createStreamMedia
     * 
     * @param aStreamMediaType
     *            int
     * @return int
     */
    private native int createStreamMedia0(int aStreamMediaType);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#sendPrack(com.ericsson.icp.util.ISessionDescription)
     */
    public void sendPrack(ISessionDescription aSdpDescription) throws Exception
    {
        // A null description throws before the native call.
        if(null == aSdpDescription)
        {
            throw new Exception("invalid argument: aSdpBody"); //$NON-NLS-1$
        }

        long resCode = sendPrack0(aSdpDescription);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * SendPrack
     * 
     * @return long
     */
    private native long sendPrack0(ISessionDescription aSdpDescription);

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.ISession#answerPrack(com.ericsson.icp.util.ISessionDescription)
     */
    public void answerPrack(ISessionDescription aSdpDescription) throws Exception
    {
        // A null description throws before the native call.
        if(null == aSdpDescription)
        {
            throw new Exception("invalid argument: aSdpBody"); //$NON-NLS-1$
        }

        long resCode = answerPrack0(aSdpDescription);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    /**
     * SendPrackAnswer
     * 
     * @return long
     */
    private native long answerPrack0(ISessionDescription aSdpDescription);

    public void setPreconditionRequired(boolean aPrecondition) throws Exception
    {
        // The flag goes straight to the native side, and any nonzero result becomes an exception.
        long resCode = setPreconditionRequired0(aPrecondition);
        if(resCode != 0)
        {
            throw new Exception(HResult.getErrorMessage(resCode));
        }
    }

    // IBase impl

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
        return "ISession"; //$NON-NLS-1$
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
        // Unregister listeners before release0, while the handle is still usable.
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
        // The new session has its own handle and no listeners. A zero handle means the copy
        // failed.
        int jniPointer = clone0();

        if(0 == jniPointer)
            throw new Exception("Can not duplicate this intance"); //$NON-NLS-1$

        return new ImsSession(jniPointer);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.icp.IBase#isValid()
     */
    public boolean isValid()
    {
        // Nonzero handle is the only validity test.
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

    private native long setPreconditionRequired0(boolean aPrecondition);

    /**
     * Native handle stored as an int; zero marks the session invalid.
     */
    private int mJniPointer = 0;
    /**
     * Null means no listener list is registered with the native side for this session.
     */
    private SessionListenerList listenerList = null;
}
