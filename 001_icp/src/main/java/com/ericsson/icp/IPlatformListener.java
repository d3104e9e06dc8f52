package com.ericsson.icp;

import com.ericsson.icp.util.ErrorReason;

/**
 * Listener needed to receive events send from the platform.
 * 
 * 
 */
public interface IPlatformListener extends IListener {
    /**
     * Returns an event to the caller, that the platform is about to terminate.
     * 
     * @param result
     *            contains the error from the platform.
     */
    void processPlatformTerminated(ErrorReason result);

    /**
     * Method that should be overridden in a interited class in order to handle
     * the events.
     * 
     * The receiver of this aEvent MUST understand what the incoming aData
     * contains
     * 
     * @param aKey
     *            An identifier representing the contents in the aData aArray
     * @param aData
     *            An array containing data from an application using this
     *            interface.
     * @param aTtl
     *            Number of seconds it shall remain in the platform's cache.
     */
    public abstract void processApplicationData(String aKey, byte aData[],
            int aTtl);

    /**
     * This method will be invoked if remote user try to send invitation with ICP protocol call scheme but without specific aAppId.
     * When this method is invoked, the new profile instance was created and registered. This new created profile instance can release safely. 
     * @param profileName
     */
    public abstract void processIncomingProfile(String profileName);
}
