/*
 * Looks up strings by key in a resource bundle loaded once when the class initialises; an unknown
 * key comes back marked, e.g. key "title" returns "!title!".
 */
package com.ericsson.icp.services.telephony.PoC;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ericsson.icp.services.telephony.messages"; //$NON-NLS-1$
	/**
	 * If the bundle cannot be found, getBundle throws here and the class fails to initialise.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
