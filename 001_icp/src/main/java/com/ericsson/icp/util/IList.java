/*
 * Declares a named list of resource entries that is itself a resource entry, with members reached
 * through an iterator and changed by add, remove and modify.
 */
package com.ericsson.icp.util;

public interface IList extends IResourceEntry
{
    String getName() throws Exception;

    IIterator getMembers() throws Exception;

    void addMember(IResourceEntry entry) throws Exception;

    void removeMember(IResourceEntry entry) throws Exception;

    void modifyMember(IResourceEntry entry) throws Exception;
}
