/*
 * Declares a named attribute with a value that can be parsed from and formatted to a text form, on
 * top of IBase.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IAttribute extends IBase
{
    boolean parse(String config) throws Exception;

    String format() throws Exception;

    String getName() throws Exception;

    String getValue() throws Exception;

    void setName(String name) throws Exception;

    void setValue(String value) throws Exception;
}
