package com.ericsson.icp;

import com.ericsson.icp.util.ISessionDescription;

/**
 * IService interface, one service instance may open several sessions with remote side.
 * 
 * 
 */
public interface IService extends IBase {
    /**
     * Creates a new session.
     * the result object which was returned can't release by fronting application directly, it must use method duplicate() before using it.
     * @return ISession new session.
     * @throws Exception
     *             IMS Exception
     */
    ISession createSession() throws Exception;

    /**
     * Adds a listener to session events.
     * 
     * @param aListener
     *            a listener listening to session events.
     * @throws Exception
     *             IMS Exception
     */
    void addListener(IServiceListener aListener) throws Exception;

    /**
     * Removes a listener from the list of session listeners.
     * 
     * @param aListener
     *            listener.that want to removed from the list.
     * @throws Exception
     *             IMS Exception
     */
    void removeListener(IServiceListener aListener) throws Exception;

    /**
     * Sends a SIP SUBSCRIBE. This subscription is tied to the service and will
     * have nothing to do with the session.
     * 
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aEvent
     *            Event type. The event type will be used as the Event header in
     *            the SIP message.
     * @param aContentType
     *            Content type of event aContent. Event content type.
     * @param aContent
     *            Opaque handle to content.
     * @param aContentLength
     *            Length of aContent.
     * @param aIdentity
     *            caller can use it as flag, call can also run this method with
     *            this parameter as null.
     * @throws Exception
     *             IMS Exception
     */
    void subscribe(String aRequestUri, String aEvent, String aContentType,
            String aContent, int aContentLength, String aIdentity)
            throws Exception;

    /**
     * SendUnSubscribe data.
     * 
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aEvent
     *            Event type.
     * @param aIdentity
     *            caller can use it as flag, call can also run this method with
     *            this parameter as null. It is used to identify for publish
     *            response.
     * @throws Exception
     *             IMS Exception
     */
    void unSubscribe(String aRequestUri, String aEvent, String aIdentity)
            throws Exception;

    /**
     * Send Publish data.
     * 
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aEvent
     *            Event type.
     * @param aContentType
     *            content type to use as Content-Type header in SIP message.
     * @param aETag
     *            ETag to use as ETAG header in SIP message. Uses opaque handle
     *            for content to send to remove user.
     * @param aContent
     *            Opaque handle for content to send to remove user.
     * @param aContentLen
     *            Length of content
     * @param aExpires
     *            Expires time send in Expires header.
     * @throws Exception
     *             IMS Exception
     */
    void publish(String aRequestUri, String aEvent, String aContentType,
            String aETag, byte[] aContent, int aContentLen, int aExpires)
            throws Exception;

    /**
     * UnPublish data.
     * 
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aEvent
     *            Event type.
     * @param aIdentity
     *            caller can use it as flag, call can also run this method with
     *            this parameter as null.
     * @throws Exception
     *             IMS Exception
     */
    void unPublish(String aRequestUri, String aEvent, String aIdentity)
            throws Exception;

    /**
     * Refer data.
     * 
     * @param aReferToUri
     *            Uri of person to attempt refer.
     * @param aAssignedId
     *            Id to handle refer, caller can use it as flag, call can also
     *            run this method with this parameter as null.
     * @param aContentType
     *            content type to use as Content-Type header in SIP message.
     * @param aContent
     *            Opaque handle for content to send to remove user.
     * @param aContentLen
     *            Length of content
     * @throws Exception
     *             IMS Exception
     * @return String referid a random id created when calling refer
     */
    String refer(String aReferToUri, String aAssignedId, String aContentType,
            String aContent, byte[] aContentLen, int aContetnId)
            throws Exception;

    /**
     * End refer data. for application call refer() then socket receive
     * processRefer.
     * 
     * @param aAssignedId
     *            referid
     * @throws Exception IMS Exception
     */
    void endRefer(String aAssignedId) throws Exception;

    /**
     * If app wants to send notification.
     * 
     * @param aAssignedId
     *            referid
     * @param aStatusCode
     *            Status code to send.
     * @throws Exception
     *             IMS Exception
     */
    void sendReferNotify(String aAssignedId, int aStatusCode) throws Exception;

    /**
     * Accept/Reject Refer.
     * 
     * @param aAccept
     *            TRUE to accept refer, FALSE to reject.
     * @param aReferId
     *            referid
     * @throws Exception
     *             IMS Exception
     */
    void answerRefer(boolean aAccept, String aReferId) throws Exception;

    /**
     * Send a message via SIP MESSAGE.
     * 
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aContentType
     *            MIME type of content.
     * @param aIdentity
     *            caller can use it as flag, call can also run this method with
     *            this parameter as null.
     * @param aContent
     *            content to use as body in SIP message. Opaque handle for
     *            content to send to remove user.
     * @param aContentLen
     *            Length of content
     * @throws Exception
     *             IMS Exception
     */
    void sendMessage(String aRequestUri, String aContentType,
            String aIdentity, byte[] aContent, int aContentLen)
            throws Exception;

    /**
     * SIP Options message, send options, with an offer inside the IConnector is
     * configured to support the same.
     * 
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aIdentity
     *            caller can use it as flag, call can also run this method with
     *            this parameter as null.
     * @param aSession
     *            session sent to remius user.
     * @throws Exception
     *             IMS Exception
     */
    void sendOptions(String aRequestUri, String aIdentity,
            ISessionDescription aSession) throws Exception;

    /**
     * Answers an options request.
     * 
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aIdentity
     *            Identity of the responder
     * @param aResponse
     *            Response for SIP OPTIONS
     * @throws Exception
     *             IMS Exception
     */
    void answerOptions(String aRequestUri, String aIdentity,
            ISessionDescription aResponse) throws Exception;
    
    /**
     * get the service id of this service
     * @return String
     * @throws Exception
     */
    String getServiceId() throws Exception;
}
