/*
 * Handles the plug-in lifecycle and the shared resources of the diagnostic aspect editor. start
 * publishes the static instance and stop clears it, a logger is created on first use, and images
 * are served from the plug-in's image registry. getDefault, and therefore getImage, only work
 * between start and stop, which is why the tree label provider checks getDefault for null first.
 */
package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the diagnostic aspect editor.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.diag.ui.aspect"; //$NON-NLS-1$

	/**
	 * Set in start and cleared in stop, so it is null before the bundle starts and after it stops.
	 */
	private static Activator plugin;

	private static Logger logger;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Gets an image of this plug-in from its image registry, registering it under the key first.
	 */
	public static Image getImage(String imageKey, String imageResourcePath) {
		Image image = getDefault().getImageRegistry().get(imageKey);
		if (image == null) {
			ImageDescriptor desc = getImageDescriptor(imageResourcePath);
			if (desc == null) {
				desc = ImageDescriptor.getMissingImageDescriptor();
			}
			// The registry keeps the descriptor and creates the image on the following get. A path
			// with no resource falls back to the missing-image descriptor, so the key is always
			// registered and later calls return the same image. The registry owns the image, so
			// callers must not dispose it.
			getDefault().getImageRegistry().put(imageKey, desc);
			image = getDefault().getImageRegistry().get(imageKey);
		}
		return image;
	}
}
