package com.dravera.pas.platform.library.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;

/**
 * Library GUI Plugin
 */
public class LibraryGuiActivator extends Plugin  
{

	
	/** Library GUI plugin ID */
	public static final String PLUGIN_ID = "com.dravera.pas.platform.library.gui";

	/** Reference to itself */
	private static LibraryGuiActivator plugin;


	/**
	 * Constructor
	 */
	public LibraryGuiActivator()
	{
		// The instance created by the platform replaces the static reference, so the most recently
		// constructed activator is the one held.
		plugin = this;
	}

	/**
	 * Get the Logger for the application
	 * @return Logger for the library gui
	 */
	public static Logger getLogger()
	{
		// Loggers are looked up by the plugin ID, so every caller of this method shares one
		// logger.
		return PlatformCorePlugin.getLoggerNamed(PLUGIN_ID);
	}

}
