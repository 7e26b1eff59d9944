/*
 * Static access to Eclipse preferences, qualified by this class's package name. Each value read is
 * logged at debug level, and a relative configured folder is resolved against the install
 * location.
 */
package com.dravera.pas.platform.core;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public class Preferences {
	
	public static boolean checkCRCs() {
		return getBoolPref("checkCRCs", true);
	}
	
	
	public static String pasConfigResourcesDirectory(String defaultLocation) {
		return inInstallFolder(getStringPref("pasConfigResourcesDirectory", defaultLocation));
	}

	/**
	 * A folder that a setting names relative to the program's install folder, as a path; an
	 * absolute path stays as it is.
	 */
	public static String inInstallFolder(String path) {
		// A null path, an absolute path or a missing install location pass through unchanged.
		// Otherwise "config" with install path "/opt/app/" becomes "/opt/app/config".
		if (path == null || new File(path).isAbsolute() || Platform.getInstallLocation() == null) {
			return path;
		}
		return new File(Platform.getInstallLocation().getURL().getPath(), path).getPath();
	}
		
	
	private static Logger logger = null;
	
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Preferences.class);
		}
		return logger;
	}
	
	private static boolean getBoolPref(String key, boolean defaultValue) {	
		IPreferencesService service = Platform.getPreferencesService();
		// A null scope list makes the service search its default scope order before falling back
		// to defaultValue.
		boolean val = service.getBoolean(Preferences.class.getPackage().getName(), key, defaultValue, null);
		getLogger().debug(Preferences.class.getName()+"/"+key+" = "+val);
		return val;
	}
	
	private static String getStringPref(String key, String defaultValue) {	
		IPreferencesService service = Platform.getPreferencesService();
		String val = service.getString(Preferences.class.getPackage().getName(), key, defaultValue, null);
		getLogger().debug(Preferences.class.getName()+key+" = "+val);
		return val;
	}
}
