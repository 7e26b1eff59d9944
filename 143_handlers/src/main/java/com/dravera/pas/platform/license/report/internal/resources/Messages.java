package com.dravera.pas.platform.license.report.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Localized strings of the licence certificate; each field is filled from messages.properties by
 * the key of its name.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.platform.license.report.internal.resources.messages"; //$NON-NLS-1$

	public static String PAS_Licensing_Dialog_TITLE;

	public static String Certificate_Already_Exists;

	public static String License_GenerationFailedDialog_MESSAGE_EngineFailure;

	public static String License_MESSAGE_ProgressPrintActiveWindow;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
