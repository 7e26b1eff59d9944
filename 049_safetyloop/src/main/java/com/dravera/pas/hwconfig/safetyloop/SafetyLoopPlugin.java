/*
 * Activator that keeps the running bundle instance in a static field from start until stop, so
 * getDefault returns null before start and after stop. The logger is fetched from the platform
 * core under PLUGIN_ID on first request and reused after that.
 */
package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the hardware configuration's safety loop bundle.
 */
public class SafetyLoopPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.hwconfig.safetyloop"; //$NON-NLS-1$

	private static SafetyLoopPlugin plugin;

	private Logger _log = null;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static SafetyLoopPlugin getDefault() {
		return plugin;
	}

	public Logger getLogger() {
		if (_log == null) {
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}
}
