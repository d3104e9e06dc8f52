package com.ericsson.icp;

import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IListManager;

/**
 * IProfile interface. one profile may have serveral services attached.
 * 
 * 
 */
public interface IProfile extends IBase {
    /** REGISTRATION_SUCCESSFUL.*/
    static final int REGISTRATION_SUCCESSFUL = 0;
    /** REGISTRATION_FAILED.*/
    static final int REGISTRATION_FAILED = 1;
    /** REGISTRATION_LOST.*/
    static final int REGISTRATION_LOST = 2;
    /** REGISTRATION_MISSING_KEY.*/
    static final int REGISTRATION_MISSING_KEY = 3;
    /** REGISTRATION_UNKNOWN.*/
    static final int REGISTRATION_UNKNOWN = 4;
    /** REGISTRATION_PENDING.*/
    static final int REGISTRATION_PENDING = 5;
    /** REGISTRATION_NOT_START.*/
    static final int REGISTRATION_NOT_START = 6;
    /** REGISTRATION_DEREGISTER_OK.*/
    static final int REGISTRATION_DEREGISTER_OK = 7;
    /** REGISTRATION_DEREGISTER_FAILED.*/
    static final int REGISTRATION_DEREGISTER_FAILED = 8;
    /**REGISTRATION_DEREGISTERING.*/
    static final int REGISTRATION_DEREGISTERING = 9;

    /**
     * State data class, profile state include: registrationState, availableServiceCount
     * .
     * 
     * 
     */
    public class State {
        /**
         * registrationState only can be : <br>
         * REGISTRATION_SUCCESSFUL = 0; REGISTRATION_FAILED = 1; REGISTRATION_LOST = 2; REGISTRATION_MISSING_KEY = 3; REGISTRATION_UNKNOWN = 4; REGISTRATION_PENDING = 5;
         * REGISTRATION_NOT_START = 6; REGISTRATION_DEREGISTER_OK = 7; REGISTRATION_DEREGISTER_FAILED = 8; REGISTRATION_DEREGISTERING = 9.
         */
        public int registrationState;

        /** 
         * the quantity of service which hook with this profile. 
         */
        public int availableServiceCount;
    }

    /**
     * get profile identity information.
     * @return String information of profile identity.
     * @throws Exception IMS Exception
     */
    String getIdentity() throws Exception;

    /**
     * Will return list of alternative contacts configured for this profile.
     * @return String[] returns the contacts
     * @throws Exception IMS Exception
     */
    String[] getAlternativeContacts() throws Exception;

    /**
     * Adds a listener listening to negotiation events from the profile.
     * 
     * @param aListener
     *            a listener listening to events from the profile.
     * @throws Exception
     *             IMS Exception
     */
    void addListener(IProfileListener aListener) throws Exception;

    /**
     * Removes the caller from the list of profile listeners.
     * 
     * @param aListener
     *            the listener .that want to removed from the list.
     * @throws Exception
     *             IMS Exception
     */
    void removeListener(IProfileListener aListener) throws Exception;

    /**
     * retrieves the current state of the profile.
     * @return State current state of the profile.
     * @throws Exception IMS Exception
     */
    IProfile.State getState() throws Exception;

    /**
     * Create new service based on profile. Be aware that you should only create
     * these once. Also be aware that you should always make sure you have a
     * destroy service call for each created service ti free allocated
     * resources.
     * the result object which was returned can't release by fronting application directly, it must use method duplicate() before using it.
     * 
     * @param aAppId
     *            The name of a specific application id
     * @param aServiceName The service name.
     * @return IService return a instance to service, caller can use it to create session based on that service.
     * @throws Exception IMS Exception
     */
    IService createService(String aAppId, String aServiceName)
            throws Exception;

    /** Returns an iterator that iterates over all loaded services. When you have finished iterating over the services, you apply a release() to the iterator
     * @return IIterator An interator instance refers to service list.
     * @throws Exception throw excpetion if there is no service in JNI
     */
    IIterator queryAllServices() throws Exception;

    /**
     * Decides if an application is available to communicate with.
     * 
     * @param aIdentity
     *            the identity you are trying to communicate with
     * @param aFailure
     *            which affected instances, if the service is down with some
     *            other error. It will NOT be allocated if status is 0.
     * @throws Exception
     *             IMS Exception
     */
    void queryAvailableServices(String aIdentity, StringBuffer aFailure)
            throws Exception;
    
    /**
     * get the private list manager of this profile
     * @return IListManager
     */
    IListManager getListManager() throws Exception;
}
