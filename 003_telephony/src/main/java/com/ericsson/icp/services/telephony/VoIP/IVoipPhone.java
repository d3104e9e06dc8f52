package com.ericsson.icp.services.telephony.VoIP;

import com.ericsson.icp.services.telephony.IPhone;

/**
 * Provides operations towards the server. The ICallObserver_t object must be associated with each IVoipPhone
 * object. For every IVoipPhone_t created, an ICallObserver_t object is considered to be associated with the
 * IVoipPhone_t object. This association occurs when IVoipPhone_t is constructed.
 * 
 */
public interface IVoipPhone extends IPhone {
	
}
