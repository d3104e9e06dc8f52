package com.ericsson.icp.services.telephony;

import com.ericsson.icp.IBase;

/**
 * Represents a call.
 * <p>
 * This is a synchronous interface.<br>
 * You will not receive asynchronous events like call disconnected or offhold and onhold from this interface.<br>
 * This is a part of a call. The full object of call should be a multiple interface with ICall and IBridgeCall objects.<br>
 * You have an independent interface without signal completed.<br>
 * 
 */

public interface ICall extends IBase {

	/**
	 * try to establish a call session to the target
	 * 
	 * @param target
	 *            target user
	 */
	public void startCall(String target) throws Exception;

	/**
	 * alervt the call and start a ringing stream at local device.
	 */
	public void alert() throws Exception;

	/**
	 * accept a new incoming call.
	 */
	public void acceptCall() throws Exception;

	/**
	 * reject a new incoming call. you send a busy signal to the source.
	 */
	public void rejectCall() throws Exception;

	/**
	 * end a call
	 */
	public void endCall() throws Exception;

	/**
	 * add user to this call
	 * 
	 * @param users
	 *            for example: " ;1;3;" user 1 and user 3 will be added.
	 */
	public void addUsers(String users) throws Exception;

	/**
	 * add an associated event handler object to this object. you will get notification of callback event
	 * 
	 * @param listener
	 */
	public void addListener(ICallListener listener) throws Exception;

	/**
	 * @param listener
	 */
	public void removeListener(ICallListener listener) throws Exception;

	/**
	 * get the volume. This function is supported in some condition. You should call this function only under the case
	 * you know the behavior.
	 * 
	 * @return the volume level of the device.
	 * @throws Exception
	 */
	public int getVolume() throws Exception;

	/**
	 * set volume.
	 * 
	 * @param volume
	 *            the volume level to be set.
	 * @throws Exception
	 */
	public void setVolume(int volume) throws Exception;

}
