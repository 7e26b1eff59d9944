/*
 * Reads the module element of a hardware configuration link, using the same position constant as
 * HwconfigGetLinkForIMInterface so that the layout is defined in one place.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Reading the parts of a hardware configuration link (see {@link HwconfigGetLinkForIMInterface}).
 */
public final class HwconfigLogicalAddressHelper {

	private HwconfigLogicalAddressHelper() {
	}

	/**
	 * @param elements the elements of the device's hardware configuration sub-domain link
	 * @return the element naming the module (its instance is the module's SLID), or null
	 */
	public static Link getModule(Link[] elements) {
		// A null array, or one with fewer than two elements, gives null instead of an index error.
		return elements != null && elements.length > HwconfigGetLinkForIMInterface.MODULE_POSITION
				? elements[HwconfigGetLinkForIMInterface.MODULE_POSITION] : null;
	}
}
