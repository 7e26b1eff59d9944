/*
 * Runs the PROFINET UI plug-in's lifecycle. Start makes the instance reachable through getDefault
 * and registers one module index provider with the SLID to index cache under its own capability;
 * stop clears the instance again. Images are loaded from the plug-in's files on first request and
 * then served from the registry.
 */
package com.dravera.pas.profinet.ui;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.profinet.mapping.providers.ProfinetModuleIndexProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator of the PROFINET editor and mapping; it holds the images of the mapping trees and registers
 * the PROFINET modules' index provider with the SLID to index cache.
 * The shared instance is only available between start and stop.
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.profinet.ui"; //$NON-NLS-1$

	// The plug-in instance
	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the superclass start has completed, so getDefault returns the instance
		// once the plug-in is started.
		plugin = this;
		ProfinetModuleIndexProvider indexProvider = new ProfinetModuleIndexProvider();
		// Registered on each start; from then on the cache can have PROFINET module entries
		// rebuilt through this provider.
		SLIDToIndexCache.getInstance().registerProvider(indexProvider.getCapability(), indexProvider);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so callers get null rather than a stopping plug-in.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Returns the image of the plug-in relative path from the plug-in's image registry, which owns
	 * it; null when there is no such image.
	 */
	public Image getImageFromRegistry(String path) {
		Image image = getImageRegistry().get(path);
		// On a miss the descriptor is stored in the JFace registry, which creates the image from
		// it on the following get; a path without a descriptor stays a miss and null is returned.
		if (image == null && getImageDescriptor(path) != null) {
			getImageRegistry().put(path, getImageDescriptor(path));
			image = getImageRegistry().get(path);
		}
		return image;
	}
}
