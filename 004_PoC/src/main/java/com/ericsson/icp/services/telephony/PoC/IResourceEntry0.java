/*
 * Describes a resource entry with a URI, an editable display name, a list of IAttribute values
 * with add, remove and modify, its parents via an iterator, and a flag telling whether it is a
 * group.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.IAttribute;
import com.ericsson.icp.util.IIterator;

public interface IResourceEntry0 extends IBase {

	public void setDisplayName(String name) throws Exception;

	public String getDisplayName() throws Exception;

	public String getUri() throws Exception;

	public IIterator getAttributes() throws Exception;

	public void addAttribute(IAttribute attr) throws Exception;

	public void removeAttribute(IAttribute attr) throws Exception;

	public void modifyAttribute(IAttribute attr)  throws Exception;

	public IIterator getParents() throws Exception;

	public boolean isGroup() throws Exception;
}
