// Stand-in for org.eclipse.wb.swt.ResourceManager (the plug-in image helper that WindowBuilder
// generates into projects), which Maven Central does not serve. It reads an image from a file of a
// plug-in, keeps it for the program's life and disposes all it made on dispose().
package org.eclipse.wb.swt;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class ResourceManager extends SWTResourceManager {

	private static final Map<String, Image> IMAGES = new HashMap<String, Image>();

	/**
	 * @return the image of the file at the path in the plug-in, or null when there is none
	 */
	public static synchronized Image getPluginImage(String symbolicName, String path) {
		String key = symbolicName + '|' + path;
		Image image = IMAGES.get(key);
		if (image == null || image.isDisposed()) {
			ImageDescriptor descriptor = getPluginImageDescriptor(symbolicName, path);
			image = descriptor == null ? null : descriptor.createImage(false);
			if (image != null) {
				IMAGES.put(key, image);
			}
		}
		return image;
	}

	/**
	 * @return the descriptor of the image file at the path in the plug-in, or null when there is
	 *         none
	 */
	public static ImageDescriptor getPluginImageDescriptor(String symbolicName, String path) {
		Bundle bundle = Platform.getBundle(symbolicName);
		URL url = bundle == null ? null : bundle.getEntry(path);
		return url == null ? null : ImageDescriptor.createFromURL(url);
	}

	/**
	 * Disposes the images made here.
	 */
	public static synchronized void dispose() {
		for (Image image : IMAGES.values()) {
			image.dispose();
		}
		IMAGES.clear();
	}
}
