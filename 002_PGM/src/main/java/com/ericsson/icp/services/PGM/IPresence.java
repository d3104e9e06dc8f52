package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.IBuddy;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IPresentity;

/**
 * Presence service tied to one profile; PGMFactory.createPresence builds it and rejects a null
 * profile. In Presence, every call throws once the native handle is 0, and any native status other
 * than 0 becomes an Exception.
 */
public interface IPresence extends IBase {

    /**
     * Presence returns a new wrapper on each call and throws rather than returning null.
     */
    public IPresentity getPresentity() throws Exception;

    /**
     * @param ipresentity IPresentity reference
     */
    public void updatePresentity(IPresentity ipresentity) throws Exception;

    /**
     * @param ibuddy     IBuddy reference
     * @param timeToLive Specifies desired validity of subscribe
     */
    public void subscribeToPresentity(IBuddy ibuddy,
            int timeToLive) throws Exception;

    /**
     * @param ibuddy IBuddy reference
     */
    public void unSubscribeToPresentity(IBuddy ibuddy) throws Exception;

    /**
     * @param irlsgroup  IRLSGroup reference
     * @param timeToLive Specifies desired validity of subscribe
     */
    public void subscribeToGroup(IRLSGroup irlsgroup,
            int timeToLive) throws Exception;

    /**
     * @param irlsgroup IRLSGroup reference
     */
    public void unSubscribeToGroup(IRLSGroup irlsgroup) throws Exception;

    /**
     * @param timeToLive Specifies desired validity of subscribe
     */
    public void subscribeWatcherInfo(int timeToLive) throws Exception;

    /**
     * Subscription calls from Presence always pass a null request id to the native side.
     */
    public void unSubscribeWatcherInfo() throws Exception;

    /**
     * Each call wraps a new native iterator; a 0 handle throws instead of giving an empty list.
     */
    public IIterator getAllowedWatcherList() throws Exception;

    public IIterator getBlockedWatcherList() throws Exception;

    /**
     * Presence passes the buddy on to the native side without a null check.
     */
    public void allowWatcher(IBuddy ibuddy) throws Exception;

    public void blockWatcher(IBuddy ibuddy) throws Exception;

    /**
     * Register for notifications.
     *
     * @param listener IPresenceListener reference
     */
    public void addListener(IPresenceListener listener) throws Exception;

    /**
     * Remove a notification listener.
     *
     * @param listener IPresenceListener reference
     */
    public void removeListener(IPresenceListener listener) throws Exception;

}
