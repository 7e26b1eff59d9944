/*
 * Keeps a static reference to the running plug-in so that other code can reach it through
 * getDefault. The reference is set when the framework starts the bundle and cleared when it stops
 * it.
 */
package com.dravera.pas.platform.cost.logic;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin
{

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.platform.cost.logic";

	// The shared instance
	private static Activator plugin;

	/**
	 * Returns the shared instance; null before the bundle has started and after it has stopped.
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault()
	{
		return plugin;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(final BundleContext context) throws Exception
	{
		super.start(context);
		// Set only after the base start has finished, so getDefault never hands out a plug-in that
		// is only half started.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(final BundleContext context) throws Exception
	{
		// Cleared before the base stop runs, so no caller gets the plug-in while it shuts down.
		plugin = null;
		super.stop(context);
	}

}
