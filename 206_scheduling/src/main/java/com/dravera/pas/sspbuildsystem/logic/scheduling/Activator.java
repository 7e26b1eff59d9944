package com.dravera.pas.sspbuildsystem.logic.scheduling;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.sspbuildsystem.logic.scheduling"; //$NON-NLS-1$

	// The shared instance
	private static Activator instance;

	// Log4j logger
	private static Logger logger = null;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The shared instance is published only after the superclass has started, so getDefault
		// returns null until start completes.
		super.start(context);
		instance = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops so callers stop seeing an instance that is shutting
		// down.
		instance = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return instance;
	}

	/**
	 * Returns an instance of the logger.
	 * 
	 * @return logger
	 */
	public static Logger getLogger() {
		// Lazily created and not synchronized; concurrent first calls may each fetch a logger, and
		// the last assignment wins.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return (logger);
	}

}
