/*
 * Holds localized report strings, which Eclipse NLS fills from a properties bundle when the class
 * loads.
 */
package com.dravera.pas.profinet.report.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.profinet.report.internal.resources.messages";//$NON-NLS-1$
	/**
	 * Filled from the bundle key with this exact field name.
	 */
	public static String ReportProvider_Profinet;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
