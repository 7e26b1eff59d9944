/*
 * Hands out one shared instance, created lazily on the first getInstance call. Through it, import
 * code sends messages to the plugin's library-import logger, while getLogger returns a separate
 * class logger held in a static field.
 */
package com.dravera.pas.platform.library.importtool;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Singleton logger for library import messages.
 */
public class LibraryImportLogger {
	private static Logger _logger = Logger.getLogger(LibraryImportLogger.class);
	private static LibraryImportLogger _instance = null;
	
	private LibraryImportLogger() {
		
	}
	
	public static LibraryImportLogger getInstance() {
		if (_instance == null) {
			_instance = new LibraryImportLogger();
		}
		return _instance;
	}
	
	public Logger getLogger() {
		return _logger;
	}
	
	public void logMessage(String message) {
		PlatformCorePlugin.getLibImportLogger().log(Level.toLevel("LIB_IMPORT"),message);
	}
	
}
