/*
 * Eclipse UI plugin activator for the IEC 1131 mapping UI. It keeps the running instance in a
 * static field between start and stop so that getDefault can return it. It takes a logger from the
 * platform core plugin and registers two tree icons under the string keys APPLICATIONS_ICON and
 * MULTI_ICON.
 */
package com.dravera.pas.iec1131.mapping.ui;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin 
{
	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.mapping.ui";
	private static Activator plugin;
	
	public final static String APPLICATIONS_ICON="images.shared.application.gif";	
	public final static String MULTI_ICON="images.shared.multi.gif";
	
	private Logger _log = null;
	
	public Activator() 
	{
		_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
	}
	
	public Logger getLogger()
	{
		// The constructor already sets the logger, so this check only fills the field lazily while
		// it is still null.
		if (_log == null)
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		return _log; 		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception 
	{
		super.start(context);
		// The instance is published only after super.start succeeds and cleared before super.stop,
		// so getDefault returns null outside the started lifetime.
		plugin = this;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception 
	{
		plugin = null;
		super.stop(context);
	}
	
	/**
	 * Returns the shared instance.
	 */
	public static Activator getDefault()
	{
		return plugin;
	}
	
	/**
	 * Define the new icons for tree view items
	 */
	protected void initializeImageRegistry(ImageRegistry reg) 
	{
	    // Icon paths are resolved inside this plugin's bundle; callers fetch the images by the key
	    // constants, not by path.
	    reg.put(APPLICATIONS_ICON, imageDescriptorFromPlugin(PLUGIN_ID, "icons/application.gif"));
	    reg.put(MULTI_ICON, imageDescriptorFromPlugin(PLUGIN_ID, "icons/multi.gif"));
	}
	
}
