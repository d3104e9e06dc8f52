package com.ericsson.icp;

import java.util.List;

/**
 * Connector platform instance interface.
 * 
 * 
 */
public interface IPlatform extends IBase {
    /**
     * Version data class.
     * 
     * 
     */
    public class Version {
        /** major version of this interface */
        public int majorVersion;

        /** minor version of this interface */
        public int minorVersion;
    }

    /**
     * Adds a listener listening to events from the platform.
     * 
     * @param aListener
     *            A listener listening to events from the platform.
     * @throws Exception
     *             IMS Exception
     */
    void addListener(IPlatformListener aListener) throws Exception;

    /**
     * Removes the caller from the list of platform listeners.
     * 
     * @param aListener
     *            The listener that want to removed from the list.
     * @throws Exception
     *             IMS Exception
     */
    void removeListener(IPlatformListener aListener) throws Exception;

    /**
     * Return the version of this interface.
     * 
     * @return Version The version of this interface.
     * @throws Exception
     *             IMS Exception
     */
    Version getVersion() throws Exception;

    /**
     * Create new profile based on platforms. Be aware that you should only create
     * these once. Also be aware that you should always make sure you have a
     * destroy profile call for each created profile to free allocated
     * resources.
     * the result object which was returned can't release by fronting application directly, it must use method duplicate() before using it.
     * 
     * @param aProfileName
     *            The name of a specific profile
     * @return IProfile the result of profile, caller can use it to get all status of profile and control profile
     * @throws Exception
     *             IMS Exception
     */
    IProfile createProfile(String aProfileName) throws Exception;

    /**
     * Retrieves the available profiles from the configuration for the platform.
     * 
     * @param aResults
     *            List of profiles names.
     * @throws Exception
     *             IMS Exception
     */
    void queryAvailableProfiles(List aResults) throws Exception;

    /**
     * Returns a string representing the ICP home dir.
     * 
     * @throws Exception
     *             IMS Exception
     * @return String ICP home
     */
    String getICPHome() throws Exception;

    /**
     * Will register a client with ICP monitoring service.
     * 
     * @throws Exception
     *             IMS Exception
     * @param clientName
     *            The name to be associated with the client on remote side so the user
     *            will be able to identify client from list of all monitored
     *            clients.
     */
    void registerClient(String clientName) throws Exception;

    /**
     * Will store application opaque data in ICP cache.
     * 
     * @throws Exception
     *             IMS Exception
     * @param aKey
     *            Key for storing data.
     * @param aData
     *            Data to be stored.
     * @param aTtl
     *            Time to live in seconds for the data.
     */
    void sendApplicationData(String aKey, byte aData[], int aTtl)
            throws Exception;
}
