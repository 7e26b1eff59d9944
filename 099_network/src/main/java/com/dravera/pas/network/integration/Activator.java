/*
 * Bundle activator that keeps a static handle to its running instance between start and stop, and
 * hands out a logger for the network code.
 */
package com.dravera.pas.network.integration;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the network API commands; it also hands out its logger.
 */
public class Activator extends Plugin {

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The handle is published only after the superclass start succeeds, and it is cleared at
		// stop before the superclass stops.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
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
	 * The logger of the network logic.
	 */
	public static Logger getLogger() {
		// Does not read the plugin field, so logging works even when getDefault returns null.
		return PlatformCorePlugin.getLogger(Activator.class);
	}
}
