/*
 * Looks up the editor's images by name, first as /icons/NAME.png and then as /icons/NAME.gif, on
 * this class's resource path, falling back to the blank image. Descriptors are created fresh on
 * every call. Images come from one ImageRegistry, created lazily on the default display at the
 * first getImage call, so each image is made once and then shared.
 */
package com.dravera.pas.hwconfig.diagram.internal.utils;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The images of the hardware configuration editor (modules, base modules, actions), by name: the
 * file icons/NAME.png or icons/NAME.gif of this plug-in; a name without a file gets the blank
 * image.
 */
public final class HwconfigImageUtils {

	private static final String BLANK = "blank"; //$NON-NLS-1$

	private static final HwconfigImageUtils INSTANCE = new HwconfigImageUtils();

	private ImageRegistry imageRegistry;

	private HwconfigImageUtils() {
	}

	public static HwconfigImageUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the descriptor of the named image, or that of the blank image
	 */
	public ImageDescriptor getImageDescriptor(String name) {
		URL url = findImage(name);
		if (url == null) {
			url = findImage(BLANK);
		}
		return ImageDescriptor.createFromURL(url);
	}

	/**
	 * @return the named image (shared, not to be disposed), or the blank image
	 */
	public synchronized Image getImage(String name) {
		// Every name without a file maps to the BLANK registry key, so all of them reuse one blank
		// image.
		String key = findImage(name) == null ? BLANK : name;
		if (imageRegistry == null) {
			imageRegistry = new ImageRegistry(Display.getDefault());
		}
		Image image = imageRegistry.get(key);
		if (image == null) {
			imageRegistry.put(key, getImageDescriptor(key));
			image = imageRegistry.get(key);
		}
		return image;
	}

	private static URL findImage(String name) {
		// Null or empty names count as missing, which sends callers to the blank image.
		if (name == null || name.isEmpty()) {
			return null;
		}
		URL url = HwconfigImageUtils.class.getResource("/icons/" + name + ".png"); //$NON-NLS-1$ //$NON-NLS-2$
		if (url == null) {
			url = HwconfigImageUtils.class.getResource("/icons/" + name + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return url;
	}
}
