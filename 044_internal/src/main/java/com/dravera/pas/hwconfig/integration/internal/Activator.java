/*
 * Keeps the plug-in's single instance in a static field that the constructor and start set and
 * stop clears, and hands out a logger fetched lazily from the platform core. Because getDefault
 * makes an instance when none is set, callers always get one, even after stop or outside a running
 * framework.
 */
package com.dravera.pas.hwconfig.integration.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the hardware configuration's PAS API commands: its shared instance and logger.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.hwconfig.integration.internal"; //$NON-NLS-1$

	private static Activator plugin;

	/**
	 * Fetched on the first getLogger call and reused afterwards.
	 */
	private Logger _log;

	public Activator() {
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the framework stops the bundle; a later getDefault then makes a new
		// instance that was never started.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the shared instance; outside a running platform one made on first use
	 */
	public static Activator getDefault() {
		if (plugin == null) {
			plugin = new Activator();
		}
		return plugin;
	}

	public Logger getLogger() {
		if (_log == null) {
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}
}
