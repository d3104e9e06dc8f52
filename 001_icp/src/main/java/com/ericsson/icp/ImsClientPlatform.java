package com.ericsson.icp;

import com.ericsson.icp.util.HResult;

import java.util.List;
import java.util.ListIterator;

/**
 * Client implement class of Platform interface.
 * 
 * 
 */
class ImsClientPlatform implements IPlatform {
    /**
     * loader Jni library
     */
    static {
        // This is loaded again here so that the native methods below are bound whenever this class
        // is initialised. A repeated load of the same library in the same class loader has no
        // effect.
        System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
    }

    /**
     * constructor
     * 
     * @param aJniPointer
     *            int
     */
    ImsClientPlatform(int aJniPointer) {
        // The pointer comes from ICPFactory, which rejects zero. isValid treats zero as "no native
        // instance".
        mJniPointer = aJniPointer;
    }

    /**
     * Create new profile based on platforms. Be aware that you should only create
     * these once. Also be aware that you should always make sure you have a
     * destroy profile call for each created profile to free allocated
     * resources.
     * the result object which was returned can't release by fronting application directly, it must use method duplicate() before using it.
     * @param aProfileName
     *            String profile name
     * @return IProfile *profile handle send to create profile
     * @throws Exception
     *             IMS Exception
     */
    public IProfile createProfile(String aProfileName) throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        if (aProfileName.equals("")) //$NON-NLS-1$
            throw new Exception("This aProfileName is invalid"); //$NON-NLS-1$

        // Zero from the native side means no profile was created. Nothing is wrapped in that case.
        int aResult = createProfile0(aProfileName);
        if (aResult == 0)
            throw new Exception("creat object error"); //$NON-NLS-1$
        return new ImsClientProfile(aProfileName, aResult);
    }

    /**
     * Retrieves the available profiles from the configuration for the platform.
     * 
     * @param aResults
     *            List of profiles names.
     * @throws Exception
     *             IMS Exception
     */
    public void queryAvailableProfiles(List aResults) throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        if (aResults == null)
            throw new Exception("invalid argument"); //$NON-NLS-1$

        // The iterator starts at index 0, and add inserts before the cursor. The names therefore
        // go to the front of aResults, in their native order, ahead of any elements already in the
        // list.
        ListIterator aIterator = aResults.listIterator();
        StringBuffer aProfiles_buffer = new StringBuffer();
        // The native side fills the buffer with names separated by ';'. A non-zero status is
        // turned into an exception, and aResults is left unchanged.
        long status = queryAvailableProfiles0(aProfiles_buffer);
        if (status != 0) {
            throw new Exception(HResult.getErrorMessage(status));
        }
        String aProfiles = aProfiles_buffer.toString();
        int aTempIndex = -1;
        // For example, "a;b;c" gives a, b, c, and "a;b;" gives only a and b. "a;;b" gives a, an
        // empty string, then b.
        aTempIndex = aProfiles.indexOf(";");
        while (aTempIndex != -1) {
            aIterator.add(aProfiles.substring(0, aTempIndex));
            aProfiles = aProfiles.substring(aTempIndex + 1, aProfiles.length());
            aTempIndex = aProfiles.indexOf(";");
        }
        // The text after the last ';' is added only if it is not empty.
        if (aProfiles.length() > 0) {
            aIterator.add(aProfiles);
        }
    }
    
    /**
     * Adds a listener listening to events from the platform.
     * 
     * @param aListener
     *            A listener listening to events from the platform.
     * @throws Exception
     *             IMS Exception
     */
    public void addListener(IPlatformListener aListener) throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        if (aListener == null)
            throw new Exception("invalid argument"); //$NON-NLS-1$

        // Only the first listener registers the list object itself with the native side, and it
        // keeps the returned address. Later listeners just join the Java list.
        if (listenerList == null) {
            listenerList = new PlatformListenerList();
            listenerList.add(aListener);
            try {
                int result = addListener0(listenerList);
                this.listenerList.setAddress(result);
            } catch (Exception e) {
                // This rolls back on failure, so that the next addListener tries the native
                // registration again.
                listenerList.remove(aListener);
                listenerList = null;
                throw new Exception(e.getMessage());
            }
        } else {
            listenerList.add(aListener);
        }

    }

    /**
     * Removes the caller from the list of platform listeners.
     * 
     * @param aListener
     *            The listener that want to removed from the list.
     * @throws Exception
     *             IMS Exception
     */
    public void removeListener(IPlatformListener aListener) throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        // A null listener, or a platform with no listeners, is a silent no-op.
        if (aListener == null || listenerList == null)
            return;

        listenerList.remove(aListener);

        // The native registration is dropped only when the last listener leaves. Clearing the
        // field makes the next addListener register again.
        if (listenerList.isEmpty()) {
            removeListener0(listenerList);
            listenerList = null;
        }
    }

    /**
     * Return the version of this interface.
     * 
     * @return Version version of this interface.
     * @throws Exception
     *             IMS Exception
     */
    public Version getVersion() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        Version aVersion = new Version();
        // The native side fills the fields of this fresh Version object.
        getVersion0(aVersion);
        return aVersion;
    }

    /**
     * Will register a client with ICP monitoring service.
     * 
     * @param clientName
     *            The name to be associated with the client on remote side so the user
     *            will be able to identify client from list of all monitored
     *            clients.
     * @throws Exception
     *             IMS Exception
     */
    public void registerClient(String clientName) throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        long status = registerClient0(clientName);
        if (status != 0)
            throw new Exception(HResult.getErrorMessage(status));
    }
    
    /**
     * Will send opaque application data through the platform.
     * 
     * @param aKey
     *            Key for storing data.
     * @param aData
     *            Data to be sent.
     * @param aTtl
     *            Time to live in seconds for the data.
     * @throws Exception
     *             IMS Exception
     */
    public void sendApplicationData(String aKey, byte[] aData, int aTtl)
            throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        long status = sendApplicationData0(aKey, aData, aTtl);
        if (status != 0) {
            throw new Exception(HResult.getErrorMessage(status));
        }
    }

    /**
     * return "IPlatform" to class name
     * @return String "IPlatform"
     * @throws Exception
     */
    public String getObjectName() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        return "IPlatform"; //$NON-NLS-1$
    }

    /**
     * release instance, after release method the mJniPointer will set 0 and whatever caller use this instance the result will be "Invalid"
     * @throws Exception IMS Exception
     */
    public void release() throws Exception {
        // This serialises concurrent release calls on the same instance.
        synchronized (this) {
            if (!isValid())
                throw new Exception("This instance is invalid"); //$NON-NLS-1$

            // The listener list is unregistered while the native instance still exists. Doing it
            // after release0 would hand the list to an already released instance.
            if (listenerList != null) {
                removeListener0(listenerList);
                listenerList = null;
            }
            release0();
        }
    }

    /**
     * Duplicate method, not support.
     * @throws Exception this method can not be used
     */
    public IBase duplicate() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid"); //$NON-NLS-1$

        // A valid platform is never duplicated. An invalid one fails earlier with the "invalid"
        // message instead.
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
     * Unlike the other methods here, this one calls native code without checking isValid first.
     */
    public String getICPHome() {
        return getICPHome0();
    }

    /*-----------------------Native method---------------------*/

    /**
     * addListener0.
     * 
     * @param aListener
     *            add aListener
     * @return int native address of the registered listener
     */
    private native int addListener0(IPlatformListener aListener);

    /**
     * removeListener0.
     * 
     * @param aListener
     *            aListener
     * @return HRESULT
     */
    private native long removeListener0(IPlatformListener aListener);

    /**
     * getVersion0.
     * 
     * @param aVersion
     *            aVersion
     */
    private native void getVersion0(Version aVersion);

    /**
     * createProfile0.
     * 
     * @param aProfileName
     *            aProfileName
     * @return int createProfile0
     */
    private native int createProfile0(String aProfileName);

    /**
     * queryAvailableProfiles0.
     * 
     * @param aProfileNames
     *            aProfileNames
     * @return HRESULT 0 if successfully
     */
    private native long queryAvailableProfiles0(StringBuffer aProfileNames);

    /**
     * getICPHome0.
     * 
     * @return String ICP home
     */
    private native String getICPHome0();

    /**
     * registerClient0.
     * 
     * @param clientName
     *            clientName
     * @return HRESULT
     */
    private native long registerClient0(String clientName);

    /**
     * sendApplicationData0.
     * 
     * @param aKey
     *            aKey
     * @param aData
     *            aData
     * @param aTtl
     *            aTtl
     * @return HRESULT
     */
    private native long sendApplicationData0(String aKey, byte[] aData,
            int aTtl);

    /**
     * release0.
     * 
     */
    private native void release0();

    /*-----------------------Member filed----------------------*/
    /** JNI pointer. */
    private volatile int mJniPointer = 0;

    /** PlatformListener data. */
    private PlatformListenerList listenerList = null;
}
