/*
 * Acts as the plug-in activator of the firmware bundle. start publishes the instance in a static
 * field that getDefault returns, and stop clears it, so getDefault returns the instance only
 * between the two calls. The logger is fetched from the platform core plug-in on first use and
 * kept from then on.
 */
package com.dravera.pas.network.firmware;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle and supplies the plug-in logger.
 */
public class Activator extends AbstractUIPlugin
{
	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.network.firmware";

	// The shared instance
	private static Activator plugin;

	/**
	 * Filled on the first getLogger call and reused afterwards.
	 */
	private Logger _log = null;

	public Logger getLogger()
	{
		if (_log == null)
		{
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// Set after super.start, so getDefault never returns an instance whose superclass start
		// has not finished.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception
	{
		// Cleared before super.stop, so callers get null rather than a plug-in that is part way
		// through stopping.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance, null before start and after stop
	 */
	public static Activator getDefault()
	{
		return plugin;
	}
}
