package com.ericsson.icp.services.telephony.VoIP;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  The libarary to be used
 */
public class Messages {
	/** BUNDLE_NAME: use a property file.
	 */
	private static final String BUNDLE_NAME = "com.ericsson.icp.services.telephony.VoIP.messages";//$NON-NLS-1$

	/**
	 * Loaded once at class initialisation; if the bundle is missing, the class fails to
	 * initialise.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}
	/** to get a string value by key from the property file
	 * @param key
	 * @return key's value.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key returns the key wrapped in '!', for example "abc" becomes "!abc!".
			return '!' + key + '!';
		}
	}
}
