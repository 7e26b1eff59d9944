/*
 * Binds the public static String fields to the "plugin" message bundle through NLS when the class
 * is first used, and also offers direct lookup of any key in that bundle.
 */
package com.dravera.pas.profibus.resources.nl1;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Reads the plugin texts and provides them to the user.
 */

public class PluginTexts extends NLS {
	private static final ResourceBundle	RESOURCE_BUNDLE			= ResourceBundle.getBundle("plugin");

	private PluginTexts() {
	}

	/**
	 * Declared before the static block, so its false initializer runs first and cannot undo the
	 * flag that initialize() sets.
	 */
	private static boolean initialized = false;

	static {
		initialize();
	}

	/**
	 * The flag makes NLS fill the text fields only once, whether called from the static block or
	 * explicitly later.
	 */
	public static void initialize() {
		if (!initialized) {
			initialized = true;
			NLS.initializeMessages("plugin", PluginTexts.class);
		}
	}

	/**
	 * Profibus topology constant text
	 */

	public static String ProjectSizes_Profibus_NodeName;
	public static String ProjectSizes_TotalSlaveDevices;

	public static String getLocalisedDescription(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e.getMessage(), e);
		}
	}

}
