/*
 * Turns a numeric result code into its message text through one native call; the class holds only
 * static members and its private constructor stops instantiation.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.Messages;

public class HResult
{
    private HResult()
    {
    }

    public static String getErrorMessage(long hresult)
    {
        return getErrorMessage0(hresult);
    }

    private static native String getErrorMessage0(long hresult);

    static {
        System.loadLibrary(Messages.getString("JNILibrary0"));
    }
}
