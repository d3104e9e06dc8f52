package com.ericsson.icp;

/**
 * @brief Class that can hold listeners and notify them facing a specific event.
 */
public interface IServiceListener extends IListener {
    /**
     * Process an incoming session from the media plane.
     * 
     * @param aSession
     *            Session sent to remote user.
     */
    public void processIncomingSession(ISession aSession);

    /**
     * Process the result of sending a message.
     * 
     * @param aStatus
     *            the result of sending a message, if failed it will be FALSE
     *            status; otherwise it will be TRUE status.
     * @param aHeaderName
     *            In case of message status FALSE, this field will contain the
     *            name of the header that caused the send to fail.
     */
    public void processSendMessageResult(boolean aStatus, long aHeaderName);

    /**
     * Process an incoming message.
     * 
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aContentType
     *            MIME type of content.
     * @param aData
     *            Opaque handle to data.
     * @param aLength
     *            Length of aData.
     */
    public void processMessage(String aRequestUri, String aContentType,
            byte[] aData, int aLength);

    /**
     * Process the result of sending a SIP SUBSCRIBE messge.
     * 
     * @param aStatus
     *            Result of sending a SIP SUBSCRIBE message
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aIdentity
     *            Identity of the request
     * @param aCode
     *            In case of aStatus FALSE, this code can be used with
     *            ErrorReason to find the reason.
     */
    public void processSubscribeResult(boolean aStatus, String aRequestUri,
            String aIdentity, long aCode);

    /**
     * Process the result of sending a UNSUBSRIBE
     * 
     * @param aStatus
     *            Result of sending a UNSUBSRIBE
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aIdentity
     *            Identity of the request
     * @param aCode
     *            In case of aStatus FALSE, this code can be used with
     *            ErrorReason to find the reason.
     */
    public void processUnsubscribeResult(boolean aStatus, String aRequestUri,
            String aIdentity, long aCode);

    /**
     * Notification of an incoming subscribe triggers.
     * 
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aEvent
     *            Event type.
     * @param aContentType
     *            MIME type of content.
     * @param aETag
     *            ETag for the subscription. Not yet defined
     * @param aContent
     *            Opaque handle to content
     * @param aContentLength
     *            Length of aContent.
     */
    public void processSubscribeNotification(String aRequestUri, String aEvent,
            String aContentType, String aETag, byte[] aContent,
            int aContentLength);

    /**
     * processPublishResult. Result of sending a SIP PUBLISH message.
     * 
     * @param aStatus
     *            Result of sending a SIP PUBLISH message.
     * @param aRequestUri
     *            Request URI to send subscription to
     * @param aIdentity
     *            Identity to handle publish request with same identity.
     * @param aCode
     *            In case of aStatus FALSE, this code can be used with
     *            ErrorReason to find the reason.
     */
    public void processPublishResult(boolean aStatus, String aRequestUri,
            String aIdentity, long aCode);

    /**
     * Result of sending a refer with IMSService::Refer().
     * 
     * @param aStatus
     *            Result of refer.
     * @param aAssignedId
     *            the SubsctirbeId assigned for this query
     * @param aCode
     *            Response code for refer.
     */
    public void processReferResult(boolean aStatus, String aAssignedId,
            long aCode);

    /**
     * When refer ends.
     * 
     * @param aAssignedId
     *            SubscribeId of refer
     */
    public void processReferEnded(String aAssignedId);

    /**
     * When a subscription ends.
     * 
     * @param aRequestUri
     *            The absolute URI this subscription was intended for.
     * @param aEvent
     *            The event the subscription was intended for.
     * @param aCode
     *            Don't know yet.
     */
    public void processSubscribeEnded(String aRequestUri, String aEvent,
            String aCode);

    /**
     * Process result of sending a SIP NOTIFY.
     * 
     * @param aAssignedId
     *            Notify request.
     * @param aCode
     *            Response code.
     */
    public void processReferNotification(String aAssignedId, int aCode);

    /**
     * Process an incoming refer event.
     * 
     * @param aUri
     *            Uri of referer.
     * @param aReferId
     *            Refer id. Used when calling EndRefer or SendReferNotify.
     * @param aHeaderName
     *            Referred-By::handle returned by AllocateSipHeaders().
     * @param aHeader
     *            Uri of the refered URI (not host).
     * @param aBody
     *            Id of content-type for refer notify Body of refer notify
     * @param aContentLength
     *            Length of aBody
     */
    public void processRefer(String aUri, String aReferId, String aHeaderName,
            String aHeader, byte[] aBody, int aContentLength);

    /**
     * Process result of IImsService::ReferNotify().
     * 
     * @param aResult
     *            Status of refernotify.
     * @param aAssignedId
     *            id of refernotify
     * @param aCode
     *            Response code. <br>
     *            200 if refernotify status was valid <br>
     *            -7 if application tried to send REFERNOTIFY is wrong state.
     */
    public void processReferNotifyResult(boolean aResult, String aAssignedId,
            long aCode);

    /**
     * Process the result of sending an options request.
     * 
     * @param aStatus
     *            Result of sending an options.
     * @param aUri
     *            Uri of remote user.
     * @param aIdentity
     *            Identity of the request aResult.
     * @param aContentType
     *            Content type of aBody.
     * @param aBody
     *            Opaque handle to body of SDP message.
     * @param aLength
     *            Length of aBody.
     * @param aCode
     *            Error code.
     */
    public void processSendOptionsResult(boolean aStatus, String aUri,
            String aIdentity, String aContentType, byte[] aBody, int aLength,
            long aCode);

    /**
     * Process incoming SIP OPTIONS message.
     * 
     * @param aUri
     *            Uri of remote user.
     * @param aIdentity
     *            Identity of the response.
     * @param aContentType
     *            Content type of options message.
     * @param aBody
     *            Message sent as file content.
     * @param aLength
     *            Length of aBody.
     */
    public void processOptions(String aUri, String aIdentity,
            String aContentType, byte[] aBody, int aLength);
}
