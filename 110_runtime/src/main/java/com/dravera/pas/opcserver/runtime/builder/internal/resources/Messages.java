/*
 * Exposes localized message strings through Eclipse NLS: the static initializer fills each public
 * static String field from the bundle entry whose key equals the field name.
 */
package com.dravera.pas.opcserver.runtime.builder.internal.resources;

import org.eclipse.osgi.util.NLS;

// The plugin messages bundle class.
@SuppressWarnings("all")
public class Messages extends NLS {

	/**
	 * NLS resolves this base name to the messages properties files in this package.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.opcserver.runtime.builder.internal.resources.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String opcBuildFailed_TEXT;

	public static String opcBuildFailedLongUsage_TEXT;

	public static String opcBuildFailed_NestedTypes;

	public static String opcUABuildFailed_NestedTypes;
	
	public static String GLOBAL_VARIABLES_TREE_LABEL;

}
