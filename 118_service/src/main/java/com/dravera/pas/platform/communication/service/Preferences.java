/*
 * Reads typed settings from the Eclipse preferences service, using this class's package name as
 * the qualifier and a fixed default for each key. Each public accessor names one key and its
 * default, and the private helpers fetch the value and log it at debug level. Every call queries
 * the service again, so nothing is cached in this class.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public class Preferences {

	public static boolean initOnPasStart()
	{
		// Defaults to true when the key is not set.
		return getBoolPref("initOnPasStart",true);
	}

	public static boolean uninitOnPasExit()
	{
		// Defaults to false, whereas killOnPasExit defaults to true.
		return getBoolPref("uninitOnPasExit",false);
	}

	public static boolean killOnPasExit()
	{
		return getBoolPref("killOnPasExit",true);
	}
	
	public static String pilzRtDir()
	{
		// The stored value goes through the core Preferences.inInstallFolder; when the key is
		// missing it is given null.
		return com.dravera.pas.platform.core.Preferences.inInstallFolder(getStringPref("pilzRtDir",null));
	}

	public static boolean useEnvForlocalDeviceName()
	{
		return getBoolPref("useEnvForlocalDeviceName",false);
	}
	
	/**
	 * EventForwarder passes 0 here to size its thread stack.
	 */
	public static Long getThreadStackSize(Long defaultStackSize)
	{
		return getLongPref("threadStackSize",defaultStackSize);
	}

	public static Long getTooladapterTimeout(Long defaultTimeout)
	{
		return getLongPref("tooladapterTimeout",defaultTimeout);
	}

	
	// *************************************
	private static Logger logger = null;

	/**
	 * The logger is created on the first call and reused after that.
	 */
	private static Logger getLogger()
	{
		if (null == logger)
		{
			logger = PlatformCorePlugin.getLogger(Preferences.class);
		}		
		return logger;
	}
	
	private static boolean getBoolPref(String key,boolean defaultValue)
	{
		IPreferencesService service = Platform.getPreferencesService();		
		// Passing null as the scope contexts makes the service use its default lookup order.
		boolean val = service.getBoolean(Preferences.class.getPackage().getName(), key, defaultValue, null);
		getLogger().debug(key + " = " + val);
		return val;
	}
	
	private static String getStringPref(String key,String defaultValue)
	{
		IPreferencesService service = Platform.getPreferencesService();		
		String val = service.getString(Preferences.class.getPackage().getName(), key, defaultValue, null);
		getLogger().debug(key + " = " + val);
		return val;
	}

	private static Long getLongPref(String key,Long defaultValue)
	{
		IPreferencesService service = Platform.getPreferencesService();		
		// defaultValue must not be null, because the service takes a primitive long and the value
		// is unboxed.
		Long val = service.getLong(Preferences.class.getPackage().getName(), key, defaultValue, null);
		getLogger().debug(key + " = " + val);
		return val;
	}
}
