/*
 * Keeps a static reference to the running bundle activator. It is set after the superclass start
 * and cleared before the superclass stop.
 */
package com.dravera.pas.network.online.taskinfo;

import org.osgi.framework.BundleContext;

/**
 * The activator of the online task information plug-in. It is the bundle's activator, so it is
 * also the shared instance of {@link com.dravera.pas.network.online.Activator} of the bundle.
 */
public class Activator extends com.dravera.pas.network.online.Activator {

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start returns, so getDefault stays null if the superclass start
		// throws.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault no longer returns a stopping plug-in.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the shared instance, null before start and after stop
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
