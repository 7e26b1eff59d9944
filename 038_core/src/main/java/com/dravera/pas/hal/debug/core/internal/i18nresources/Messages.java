package com.dravera.pas.hal.debug.core.internal.i18nresources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up localized strings of the debug core in its resource bundle.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.dravera.pas.hal.debug.core.internal.i18nresources.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * A missing key is logged and comes back as "!key!".
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			return '!' + key + '!';
		}
	}
}
