package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IListener;

/**
 * Receives the outcomes of IRLSManager list and group requests. groupName names the group the
 * finished request was about, so results for different groups can be told apart.
 */
public interface IRLSMListener extends IListener {

    /**
     * Result of refreshList request
     *
     * @param success True if the request was successful.
     */
    public void processListRefreshed(boolean success);

    /**
     * Result of addGroup Request
     *
     * @param success   True if the request was successful.
     * @param groupName The group related to the request that generated this notification
     */
    public void processAddGroupResult(boolean success,
            java.lang.String groupName);

    /**
     * Result of removeGroup Request
     *
     * @param success   True if the request was successful.
     * @param groupName The group related to the request that generated this notification
     */
    public void processDeleteGroupResult(boolean success,
            java.lang.String groupName);

    /**
     * Result of modifyGroup Request
     *
     * @param success   True if the request was successful.
     * @param groupName The group related to the request that generated this notification
     */
    public void processEditGroupResult(boolean success,
            java.lang.String groupName);
}
