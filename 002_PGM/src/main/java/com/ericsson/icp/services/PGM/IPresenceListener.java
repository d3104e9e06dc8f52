/*
 * Callbacks for the outcome of presence requests. Presence hands a PresenceListenerList, which
 * implements this interface, to native code, and that list forwards each callback to every
 * registered listener.
 */
package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IPresentity;

public interface IPresenceListener extends IListener {

    public void processUpdatePresentityResult(boolean success);

    public void processSubscribeResult(boolean success, String requestId,
            String errorDescription);

    public void processUnsubscribeResult(boolean success, String requestId,
            String errorDescription);

    public void processSubscribeNotification(String requestId,
            IPresentity ipresentity);

    /**
     * PresenceListenerList resets the shared iterator before each listener's call, so every
     * listener reads it from the start.
     */
    public void processWatcherInfo(String requestId, IIterator iwatcherlist);

    public void processAllowWatcherResult(boolean success);

    public void processBlockWatcherResult(boolean success);
}
