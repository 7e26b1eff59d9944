/*
 * Serves as the activator of the diagram runtime bundle. It keeps a static reference to the
 * running instance between construction and stop, and it exposes the bundle id.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.internal;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the diagram runtime: its id names the statuses and log entries of the
 * diagram classes.
 */
public class DiagramUIPlugin extends AbstractUIPlugin {

	/** The plug-in ID */
	public static final String PLUGIN_ID = "com.dravera.pas.platform.gmf.runtime"; //$NON-NLS-1$

	/** The shared instance */
	private static DiagramUIPlugin plugin;

	public DiagramUIPlugin() {
		// The framework constructs the activator, and this sets the shared instance before start
		// is called.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Clears the instance before the superclass stops. From then on, getInstance returns null.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the shared instance, or null when the plug-in is not started
	 */
	public static DiagramUIPlugin getInstance() {
		return plugin;
	}

	/**
	 * @return the id of this plug-in
	 */
	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
