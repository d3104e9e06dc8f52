/*
 * Declares an entry with a URI and a settable display name that holds IAttribute objects, read
 * through an IIterator and changed by passing whole attributes to add, remove and modify.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IResourceEntry extends IBase {

    public abstract void setDisplayName(String displayName) throws Exception;

    public abstract String getDisplayName() throws Exception;

    public abstract String getUri() throws Exception;

    public abstract IIterator getAttributes() throws Exception;

    public abstract void addAttribute(IAttribute attribute) throws Exception;

    public abstract void removeAttribute(IAttribute attribute)
            throws Exception;

    public abstract void modifyAttribute(IAttribute attribute)
            throws Exception;

}
