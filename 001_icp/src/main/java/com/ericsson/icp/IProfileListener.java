package com.ericsson.icp;

import com.ericsson.icp.util.ErrorReason;

/**
 * ProfileListener interface, profile may listen: proflie event and state change.
 * 
 * 
 */
public interface IProfileListener extends IListener {
    /**
     * method that should be overridden in a interited class in order to handle
     * the events.
     * 
     * @param aIdentity
     *            Identity this notification was intended for
     * @param aEvent
     *            What kind of event this is
     * @param aReason
     *            The reason for this specific event. May be empty if only any
     *            event.
     */
    void processEvent(String aIdentity, String aEvent, ErrorReason aReason);

    /**
     * Method that should be overridden in a inherited class in order to handle the incoming profile state changed.
     * 
     * @param aState
     *            Current platform state.
     */
    void processStateChanged(IProfile.State aState);
}
