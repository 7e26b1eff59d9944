/*
 * OSGi activator that keeps the running instance in a static field between start and stop so
 * getDefault can return it. It also gives the failsafe code a log4j logger obtained from the
 * platform core.
 */
package com.dravera.pas.hwconfig.fs.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the failsafe pages of the hardware configuration editor (inputs, outputs,
 * equipment IDs); it also hands out their logger.
 */
public class FailsafePluginActivator extends AbstractUIPlugin {

	private static FailsafePluginActivator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The field is cleared before the superclass stops, so getDefault returns null during and
		// after shutdown.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance, or null outside the running platform.
	 */
	public static FailsafePluginActivator getDefault() {
		return plugin;
	}

	/**
	 * The logger of the failsafe pages.
	 */
	public Logger getLogger() {
		return PlatformCorePlugin.getLogger(FailsafePluginActivator.class);
	}
}
