/*
 * Static access to loggers that delegates every call to PlatformCorePlugin.getLogger.
 */
package com.dravera.pas.platform.communication.service.log;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;

/**
 * Gives the communication classes their loggers, configured as those of the platform core.
 */
public class LogMan {

	/**
	 * The class has only static methods, so no instances are made.
	 */
	private LogMan() {
	}

	public static Logger getLogger(Class<?> clazz) {
		return PlatformCorePlugin.getLogger(clazz);
	}
}
