/*
 * UI bundle activator that keeps a static handle to its instance and loads images from its own
 * bundle. While the bundle is active, it keeps one NetworkProjectStateNotifier registered with
 * PasNotifier for the listed event ids, adding it at start and removing it at stop.
 */
package com.dravera.pas.network.gui;

import com.dravera.pas.network.gui.handlers.NetworkProjectStateNotifier;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the network GUI: its images and its plugin.properties texts; it registers the network
 * project state notifier (the network markers follow project activation, PASconnect, upload/download/backup and
 * compatibility changes).
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.network.gui"; //$NON-NLS-1$

	/**
	 * The same array is passed to both addListener and removeListener, so an event id added here
	 * is also removed at stop.
	 */
	private static final String[] PROJECT_STATE_EVENTS = { "com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.pasevent.uploaddownloadbackupevent", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.compatibility_change", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.cleanupitemswitherrors" }; //$NON-NLS-1$

	private static Activator plugin;

	/**
	 * There is one notifier per activator instance, and removal needs this same object that was
	 * registered.
	 */
	private final NetworkProjectStateNotifier projectStateNotifier = new NetworkProjectStateNotifier();

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// Registration comes after the handle is set, so a notification arriving right away finds
		// getDefault non-null.
		PasNotifier.getInstance().addListener(projectStateNotifier, PROJECT_STATE_EVENTS);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The listener is removed before the handle is cleared and before the superclass stops.
		PasNotifier.getInstance().removeListener(projectStateNotifier, PROJECT_STATE_EVENTS);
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
	 * The image of the given path in this bundle.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// The path is resolved inside this bundle; imageDescriptorFromPlugin returns null when no
		// image is found there.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
