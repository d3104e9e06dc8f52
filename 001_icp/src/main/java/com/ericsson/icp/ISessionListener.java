package com.ericsson.icp;

import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.IMSContentContainer;
import com.ericsson.icp.util.ISessionDescription;

/**
 * @brief Class that can hold listeners and notify them facing a specific event.
 */
public interface ISessionListener extends IListener {
    /**
     * Process Session started, as offerer send Update.
     * 
     * @param aResponse
     *            response of Update(200 OK).
     */
    public void processSessionStarted(ISessionDescription aResponse);

    /**
     * Process if remote side ends the session.
     * 
     */
    public void processSessionEnded();

    /**
     * Process if remote side ends the session.
     */
    public void processSessionCancelled();

    /**
     * processSessionStartFailed.
     * 
     * @param aReason
     *            session start/accept failure status.
     * @param aData
     *            aData can be following: <br>
     *            ISSESSION_FORKED_ERROR; ISSESSION_IP_VERSION_ERROR;
     *            ISSESSION_AUDIO_FAILED; ISSESSION_VIDEO_FAILED;
     *            ISSESSION_DATA_FAILED; ISSESSION_SSRC_FAILED;
     */
    public void processSessionStartFailed(ErrorReason aReason, long aData);

    /**
     * processSessionUpdateSuccessful, processUpdateSuccessful event will be
     * triggered when call ISession::update() or answer update.
     * 
     * @param aResponse
     *            mediasession
     */
    public void processSessionUpdateSuccessful(ISessionDescription aResponse);

    /**
     * Process if remote side update failed.
     * 
     * @param aReason
     *            update failure status. <br>
     *            ISSESSION_UPDATE_PENDING; ISSESSION_UPDATE_INVALID;
     *            ISSESSION_NOT_FOUND;
     * @param aData
     *            SIP Reason code
     */
    public void processSessionUpdateFailed(ErrorReason aReason, long aData);

    /**
     * Process if remote side is ringing (SIP 180).
     * 
     */
    public void processSessionAlerting();

    /**
     * Process incoming data.
     * 
     * @param aContentType
     *            content type.
     * @param aContent
     *            Content-type.
     * @param aContentLen
     *            Length of body.
     */
    public void processSessionInformation(String aContentType,
            byte[] aContent, int aContentLen);

    /**
     * Process result of ICSession::SendInformation().
     * 
     * @param aContentType
     *            content type.
     * @param aContent
     *            Content-type.
     * @param aContentLen
     *            Length of body.
     */
    public void processSessionInformationSuccessful(String aContentType,
            byte[] aContent, int aContentLen);

    /**
     * Process SendInformation failed with ISError info.
     * 
     * @param aReason
     *            status code
     * @param aData
     *            SIP Reason code
     */
    public void processSessionInformationFailed(ErrorReason aReason,
            long aData);

    /**
     * Process incoming MESSAGE within an established session.
     * 
     * @param aContentType
     *            content type.
     * @param aContent
     *            ASN.1 contents.
     * @param aContentLen
     *            Length of body.
     */
    public void processSessionMessage(String aContentType, byte[] aContent,
            int aContentLen);

    /**
     * Process result of StartMessage().
     * 
     * @param aContentType
     *            content type.
     * @param aContent
     *            content.
     * @param aContentLen
     *            Length of content.
     */
    public void processSessionMessageSuccessful(String aContentType,
            byte[] aContent, int aContentLen);

    /**
     * Process StartMessage() failed with ISError info.
     * 
     * @param aReason
     *            Process the notification of StartMessage().
     * @param aData
     *            additional information for reason (can be NULL). <br>
     *            Some possible values for aReason are: <br>
     *            ISCONNECTOR_ERR_API_NOT_SUPPORTED <br>
     *            ISCONNECTOR_ERR_INVALID_USER
     */
    public void processSessionMessageFailed(ErrorReason aReason, long aData);

    /**
     * Notification of incoming session.
     * 
     * @param aSubject
     *            Using subject to group sessions.
     * @param aSpamDetected
     *            Implementation specific spam flag indication.
     * @param aRemoteOffer
     *            remote offer.
     * @param aContent
     *            Opaque handle to content. <br>
     *            NULL if no content available.
     */
    public void processSessionInvitation(String aSubject,
            boolean aSpamDetected, ISessionDescription aRemoteOffer,
            IMSContentContainer aContent);

    /**
     * Notification of incoming session update.
     * 
     * @param aRemoteOffer
     *            remote offer.
     */
    public void processSessionUpdate(ISessionDescription aRemoteOffer);

    /**
     * Notification of successful subscribe.
     * 
     * @param aPublicId
     *            Id of event.
     * @param aEvent
     *            Event, includes eventId and event type.
     * @param aContent
     *            Added ICSession::Subscribe().
     * @param aContentLen
     *            Length of content.
     */
    public void processSessionSubscribeSuccessful(String aPublicId,
            String aEvent, byte[] aContent, int aContentLen);

    /**
     * Notification of unsuccessful subscribe.
     * 
     * @param aPublicId
     *            Id of event
     * @param aEvent
     *            Event type.
     * @param aContent
     *            Content.
     * @param aContentLen
     *            Length of content.
     * @param aReason
     *            status code
     * @param aData
     *            SIP code.
     */
    public void processSessionSubscribeFailed(String aPublicId, String aEvent,
            byte[] aContent, int aContentLen, ErrorReason aReason, long aData);

    /**
     * Notification of unsuccessful subscribe.
     * 
     * @param aPublicId
     *            Id of event
     * @param aEvent
     *            Event type.
     * @param aContent
     *            Content.
     * @param aContentLen
     *            Length of content.
     */
    public void processSessionSubscribeDeactived(String aPublicId,
            String aEvent, byte[] aContent, int aContentLen);

    /**
     * Notification of active subscribe.
     * 
     * @param aSubId
     *            Subscribe id.
     * @param aEvent
     *            Event type.
     * @param aContent
     *            Content.
     * @param aContentLen
     *            Length of content.
     */
    public void processSessionSubscribeNotification(String aSubId,
            String aEvent, byte[] aContent, int aContentLen);

    /**
     * Notification of incoming media negotiation.
     * 
     * @param aSession
     *            mediasession.
     */
    public void processSessionMediaNegotiation(ISessionDescription aSession);

    /**
     * Notification of successful options.
     * 
     * @param aIdentity
     *            Identity
     * @param aResponse
     *            response
     */
    public void processSessionOptionsSuccessful(String aIdentity,
            ISessionDescription aResponse);

    /**
     * Notification of unsuccessful options.
     * 
     * @param aReason
     *            error reason.
     * @param aData
     *            additional information for reason (can be NULL). <br>
     *            By using internal enumeration we are getting <br>
     *            10581(ISSESSION_OPTIONS_ALREADY_IN_PROGRESS) error.
     */
    public void processSessionOptionsFailed(ErrorReason aReason, long aData);

    /**
     * Notification of incoming options.
     * 
     * @param aIdentity
     *            Identity.
     * @param aRequest
     *            request.
     */
    public void processSessionOptions(String aIdentity,
            ISessionDescription aRequest);

    /**
     * Notification of incoming refer.
     * 
     * @param aReferId
     *            referid.
     * @param aContentType
     *            content-type.
     * @param aContent
     *            Id of content-type for refer notify body of refer notify.
     * @param aContentLen
     *            Length of body.
     */
    public void processSessionRefer(String aReferId, String aContentType,
            byte[] aContent, int aContentLen);

    /**
     * Notification of refer send success.
     * 
     * @param aReferId
     *            referid.
     */
    public void processSessionReferSuccessful(String aReferId);

    /**
     * Notification of refer send fail.
     * 
     * @param aReferId
     *            referid.
     * @param aReason
     *            Reason of refer failed.
     * @param aValue
     *            status code.
     */
    public void processSessionReferFailed(String aReferId, ErrorReason aReason,
            long aValue);

    /**
     * Notification of refer notify.
     * 
     * @param aReferId
     *            referid.
     * @param aStatusCode
     *            status code to send.
     * @param aContentType
     *            Content-type of refer notify also opaque pointer for sipBody.
     */
    public void processSessionReferNotify(String aReferId, int aStatusCode,
            String aContentType);

    /**
     * Notification of refer send success.
     * 
     * @param aReferId
     *            referid.
     */
    public void processSessionReferNotifySuccessful(String aReferId);

    /**
     * Notification of refer send fail.
     * 
     * @param aReferId
     *            referid.
     * @param aReason
     *            reason of ReferNotifyFailed.
     * @param aValue
     *            SIP code.
     */
    public void processSessionReferNotifyFailed(String aReferId,
            ErrorReason aReason, long aValue);

    /**
     * Notification of subscription end. application should unsubscribe to
     * imscontent.
     * 
     * @param aReferId
     *            refer id.
     */
    public void processSessionReferEnded(String aReferId);

    /**
     * Notification of send publish fail.
     * 
     * @param aPublicId
     *            publish id
     * @param aContent
     *            publish content.
     * @param aContentLen
     *            Length.
     * @param aReason
     *            reason of ReferNotifyFailed.
     * @param aValue
     *            errorcode of SIP code.
     */
    public void processSessionPublishFailed(String aPublicId, byte[] aContent,
            int aContentLen, ErrorReason aReason, long aValue);

    /**
     * Notification of send publish success.
     * 
     * @param aPublicId
     *            publish id.
     * @param aExpire
     *            currentExpiration value in milliseconds of PUBLISH dialog.
     * @param aContent
     *            Content-type.
     * @param aContentLen
     *            Length.
     */
    public void processSessionPublishSuccessful(String aPublicId, int aExpire,
            byte[] aContent, int aContentLen);

    /**
     * <Interface> Call this API to recieve PRACK request message.
     * 
     * @param aRequest
     *            aMediaSession.
     */
    public void processSessionReceivedPRACK(ISessionDescription aRequest);

    /**
     * <Interface> Call this API to recieve OK for PRACK message.
     * 
     * @param aResponse
     *            aMediaSession.
     */
    public void processSessionReceivedPRACKResponse(ISessionDescription aResponse);
}
