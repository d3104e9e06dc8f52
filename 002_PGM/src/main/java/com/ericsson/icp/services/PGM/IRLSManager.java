/*
 * Operations on a set of IRLSGroup groups: refresh the list, iterate it, add, remove or modify a
 * group, and look up a buddy or group by name, or the group that holds a buddy. Results of the
 * refresh and group requests are reported through IRLSMListener callbacks registered with
 * addListener.
 */
package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.IBuddy;
import com.ericsson.icp.util.IIterator;

public interface IRLSManager extends IBase {

    public void refreshList() throws Exception;

    public IIterator getGroupIterator() throws Exception;

    public void addGroup(IRLSGroup irlsgroup) throws Exception;

    public void removeGroup(IRLSGroup irlsgroup) throws Exception;

    public void modifyGroup(IRLSGroup irlsgroup) throws Exception;

    public IBuddy searchBuddy(String buddyName) throws Exception;

    public IRLSGroup searchGroup(String groupName) throws Exception;

    public IRLSGroup getGroupByBuddy(IBuddy ibuddy) throws Exception;

    /**
     * Register for notifications.
     *
     * @param irlsmlistener IRLSMListener reference
     */
    public void addListener(IRLSMListener irlsmlistener) throws Exception;

    /**
     * Remove a notification listener.
     *
     * @param irlsmlistener IRLSMListener reference
     */
    public void removeListener(IRLSMListener irlsmlistener) throws Exception;
}
