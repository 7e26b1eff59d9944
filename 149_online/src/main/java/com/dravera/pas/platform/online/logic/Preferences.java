package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * Returns preferences stored for the online communications component.
 */
public class Preferences {
	/**
	 * @return true if the 'download' shortcut should download the local configuration, otherwise false
	 */
	public static boolean downloadLocalConfigFirst() {
		// Defaults to off when nothing has been stored.
		return getBoolPref("downloadLocalConfigFirst", false);
	}

	/**
	 * @return true if the PS directory should be cleared before a download
	 */
	public static boolean clearPsDirBeforeDownload() {
		// Clearing defaults to on when nothing has been stored.
		return getBoolPref("clearPsDirBeforeDownload", true);
	}

	/**
	 * The logger for the preferences class
	 */
	private static Logger logger = null;

	/**
	 * Returns the logger for the preferences class
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Preferences.class);
		}
		return logger;
	}

	/**
	 * Returns the boolean preference setting for the class, defaults to the value passed by
	 * 'defaultValue' if no preference has been stored for it
	 * 
	 * @param key the preference key for the boolean preference
	 * @param defaultValue the default value if no preference has been set for it yet
	 */
	private static boolean getBoolPref(String key, boolean defaultValue) {
		// Look the setting up in the preferences of this package
		IPreferencesService service = Platform.getPreferencesService();

		// Preferences are scoped by this package's name, so keys are looked up under that
		// qualifier. The null argument means the default scope lookup order is used.
		boolean val = service.getBoolean(
			Preferences.class.getPackage().getName(),
			key,
			defaultValue,
			null
		);

		// Every read is logged at debug level with its fully qualified key, which shows the
		// effective value.
		String message = Preferences.class.getName() + "/" + key + " = " + val;
		getLogger().debug(message);

		return val;
	}
}
