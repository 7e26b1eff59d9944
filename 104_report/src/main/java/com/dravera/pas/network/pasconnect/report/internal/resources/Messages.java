package com.dravera.pas.network.pasconnect.report.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Messages class for externalization of texts with nls.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.network.pasconnect.report.internal.resources.messages"; //$NON-NLS-1$
	
	/**
	 * Filled from the messages bundle by the static initializer below; the name must match a key
	 * in that bundle.
	 */
	public static String PASconnectVars_Report_Provider_Name;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
