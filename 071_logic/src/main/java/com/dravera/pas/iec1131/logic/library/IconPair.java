/*
 * An unchanging pair of ImageDescriptors fixed at construction; the constructor does not check
 * either one for null.
 */
package com.dravera.pas.iec1131.logic.library;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The small and the large icon of a library element (tree and palette).
 */
public class IconPair {

	private final ImageDescriptor _smallIcon;

	private final ImageDescriptor _largeIcon;

	public IconPair(ImageDescriptor smallIcon, ImageDescriptor largeIcon) {
		_smallIcon = smallIcon;
		_largeIcon = largeIcon;
	}

	public ImageDescriptor getSmallIcon() {
		return _smallIcon;
	}

	public ImageDescriptor getLargeIcon() {
		return _largeIcon;
	}
}
