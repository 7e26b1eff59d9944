/*
 * The bundle activator. start and stop keep the static plugin reference that getDefault returns,
 * and getLogger hands out a logger from the platform core.
 */
package com.dravera.pas.diag.passerver;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the diagnostic API commands.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.diag.passerver"; //$NON-NLS-1$

	private static Activator plugin;

	private static Logger logger;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null while the bundle shuts down.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static Logger getLogger() {
		// Made on the first call and reused afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
}
