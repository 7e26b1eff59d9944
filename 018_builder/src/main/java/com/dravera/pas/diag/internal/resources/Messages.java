/*
 * Holds the diagnostic build's texts in public static String fields, which NLS fills by field name
 * from the properties bundle named by BUNDLE_NAME when the class loads.
 */
package com.dravera.pas.diag.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the diagnostic build.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.diag.internal.resources.messages"; //$NON-NLS-1$

	public static String BuildRuntimeMessage;

	public static String ConfigIdCalculationFailed;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
