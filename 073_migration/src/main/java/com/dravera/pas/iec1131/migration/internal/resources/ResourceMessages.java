package com.dravera.pas.iec1131.migration.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Class to get messages from the resource message properties.
 */
public class ResourceMessages extends NLS {
	/**
	 * Property file base name; NLS fills each public static String field from the key with the
	 * same name.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.migration.internal.resources.messages";

	public static String MSG_MIGRATION_SAFETY_FAIL;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

}
