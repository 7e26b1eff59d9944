/*
 * Holds the running plug-in instance between start and stop and hands out one logger, created on
 * first request through PlatformCorePlugin.
 */
package com.dravera.pas.platform.uai.integration;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the UAI commands of the PAS API (run a UAI command, export and browse the UAI
 * data of the devices).
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.platform.uai.integration"; //$NON-NLS-1$

	private static Activator plugin;

	private static Logger logger = null;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is published only after the base start succeeds, and stop clears it before
		// the base stop, so getDefault is null outside that span.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the started plug-in, or null
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * @return the logger of the UAI logic
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
