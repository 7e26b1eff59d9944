/*
 * Stateless singleton that maps a switch type number to an image path relative to the plug-in.
 * Callers obtain it through instance() and ask for a path per switch type.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.utils;

/**
 * The image paths (in this plug-in) of the sensor blocks' switch types, for the switch type
 * choice of the properties view: "icons/switches/switch_&lt;n&gt;.gif" for switch type n.
 */
public final class PMultiBlockImages {

	private static final PMultiBlockImages INSTANCE = new PMultiBlockImages();

	private PMultiBlockImages() {
	}

	public static PMultiBlockImages instance() {
		return INSTANCE;
	}

	/** @return the image of the switch type drawn on the block's background, null for none (0 or less) */
	public String getImageFBSwitch_Bck(byte switchType) {
		if (switchType <= 0) {
			return null;
		}
		// Switch type 3 gives "icons/switches/switch_3.gif". A negative byte never reaches here
		// because of the check above.
		return "icons/switches/switch_" + switchType + ".gif"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
