package com.dravera.pas.diag.ui.diagnosticlist.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message access class for the diagnostic list's messages file.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.dravera.pas.diag.ui.diagnosticlist.resources.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Returns the message for the given message key, or the key between exclamation marks when
	 * the file has none.
	 */
	public static String getString(final String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			return new StringBuilder().append('!').append(key).append('!').toString();
		}
	}
}
