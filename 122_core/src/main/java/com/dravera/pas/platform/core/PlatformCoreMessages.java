/*
 * Holds the core's translatable texts as static strings that NLS fills once, when the class is
 * first loaded, from the properties bundle that BUNDLE_NAME names.
 */
package com.dravera.pas.platform.core;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the platform core, filled by NLS from the messages.properties file of this package.
 */
public class PlatformCoreMessages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.platform.core.messages"; //$NON-NLS-1$

	public static String OBJECT_TO_BYTE_CONVERSION_ERR;
	public static String BYTE_TO_OBJECT_CONVERSION_ERR;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PlatformCoreMessages.class);
	}

	private PlatformCoreMessages() {
	}
}
