package com.dravera.pas.platform.gui.overviewruler.resources;

import java.util.Enumeration;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for the OverviewRuler
 */
public class ResourceMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.overviewruler.resources.messages"; //$NON-NLS-1$

	/**
	 * The bundle is loaded once at class initialisation; getKey reads from it directly rather than
	 * from the NLS fields.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	/** Tool tip for the overview ruler */
	public static String OverviewRuler_Hover_Errors;

	/** Tool tip for the overview ruler */
	public static String OverviewRuler_Hover_Warnings;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

	/**
	 * Gets corresponding constant key from a String value.
	 * 
	 * @see java.util.ResourceBundle#getString(String value)
	 */
	public static String getKey(String value) {
		// Reverse lookup: returns the first key whose value matches ignoring case, or null if none
		// does. A null value throws on the first key. With duplicate values, which key wins
		// depends on enumeration order.
		String key = null;
		String compareString = null;
		// for all keys
		for (Enumeration e = RESOURCE_BUNDLE.getKeys(); e.hasMoreElements();) {
			key = (String) e.nextElement();
			compareString = RESOURCE_BUNDLE.getString(key);
			// when value is found
			if (value.equalsIgnoreCase(compareString)) {
				return key;
			}
		}
		return null;
	}	

}
