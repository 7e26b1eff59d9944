/*
 * Holds localized migration error texts, loaded into the public string fields when the class
 * initializes.
 */
package com.dravera.pas.pmulti.migration.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.migration.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * NLS fills this field from the bundle key with exactly the same name.
	 */
	public static String MIGRATION_CRC_CHECK_FAILED;
	
	public static String COMMENTS_MIGRATION_FAILED;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
}
