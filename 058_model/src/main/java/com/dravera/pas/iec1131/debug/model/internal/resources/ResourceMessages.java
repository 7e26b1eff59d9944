/*
 * Loads localized strings into the public static String fields from the messages bundle once, when
 * the class is initialized; the private constructor prevents instances.
 */
package com.dravera.pas.iec1131.debug.model.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Manages string resources of the <b>debug model</b> plug-in.
 */
public class ResourceMessages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.debug.model.internal.resources.messages"; //$NON-NLS-1$

	public static String Variable_Watch_List;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

	private ResourceMessages() {
	}
}
