package com.ericsson.icp;

import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IListManager;
import com.ericsson.icp.util.ImsIterator;
import com.ericsson.icp.util.ListManager;

import java.util.Vector;

/**
 * Profile client implementation.
 * 
 * 
 */
class ImsClientProfile implements IProfile {
    /**
     * loader Jni library
     */
    static {
        // This ensures the native methods below are bound whenever this class is initialised. A
        // repeated load of the same library is ignored.
        System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
    }
    
    /**
     * constructor
     * 
     * @param aJniPointer
     *            int
     */
    ImsClientProfile(int aJniPointer) {
        // This form leaves mProfileName null. Only the other constructor records a name.
        mJniPointer = aJniPointer;
    }

    /**
     * constructor
     * 
     * @param aProfileName
     *            String profile name
     * @param aJniPointer
     *            int
     */
    ImsClientProfile(String aProfileName, int aJniPointer) {
        mProfileName = aProfileName;
        mJniPointer = aJniPointer;
    }

    /**
     * get profile identity information.
     * @return String information of profile identity.
     * @throws Exception IMS Exception
     */
    public String getIdentity() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        return getIdentity0();
    }

    /**
     * Will return list of alternative contacts configured for this profile.
     * @return String[] returns the contacts
     * @throws Exception IMS Exception
     */
    public String[] getAlternativeContacts() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        // The native side returns the contacts as one string.
        String Contacts = getAlternativeContacts0();

        String[] contactArray = null;
        Vector alContacts = new Vector();
        int i = 0;
        int aTempIndex = -1;
        // Entries are split on single spaces, so two adjacent spaces yield an empty entry.
        aTempIndex = Contacts.indexOf(" ");
        while (aTempIndex != -1) {
            alContacts.add(Contacts.substring(0, aTempIndex));
            Contacts = Contacts.substring(aTempIndex + 1, Contacts.length());
            aTempIndex = Contacts.indexOf(" ");
        }
        // The text after the last space is the last contact, when it is not empty.
        if (Contacts.length() > 0) {
            alContacts.add(Contacts);
        }
        contactArray = new String[alContacts.size()];
        for (i = 0; i < alContacts.size(); i++) {
            contactArray[i] = alContacts.elementAt(i).toString();
        }
        return contactArray;
    }

    /**
     * Adds a listener listening to negotiation events from the profile.
     * 
     * @param aListener
     *            a listener listening to events from the profile.
     * @throws Exception
     *             IMS Exception
     */
    public void addListener(IProfileListener aListener) throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        if (aListener == null)
            throw new Exception("invalid argument"); //$NON-NLS-1$

        // Only the first listener registers the list object with the native side, and its returned
        // address is stored. Later listeners just join the Java list.
        if (listenerList == null) {
            listenerList = new ProfileListenerList();
            listenerList.add(aListener);
            try {
                int result = addListener0(listenerList);
                this.listenerList.setAddress(result);
            } catch (Exception e) {
                // This rolls back on failure, so that the next addListener retries the native
                // registration.
                listenerList.remove(aListener);
                listenerList = null;
                throw new Exception(e.getMessage());
            }
        } else {
            listenerList.add(aListener);
        }
    }

    /**
     * Removes the caller from the list of profile listeners.
     * 
     * @param aListener
     *            the listener .that want to removed from the list.
     * @throws Exception
     *             IMS Exception
     */
    public void removeListener(IProfileListener aListener) throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        // A null listener, or a profile with no listeners, is a silent no-op.
        if (aListener == null || listenerList == null)
            return;

        listenerList.remove(aListener);

        // The native side is told only when the last listener leaves. Clearing the field makes the
        // next add register again.
        if (listenerList.isEmpty()) {
            removeListener0(listenerList);
            listenerList = null;
        }
    }

    /**
     * retrieves the current state of the profile.
     * @return State current state of the profile.
     * @throws Exception IMS Exception
     */
    public State getState() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        State aState = new State();
        // The native side fills registrationState and availableServiceCount of this fresh State
        // object.
        getState0(aState);
        return aState;
    }

    /**
     * Create new service based on profile. Be aware that you should only create
     * these once. Also be aware that you should always make sure you have a
     * destroy service call for each created service ti free allocated
     * resources.
     * the result object which was returned can't release by fronting application directly, it must use method duplicate() before using it.
     * @param aAppId
     *            String which application you are going to send session
     * @param aServiceName
     *            String service name.
     * @return IService IService instance
     * @throws Exception
     *             IMS Exception
     */
    public IService createService(String aAppId, String aServiceName)
            throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        int aResult = createService0(aAppId, mAppId, aServiceName);
        // Zero from the native side means no service was created.
        if (aResult == 0)
            throw new Exception("creat object error"); //$NON-NLS-1$
        // The service keeps the application id passed by the caller.
        return new ImsService(aAppId, aResult);
    }
    
    /**
     * Returns an iterator that iterates over all loaded services. When you have finished iterating over the services, you apply a release() to the iterator
     * @return IIterator An interator instance refers to service list.
     * @throws Exception throw excpetion if there is no service in JNI
     */
    public IIterator queryAllServices() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        // Zero means no iterator. Per the interface, a returned iterator must be released by the
        // caller once iteration is done.
        int aResult = queryAllServices0();
        if (aResult == 0)
            throw new Exception("creat object error"); //$NON-NLS-1$
        return new ImsIterator(aResult);
    }

    /**
     * Decides if an application is available to communicate with.
     * 
     * @param aOtherPartyURI
     *            the identity you are trying to communicate with
     * @param aFailureInfo
     *            which affected instances, if the service is down with some
     *            other error. It will NOT be allocated if status is 0.
     * @throws Exception
     *             IMS Exception
     */
    public void queryAvailableServices(String aOtherPartyURI,
            StringBuffer aFailureInfo) throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        // The native side writes failure text into aFailureInfo, so it must not be null.
        // aOtherPartyURI is passed on unchecked.
        if (aFailureInfo == null)
            throw new Exception("invalid argument"); //$NON-NLS-1$
        long status = queryAvailableServices0(aOtherPartyURI, aFailureInfo);
        if (status != 0) {
            throw new Exception(HResult.getErrorMessage(status));
        }
    }

    /**
     * return "IProfile" to class name
     * @return String "IProfile"
     * @throws Exception
     */
    public String getObjectName() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        return "IProfile"; //$NON-NLS-1$
    }

    /**
     * release instance, after release method the mJniPointer will set 0 and whatever caller use this instance the result will be "Invalid"
     * @throws Exception IMS Exception
     */
    public void release() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        // The listener list is unregistered before release0, while the native profile still
        // exists.
        if (listenerList != null) {
            removeListener0(listenerList);
            listenerList = null;
        }
        release0();
    }

    /**
     * Duplicate method, not support.
     * @throws Exception this method can not be used
     */
    public IBase duplicate() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        // A valid profile is never duplicated. An invalid one fails earlier with the "invalid"
        // message.
        throw new Exception("Can not duplicate this intance"); //$NON-NLS-1$
    }

    /**
     * If it return false means that the jni pointer was null. There are two cases that JNI pointer will be 0: <br>
     * one) When create this instance the methods return 0, so the jni pointer will be 0 <br>
     * two) After the jni component create this instance, but after release it invoke the methods it will return 0, so the jni pointer will be 0. 
     * @return boolean.If it is valid return true. Otherwise it return false.
     */
    public boolean isValid() {
        if (mJniPointer == 0) {
            return false;
        }
        return true;
    }
    
    /**
     * get the private list manager of this profile
     * @return IListManager
     */
    public IListManager getListManager() throws Exception {
    	if (!isValid()) {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }
    	int retval = getListManager0();
    	// Zero means the native side returned no list manager. Any non-zero value is wrapped as
    	// is.
    	if(retval == 0) {
    		throw new Exception(HResult.getErrorMessage(retval));
    	}
    	return new ListManager(retval);
    }
    
    /*-----------------------Native method---------------------*/
    /**
     * getIdentity0.
     * 
     * @return String identity0
     */
    private native String getIdentity0();

    /**
     * getAlternativeContacts0.
     * 
     * @return String
     */
    private native String getAlternativeContacts0();

    /**
     * addListener0.
     * 
     * @param aListener
     *            add aListener
     * @return int native address of the registered listener
     */
    private native int addListener0(IProfileListener aListener);

    /**
     * removeListener0.
     * 
     * @param aListener
     *            aListener
     * @return HRESULT
     */
    private native long removeListener0(IProfileListener aListener);

    /**
     * getState0.
     * 
     * @param aState
     *            aState 0 if successfully
     */
    private native void getState0(State aState);

    /**
     * createService0.
     * 
     * @param aAppId
     *            aAppId
     * @param aServiceName
     *            aServiceName
     * @param aServiceId
     *            aServiceId 0 if successfully
     * @return int service object
     */
    private native int createService0(String aAppId, String aServiceName,
            String aServiceId);

    /**
     * queryAllServices0.
     * 
     * @return int 0 if successfully
     */
    private native int queryAllServices0();

    /**
     * queryAvailableServices0.
     * 
     * @param aOtherPartyURI
     *            aUri
     * @param aFailureInfo
     *            aFailureInfo
     * @return HRESULT 0 if successfully
     */
    private native long queryAvailableServices0(String aOtherPartyURI,
            StringBuffer aFailureInfo);

    /**
     * release0.
     * 
     */
    private native void release0();
    
    /**
     * get the private list manager of this profile.
     * @return IListManager
     */
    private native int getListManager0();

    /*-----------------------Member filed----------------------*/
    /** profile Name. */
    private String mProfileName = null;

    /** JNI pointer. */
    private volatile int mJniPointer = 0;

    /** IMS AppId. */
    private String mAppId = ""; //$NON-NLS-1$

    /** profile listener list. */
    private ProfileListenerList listenerList = null;
}
