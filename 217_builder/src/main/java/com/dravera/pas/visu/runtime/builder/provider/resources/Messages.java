/*
 * Loads localized message strings into its public static String fields from the messages bundle
 * when the class is first initialized.
 */
package com.dravera.pas.visu.runtime.builder.provider.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.visu.runtime.builder.provider.resources.messages";//$NON-NLS-1$

	/**
	 * NLS assigns each field the bundle value whose key matches the field name exactly, so
	 * renaming a field requires renaming its key.
	 */
	public static String visuRuntimeBuildProviderFileNotFound;
	public static String visuNotSupported;
	public static String msgExportNamespaceItemsError;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
