package com.ericsson.icp;

import com.ericsson.icp.media.IPacketMedia;
import com.ericsson.icp.media.IStreamMedia;
import com.ericsson.icp.util.IMSContentContainer;
import com.ericsson.icp.util.ISessionDescription;

/**
 * ISession interface, this instance was created by fronting application,
 * If this instance was created, the state of call is idle
 * 
 * 
 */
public interface ISession extends IBase {
    /**
     * State class. The session only have 6 types of state: NotReady, Idle, Active, Pending, Terminating, Cancelling
     * 
     * 
     */
    public class State {
        /**
         * NotReady is the only negative value. The others run from 0 to 4, so a caller can treat a
         * negative getState result as "no usable session". The values must stay distinct because
         * getState returns a bare int that is compared against these constants.
         */
        static public final int NotReady = -1; // In-vaild state
        /**
         * Idle is the state of a newly created session, before start or an accepted invitation.
         */
        static public final int Idle = 0; // Idle state
        /**
         * Active is the state in which the in-dialog requests documented on ISession, such as
         * sendInformation, subscribe and publish, are meant to be used.
         */
        static public final int Active = 1; // Active state
        /**
         * Pending covers the span between sending or receiving an invitation and its answer.
         */
        static public final int Pending = 2; // Pending state
        /**
         * Terminating follows end() until the session is fully closed.
         */
        static public final int Terminating = 3; // Terminating state
        /**
         * Cancelling is reached when an invitation is withdrawn before it is answered. The value 4
         * is the highest state.
         */
        static public final int Cancelling = 4; // Cancelling state
    }

    /**
     * Returns the current state of this session.
     * 
     * @return int current state of this session
     * @exception Exception
     *                IMS Exception
     */
    int getState() throws Exception;

    /**
     * send out (offer) or answer an session invitation match method invitation
     * in icsession Call this method to notify recipient.
     * 
     * @param aIdentity
     *            Identity (URI) of the session.
     * @param aSession
     *            Session request to send to recipient.
     * @param aSubject
     *            using subject to group sessions
     * @param aContent
     *            content will be sent by invitation.
     * @exception Exception
     *                IMS Exception
     */
    void start(String aIdentity, ISessionDescription aSession,
            String aSubject, IMSContentContainer aContent) throws Exception;

    /**
     * Call this method to notify recipient about an updated session. Will
     * trigger call eventSessionUpdated.
     * 
     * @param aSession
     *            request to send to recipient
     * @throws Exception
     *             IMS Exception
     */
    void update(ISessionDescription aSession) throws Exception;

    /**
     * Call this to accepting invitation during an incoming session.
     * 
     * @param aSession
     *            new mediasession.
     * @throws Exception
     *             IMS Exception
     */
    void acceptInvitation(ISessionDescription aSession) throws Exception;

    /**
     * Call this to accepting session update.
     * 
     * @param aSession
     *            mediasession
     * @throws Exception
     *             IMS Exception
     */
    void acceptUpdate(ISessionDescription aSession) throws Exception;

    /**
     * Call this to reject a driver invitation.
     * 
     * @throws Exception
     *             IMS Exception
     */
    void rejectInvitation() throws Exception;

    /**
     * Call this to reject a session update.
     * 
     * @throws Exception
     *             IMS Exception
     */
    void rejectUpdate() throws Exception;

    /**
     * Call this method to send some proprietary content during an active
     * session using the SIP INFO message.
     * 
     * @param aContentType
     *            content type of sending data(format as "x/y")
     * @param aContent
     *            data will be sent to remote user.
     * @param aContentLen
     *            length of aContent
     * @throws Exception
     *             IMS Exception
     */
    void sendInformation(String aContentType, byte[] aContent, int aContentLen)
            throws Exception;

    /**
     * Call this method to send some proprietary content during an active
     * session using the SIP SUBSCRIBE message.
     * 
     * @param aSubsType
     *            Event to subscribe
     * @param aExpires
     *            expires value.
     * @param aId
     *            identity
     * @throws Exception
     *             IMS Exception
     */
    void subscribe(String aSubsType, int aExpires, String aId)
            throws Exception;

    /**
     * UnSubscribe task of the session.
     * 
     * @param aSubsId
     *            identify.
     * @throws Exception
     *             IMS Exception
     */
    void unSubscribe(String aSubsId) throws Exception;

    /**
     * Call this method to send some proprietary content during an active
     * session using the SIP PUBLISH message.
     * 
     * @param aEventPackage
     *            Event package.
     * @param aExpires
     *            expire value.
     * @param aContentType
     *            Event content type.
     * @param aBody
     *            Event body.
     * @param aContentLen
     *            Length of body.
     * @throws Exception
     *             IMS Exception
     */
    void publish(String aEventPackage, int aExpires, String aContentType,
            byte[] aBody, int aContentLen) throws Exception;

    /**
     * update pulbish task for the session
     * 
     * @param aEventPackage
     *            Event package.
     * @param aContentType
     *            Event content type.
     * @param aBody
     *            Event body.
     * @param aContentLen
     *            Length of body.
     * @throws Exception
     *             IMS Exception
     */
    void updatePublish(String aEventPackage, String aContentType,
            byte[] aBody, int aContentLen) throws Exception;

    /**
     * unpublish the publication from the session.
     * 
     * @param aEventPackage
     *            Event Package name.
     * @throws Exception
     *             IMS Exception
     */
    void unPublish(String aEventPackage) throws Exception;

    /**
     * if peer side support refer, you can call ReferTo on specified session.
     * 
     * @param aReferToUri
     *            uri of person to attempt refer.
     * @param aReferId
     *            referid to handle refer.
     * @param aBody
     *            body.
     * @param aBodyLen
     *            body length.
     * @throws Exception
     *             IMS Exception
     */
    void referTo(String aReferToUri, String aReferId, byte[] aBody,
            int aBodyLen) throws Exception;

    /**
     * Accept/reject refer from another party.
     * 
     * @param aReferId
     *            refer id of refer.
     * @param aAccept
     *            true to accept.
     * @throws Exception
     *             IMS Exception
     */
    void answerRefer(String aReferId, boolean aAccept) throws Exception;

    /**
     * Send notification.
     * 
     * @param aReferId
     *            refer id.
     * @param aStatusCode
     *            Status code to send.
     * @throws Exception
     *             IMS Exception
     */
    void sendReferNotify(String aReferId, int aStatusCode) throws Exception;

    /**
     * End refer if no app reference to handle.
     * 
     * @param aReferId
     *            refer id.
     * @param aPendingAllowed
     *            TRUE if to have to send NOTIFY 200 to UNSUBSCRIBE.
     * @throws Exception
     *             IMS Exception
     */
    void endRefer(String aReferId, boolean aPendingAllowed) throws Exception;

    /**
     * Call this method to end an existing session. This will trigger the
     * recipient's processSessionEnd.
     * 
     * @throws Exception
     *             IMS Exception
     */
    void end() throws Exception;

    /**
     * Call this to send SIP MESSAGE using the sessions dialog.
     * 
     * @param aContentType
     *            Specify what kind of aptachment.
     * @param aContent
     *            SIP Message
     * @param aContentLen
     *            length of content
     * @throws Exception
     *             IMS Exception
     */
    void sendMessage(String aContentType, byte[] aContent, int aContentLen)
            throws Exception;

    /**
     * Call this method to negotiate some proprietary content during an active
     * session using the SIP INFO message.
     * 
     * @param aContent
     *            mediasession
     * @throws Exception
     *             IMS Exception
     */
    void negotiateMedia(ISessionDescription aContent) throws Exception;

    /**
     * Call this to cause the state of the session to go into "ringing" mode.
     * another party with the ringing state of the session.
     * 
     * @throws Exception
     *             IMS Exception
     */
    void alert() throws Exception;

    /**
     * connect to another party to session event.
     * 
     * @param aListener
     *            pointer of ISessionListener.
     * @throws Exception
     *             IMS Exception
     */
    void addListener(ISessionListener aListener) throws Exception;

    /**
     * disconenct to another party to session event.
     * 
     * @param aListener
     *            pointer of ISessionListener.
     * @throws Exception
     *             IMS Exception
     */
    void removeListener(ISessionListener aListener) throws Exception;

    /**
     * sends a SIP options message using the current dialog.
     * 
     * @param aSession
     *            mediasession
     * @throws Exception
     *             IMS Exception
     */
    void sendOptions(ISessionDescription aSession) throws Exception;

    /**
     * Answers an incoming SIP OPTIONS message.
     * 
     * @param aResponse
     *            Mediasession
     * @throws Exception
     *             IMS Exception
     */
    void answerOptions(ISessionDescription aResponse) throws Exception;

    /**
     * Create IPacketMedia instance for application. If fail like: if create
     * object fail.
     * 
     * @return IPacketMedia *, return IPacketMedia instance created
     * @throws Exception
     *             IMS Exception
     */
    IPacketMedia createPacketMedia() throws Exception;

    /**
     * Create IStreamMedia instance for application u32StreamService: 0:
     * ISTREAM_UDP_SERVER 1: ISTREAM_UDP 2: ISTREAM_TCP_LISETEN 3:
     * ISTREAM_TCP_SERVER 4: ISTREAM_TCP.
     * 
     * @param aStreamService
     *            the parameter to decide the stream type
     * @return IStreamMedia *, return IStreamMedia instance created
     * @throws Exception
     *             IMS Exception
     */
    IStreamMedia createStreamMedia(int aStreamService) throws Exception;

    /**
     * Accept a PRACK response.
     * 
     * @param aResponse
     *            offer/answer.
     * @throws Exception
     *             IMS Exception
     */
    void sendPrack(ISessionDescription aResponse) throws Exception;

    /**
     * Accept a PRACK request.
     * 
     * @param aResponse
     *            offer/answer.
     * @throws Exception
     *             IMS Exception
     */
    void answerPrack(ISessionDescription aResponse) throws Exception;

    /**
     * Call this API to set precondition required or not.
     * 
     * @param aPrecondition
     *            Sets whether precondition is required or not.
     * @throws Exception
     *             IMS Exception
     */
    void setPreconditionRequired(boolean aPrecondition) throws Exception;
}
