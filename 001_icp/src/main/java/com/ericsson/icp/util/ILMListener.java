/*
 * Receives the outcomes of list refresh, add, delete and edit operations, each with a success flag
 * and, for the last three, the list's name.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IListener;

public interface ILMListener extends IListener
{
    void processListRefreshed(boolean success);

    void processAddListResult(boolean success, String listName);

    void processDeleteListResult(boolean success, String listName);
    
    void processEditListResult(boolean success, String listName);
}
