package com.dravera.pas.platform.gui.util;

import org.eclipse.osgi.util.NLS;

/**
 * The messages class can be used to manage the localization of constant String.
 */
public class UIUtilMessages extends NLS {

	public static String DataValidation_MESSAGE_NumericValue;
	public static String DataValidation_MESSAGE_NumericRangeValue;
	public static String DataValidation_MESSAGE_NonZeroNumericRangeValue;
	public static String RESTORE_PROJECT_CANNOT_FIND_FILE_ERROR_MESSAGE;
	public static String ReviewPropertySourceProvider_UpdateButtonText;

	private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.util.messages";

	static {
		// Loads the messages properties for the current locale into the static fields above.
		NLS.initializeMessages(BUNDLE_NAME, UIUtilMessages.class);
	}
}
