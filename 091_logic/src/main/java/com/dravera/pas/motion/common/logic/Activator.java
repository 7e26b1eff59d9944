package com.dravera.pas.motion.common.logic;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin
{

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.motion.common.logic";

	// The shared instance
	private static Activator instance;

	// The bundle context
	private static BundleContext context;

	/**
	 * Null before start has run and again after stop; callers must not cache it across a restart.
	 */
	public static BundleContext getContext()
	{
		return context;
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault()
	{
		return instance;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(final BundleContext bundleContext) throws Exception
	{
		super.start(bundleContext);
		// Set after super.start so the static context and instance are published only once the
		// plug-in base has started.
		Activator.context = bundleContext;
		instance = this;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(final BundleContext bundleContext) throws Exception
	{
		super.stop(bundleContext);
		// Cleared after super.stop, so getDefault and getContext return null once the bundle has
		// stopped.
		instance = null;
		Activator.context = null;
	}

}
