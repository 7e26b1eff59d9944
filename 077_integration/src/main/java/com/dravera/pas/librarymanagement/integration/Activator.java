/*
 * Gives the library API commands a logger from the platform core plug-in, keyed by this class; the
 * private constructor keeps it from being instantiated.
 */
package com.dravera.pas.librarymanagement.integration;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;

/**
 * Hands out the logger of the library API commands.
 */
public final class Activator {

	private Activator() {
	}

	/**
	 * The logger of the library API commands.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(Activator.class);
	}
}
