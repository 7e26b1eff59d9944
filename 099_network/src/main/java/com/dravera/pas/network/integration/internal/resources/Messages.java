/*
 * Binds each public static String field below to the same-named key in the resource bundle when
 * the class loads, through the Eclipse NLS mechanism, so the fields are read like constants.
 */
package com.dravera.pas.network.integration.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.network.integration.internal.resources"; //$NON-NLS-1$

	private Messages() {
	}

	public static String PASAPI_InvalidCompatibilityVersion;
	public static String PASAPI_SetSNTP_Invalidip;
	public static String PASAPI_FSSNpConfigureReconnectWaitTimeInvalid;
	public static String PASAPI_SNTPDeviceNotFoundErrorMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
