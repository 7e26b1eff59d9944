/*
 * Keeps the running plugin in a static field between start and stop. It also reads two boolean
 * system properties, looked up again on every call, so a change at run time shows on the next
 * query.
 */
package com.dravera.pas.hal.activator;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the HAL. It also tells which kind of build the checks run for: the first
 * product step (property <code>com.dravera.pas.hal.step1</code>), and a build of the compiler
 * services (property <code>com.dravera.pas.hal.csBuild</code>); both are off unless the property
 * is set to true at the program's start.
 */
public class Activator extends Plugin {

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set after super.start and cleared before super.stop, so getDefault returns the instance
		// only while the plugin is running.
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
	 * True when the checks run for the first product step, which supports less of the language.
	 */
	public static boolean isStep1() {
		// Boolean.getBoolean is true only when the property holds "true", in any case. A missing
		// property or any other value gives false.
		return Boolean.getBoolean("com.dravera.pas.hal.step1");
	}

	/**
	 * True when the program is a build of the compiler services.
	 */
	public static boolean isCSBuild() {
		return Boolean.getBoolean("com.dravera.pas.hal.csBuild");
	}
}
