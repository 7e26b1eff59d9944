/*
 * Keeps the plug-in's running instance in a static field from start to stop and hands out a logger
 * created on first use. getDefault returns null before start and after stop.
 */
package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.platform.interaspect.services"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	/**
	 * Created on the first getLogger call and reused afterwards.
	 */
	private static Logger logger = null;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the superclass start succeeded.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault no longer returns a stopping plug-in.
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
		// The logger is obtained from PlatformCorePlugin for this class on the first call only.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}

}
