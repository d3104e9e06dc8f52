package com.ericsson.icp.services.telephony;

import com.ericsson.icp.IListener;

/**
 * Callback for the ICallListener_t ICP interface for telephony
 * 
 * 
 */

public interface ICallListener extends IListener {

	/**
	 * call ended
	 * 
	 * @param src
	 *            , the pointer of ICall
	 * @param reason
	 *            , reason code. If reason!=0, use util to get the reason message. After this call back, you will get a error calllback later.
	 */
	public void processCallEnded(ICall src, int reason);

	/**
	 * remote side is alerting. this information will send back from the proxy.
	 * 
	 * @param src
	 *            the pointer of ICall
	 */
	public void processRemoteAlerting(ICall src);

	/**
	 * new invitation arrived.
	 * 
	 * @param src
	 *            , the pointer of ICall
	 * @param from
	 *            , from
	 */
	public void processInvitation(ICall src, String from);

	/**
	 * the state of current call from remote side is onhold/offhold.
	 * 
	 * @param src
	 *            the pointer of ICall
	 * @param sessionState
	 *            the state. SessionConnecting,SessionOnHold(is on hold),SessionOnHoldPending(send onHold
	 *            request),SessionOffHoldPending(send offstate request).
	 */
	public void processCallConnected(ICall src, String sessionState);

	/**
	 * call failed. you came get a processCallEnded after this notification.
	 * 
	 * @param src
	 *            , the reference of ICall
	 * @param reasonText
	 *            , reason text
	 * @param reason
	 *            , reason code
	 */
	public void processCallFailed(ICall src, String reasonText, int reason);

	/**
	 * the server accepted the add user operation.
	 * 
	 * @param src
	 *            the pointer of ICall
	 * @param uid
	 *            the new user id
	 */
	public void processAddUserAccepted(ICall src, String uid);

	/**
	 * the server rejected the add user operation.
	 * 
	 * @param src
	 *            the pointer of ICall
	 * @param uid
	 *            the new user id
	 * @param errorCode
	 *            error code.
	 */
	public void processAddUserRejected(ICall src, String uid, int errorCode);

}
