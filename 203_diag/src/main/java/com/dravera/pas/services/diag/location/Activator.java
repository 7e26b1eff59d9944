/*
 * Keeps the running plug-in instance in a static field between start and stop, and hands out one
 * logger. The logger is fetched from the platform core plug-in, keyed by this class, on the first
 * getLogger call and then cached for every later caller.
 */
package com.dravera.pas.services.diag.location;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the location service; it hands out the service's logger.
 */
public class Activator extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.services.diag.location"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	private static Logger logger = null;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the superclass has started, so getDefault returns null before start and
		// after stop.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault already returns null while shutdown
		// runs.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Returns the logger of this plugin.
	 * @return The logger.
	 */
	public static Logger getLogger() {
		// Only the first call asks the platform core plug-in; stop does not clear the cached
		// logger.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
