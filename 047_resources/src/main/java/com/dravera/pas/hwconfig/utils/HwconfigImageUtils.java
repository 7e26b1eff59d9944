/*
 * Resolves image descriptors by bundle symbolic name and bundle-relative path.
 */
package com.dravera.pas.hwconfig.utils;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Finds the images of the hardware configuration in the bundles that ship them.
 */
public class HwconfigImageUtils {

	/**
	 * No instances; the class has only a static method.
	 */
	private HwconfigImageUtils() {
	}

	/**
	 * @param pluginId the symbolic name of the bundle holding the image
	 * @param path the bundle-relative path of the image
	 * @return the descriptor of the image, or null if the bundle or the image is not there
	 */
	public static ImageDescriptor getBundledImageDescriptor(String pluginId, String path) {
		// The bundle is found by its symbolic name, so a wrong id gives null as a missing file
		// does.
		return AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, path);
	}
}
