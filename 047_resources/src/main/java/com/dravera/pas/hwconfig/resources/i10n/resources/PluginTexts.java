/*
 * Loads the "plugin" resource bundle once, when the class is initialised, and returns its strings
 * by key. A missing key is logged twice, through ExceptionLogger and through the plugin logger,
 * then rethrown as an unchecked RuntimeException.
 */
package com.dravera.pas.hwconfig.resources.i10n.resources;

import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class PluginTexts {

	private static final ResourceBundle RESOURCE_BUNDLE;
	static {
		RESOURCE_BUNDLE = ResourceBundle.getBundle("plugin");
	}

	/**
	 * No instances allowed.
	 */
	private PluginTexts() {
		
	}

	public static String getLocalisedDescription(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			// so we have a log file entry also
			HwconfigResourcesPlugin.getDefault().getLogger().error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage(), e);
		}
	}

}
