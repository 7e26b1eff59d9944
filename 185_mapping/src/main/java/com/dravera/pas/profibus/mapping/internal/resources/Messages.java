/*
 * Holds the localized connection-view column headers, loaded from a message bundle the first time
 * the class is used.
 */
package com.dravera.pas.profibus.mapping.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.dravera.pas.profibus.mapping.internal.resources.messages";
	
	public static String CONNECTION_VIEW_DEVICE_COLUMN_NAME;

	public static String CONNECTION_VIEW_CONTAINERID_COLUMN_NAME;

	public static String CONNECTION_VIEW_MODULE_COLUMN_NAME;

	public static String CONNECTION_VIEW_TYPE_COLUMN_NAME;
	
	
	static {
        // NLS sets each public static field to the bundle entry keyed by that field's name.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
