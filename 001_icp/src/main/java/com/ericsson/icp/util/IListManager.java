/*
 * Declares access to a set of lists: refresh it, iterate it, add, remove or modify a list, and
 * register ILMListener objects, whose callbacks report refresh, add, delete and edit results.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IListManager extends IBase
{
    void refreshList() throws Exception;

    IIterator getListIterator() throws Exception;

    void addList(IList list) throws Exception;

    void removeList(IList list) throws Exception;

    void modifyList(IList list) throws Exception;

    void addListener(ILMListener listener) throws Exception;

    void removeListener(ILMListener listener) throws Exception;
}
