/*
 * Resolves keys to strings from one resource bundle, which is loaded when the class is first
 * initialized.
 */
package com.ericsson.icp;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{

    private static final String BUNDLE_NAME = "com.ericsson.icp.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages()
    {
    }

    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch(MissingResourceException e)
        {
            // A missing key yields the key between exclamation marks instead of an exception, so
            // "abc" returns "!abc!".
            return '!' + key + '!';
        }
    }
}
