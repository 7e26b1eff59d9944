package com.dravera.pas.network.gui.pasconnectinterface.utils;

import com.dravera.pas.network.gui.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Utilities class to allow easy access to required images.
 * 
 */
public class PasconnectInterfaceImageUtils {
	private static final String PASCONNECT_INTERFACE_KEY = "Pasconnect_Interface"; //$NON-NLS-1$

	private static final String PASCONNECT_INTERFACE_IMAGE_PATH = "icons/pasconnectinterface_16.png"; //$NON-NLS-1$

	private static final String INACTIVE_EDITOR_KEY = "Inactive_Editor"; //$NON-NLS-1$

	private static final String INACTIVE_EDITOR_IMAGE_PATH = "icons/zzz.gif"; //$NON-NLS-1$

	private static final String EXPANDALL_KEY = "Expand_All"; //$NON-NLS-1$

	private static final String EXPANDALL_IMAGE_PATH = "icons/expandall.gif"; //$NON-NLS-1$

	private static final String COLLAPSEALL_KEY = "Collapse_All"; //$NON-NLS-1$

	private static final String COLLAPSEALL_IMAGE_PATH = "icons/collapseall.gif"; //$NON-NLS-1$

	/**
	 * Gets the required PasConnectInterfaceEditor Image from image registry(if
	 * not present, registers and then returns)
	 * 
	 * @param imageKey
	 * @param imageResourcePath
	 * @return
	 */
	public static Image getImage(String imageKey, String imageResourcePath) {
		// The plugin image registry caches images by key, so each image is created only once and
		// shared by all callers.
		Image image = Activator.getDefault().getImageRegistry().get(imageKey);
		if (image == null) {
			ImageDescriptor desc = Activator.getImageDescriptor(imageResourcePath);
			// A path that resolves to no descriptor falls back to the missing-image descriptor, so
			// callers never get null.
			if (desc == null) {
				desc = ImageDescriptor.getMissingImageDescriptor();
			}
			image = desc.createImage();
			// The registry takes ownership of the created image; callers must not dispose what
			// this method returns.
			Activator.getDefault().getImageRegistry().put(imageKey, image);
		}
		return image;

	}

	/**
	 * Gets the Pasconnect Interface editor image
	 * 
	 * @return
	 */
	public static Image getPasconnectInterfaceImage() {
		return getImage(PASCONNECT_INTERFACE_KEY, PASCONNECT_INTERFACE_IMAGE_PATH);
	}

	/**
	 * Gets the Pasconnect Interface inactive editor image
	 * 
	 * @return
	 */
	public static Image getInactiveEditorImage() {
		return getImage(INACTIVE_EDITOR_KEY, INACTIVE_EDITOR_IMAGE_PATH);
	}

	/**
	 * Gets the image for Collapse All in variable tree
	 * 
	 * @return
	 */
	public static Image getCollapseAllImage() {
		return getImage(COLLAPSEALL_KEY, COLLAPSEALL_IMAGE_PATH);
	}

	/**
	 * Gets the image for Expand All in variable tree
	 * 
	 * @return
	 */
	public static Image getExpandAllImage() {
		return getImage(EXPANDALL_KEY, EXPANDALL_IMAGE_PATH);
	}

	/**
	 * Gets the Pasconnect Interface editor image
	 * 
	 * @return
	 */
	public static ImageDescriptor getPasconnectInterfaceImageDescriptor() {
		// Unlike the other getters this returns a descriptor straight from the plugin, with no
		// registry caching and no missing-image fallback.
		return Activator.getImageDescriptor(PASCONNECT_INTERFACE_IMAGE_PATH);

	}

}
