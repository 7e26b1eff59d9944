/*
 * Holds localized strings. The static block makes NLS fill each public static String field with
 * the value of the matching key in the plugin bundle.
 */
package com.dravera.pas.platform.gui.internal;

import org.eclipse.osgi.util.NLS;

public class PluginProperties extends NLS {

	private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$

	public static String Tools_MENU_Language_SUBMENU_English;

	public static String Tools_MENU_Language_SUBMENU_German;

	static{
		NLS.initializeMessages(BUNDLE_NAME, PluginProperties.class);
	}

	public static String ProjectCompatibilityStatusBarWidgetId;
}
