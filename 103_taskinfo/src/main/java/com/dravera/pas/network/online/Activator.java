/*
 * Eclipse UI plug-in activator that keeps the running instance in a static field between start and
 * stop. It serves images from the plug-in's image registry, loading each path once and reusing it
 * afterwards.
 */
package com.dravera.pas.network.online;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the network online plug-in: controls its life cycle and holds its images.
 */
public class Activator extends AbstractUIPlugin {

	/** The plug-in ID. */
	public static final String PLUGIN_ID = "com.dravera.pas.network.online.taskinfo"; //$NON-NLS-1$

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the base start succeeds, so getDefault never hands out a half-started
		// plug-in.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the base stop, so callers stop getting the instance while it shuts down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the shared instance, null before start and after stop
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * @param pathAroundBundle path of the image in this plug-in, e.g. "/icons/sync.gif"
	 * @return the image from the image registry, registered on first use
	 */
	public Image getBundledImage(String pathAroundBundle) {
		Image image = getImageRegistry().get(pathAroundBundle);
		if (image == null) {
			// Registers a descriptor under the path; the registry creates the image on the next
			// get and disposes of it itself, so callers must not dispose it.
			getImageRegistry().put(pathAroundBundle, imageDescriptorFromPlugin(PLUGIN_ID, pathAroundBundle));
			image = getImageRegistry().get(pathAroundBundle);
		}
		return image;
	}
}
