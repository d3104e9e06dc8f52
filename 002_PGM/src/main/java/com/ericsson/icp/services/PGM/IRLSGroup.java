/*
 * A named group of resource entries whose members can be listed, added, removed and modified;
 * RLSGroup implements it over a native handle.
 */
package com.ericsson.icp.services.PGM;

import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IResourceEntry;

public interface IRLSGroup extends IResourceEntry {

    public String getName() throws Exception;

    public IIterator getMembers() throws Exception;

    public void addMember(IResourceEntry iresourceentry) throws Exception;

    public void removeMember(IResourceEntry iresourceentry) throws Exception;

    public void modifyMember(IResourceEntry iresourceentry) throws Exception;
}
