/*
 * Creates the shared log4j logger on the first getLogger call and returns that same instance
 * afterwards.
 */
package com.dravera.pas.iec1131.integration.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;

/**
 * Hands out the logger of the IEC 61131 API commands.
 */
public class Activator {

	private static Logger logger = null;

	/**
	 * The logger of the IEC 61131 API commands.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
