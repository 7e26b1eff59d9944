/*
 * start stores the instance and stop clears it, so getDefault is non-null only between the two.
 * getLogger creates its logger from the platform core plugin on first use and keeps it in a static
 * field. The logger does not depend on start or stop, so it is available even when the bundle has
 * not started.
 */
package com.dravera.pas.profibus.automap.integration;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the PROFIBUS automap API command; it also hands out its logger.
 */
public class Activator extends Plugin {

	/** The plug-in ID */
	public static final String PLUGIN_ID = "com.dravera.pas.profibus.automap.integration";

	/** The shared instance */
	private static Activator plugin;

	/**
	 * Created lazily by getLogger and never reset, not even by stop.
	 */
	private static Logger logger = null;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Stored only after super.start has returned without throwing.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null while the bundle shuts down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance, or null outside the running platform.
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * The logger of the PROFIBUS automap API command.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
