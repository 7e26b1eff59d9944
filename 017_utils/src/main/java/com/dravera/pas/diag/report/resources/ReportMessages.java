/*
 * Looks up report labels in a resource bundle that is loaded once for the class.
 */
package com.dravera.pas.diag.report.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Labels of the diagnostic report.
 */
public class ReportMessages {

	private static final String BUNDLE_NAME = "com.dravera.pas.diag.report.resources.messages"; //$NON-NLS-1$

	/**
	 * Loaded at class initialisation. A missing bundle makes the first use of the class fail with
	 * an ExceptionInInitializerError.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private ReportMessages() {
	}

	/**
	 * Returns the label for the key, or the key between exclamation marks when the file has none.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			// The miss is logged and the key is returned in exclamation marks, e.g. key title
			// gives !title!, so the report shows the gap instead of failing.
			return '!' + key + '!';
		}
	}
}
