/*
 * Declares callbacks for talk, hold, join and conference events, each receiving the ICall
 * concerned.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IListener;
import com.ericsson.icp.services.telephony.ICall;

public interface IPoCCallListener extends IListener {
	
	public void processTalkIdle(ICall call);
	
	public void processTalkingDenied(ICall call,int reason,String serviceType);
	
	public void processStartTalking(ICall call);
	
	public void processStopTalking(ICall call,int reason,String floorOwner);
	
	public void processStartListening(ICall call,String talker);
	
	public void processMediaOnHold(ICall call);
	
	public void processMediaOffHold(ICall call);
	
	public void processJoinAccepted(ICall call);
	
	public void processJoinRejected(ICall call,int nCancelReason);

	/**
	 * The status arrives as an IConferenceStatus object rather than a bare int.
	 */
	public void processConferenceStateEvent(ICall call,String uri,IConferenceStatus status);

	/**
	 * Implemented by ConferenceStatus, which stores any int without checking it against these
	 * three codes 0, 1 and 2.
	 */
	public interface IConferenceStatus {
		int ALERTING = 0;
		int CONNECTED = 1;
		int DISCONNECTED = 2;

		public int getStatus();
	}
}
