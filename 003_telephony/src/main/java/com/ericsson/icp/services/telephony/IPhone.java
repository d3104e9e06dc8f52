package com.ericsson.icp.services.telephony;

import com.ericsson.icp.IBase;

/**
 * Provides operations towards the server. The ICallObserver_t object must be associated with each IPhone_t object. For every IPhone_t
 * created, an ICallObserver_t object is considered to be associated with the IPhone_t object. This association occurs
 * when IPhone_t is constructed.
 * 
 */
public interface IPhone extends IBase {
    /**
     * create a call to the target user.
     * 
     * @return returns an ICall_t operation to the newly created Call object.
     */
    public ICall createCall() throws Exception;

    /**
     * add an associated event handler object to this phone object.
     * 
     * @param listener the pointer of clierant's implementation instance.
     */
    public void addListener(IPhoneListener listener) throws Exception;

    /**
     * remove listener from phone instance.
     * 
     * @param listener
     */
    public void removeListener(IPhoneListener listener) throws Exception;
}
