/*
 * Static string fields here are filled by NLS from the named properties bundle when the class
 * loads.
 */
package com.dravera.pas.platform.logic.edit.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.logic.edit.resources.messages"; //$NON-NLS-1$
	/**
	 * NLS assigns this field the bundle entry whose key matches its name.
	 */
	public static String ProjectCompare_ChecksumBuildRequired;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
