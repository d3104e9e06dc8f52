/*
 * Declares a cursor over IBase elements that can be reset, advanced with next and read with
 * getElement.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IIterator extends IBase
{
    void reset() throws Exception;

    void next() throws Exception;

    boolean hasNext() throws Exception;

    IBase getElement() throws Exception;
}
