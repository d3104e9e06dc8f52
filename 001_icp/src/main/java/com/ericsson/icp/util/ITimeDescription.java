/*
 * Declares a time description that takes one active-time string, any number of repeat-time
 * strings, and formats itself back into one string.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface ITimeDescription extends IBase {

    public void setSessionActiveTime(String time) throws Exception;

    public void addSessionRepeatTimes(String repeat) throws Exception;

    public String format() throws Exception;

}
