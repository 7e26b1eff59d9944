/*
 * Gives fixed positions in the element array of a split PROFINET link. Its getters check the array
 * length and return null when a link is too short to hold that part, instead of throwing.
 */
package com.dravera.pas.profinet.model.model.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * The parts of a PROFINET sub-domain link of a device: the sub-domain, then the module (its SLID
 * as instance, its module type as type), the module's data point, then for an array element the
 * element's index.
 */
public class ProfinetLogicalAddressHelper {

	public static final int DOMAIN_POSITION = 0;
	public static final int MODULE_POSITION = 1;
	/**
	 * Position 2 holds the data point and has no constant here. The element index follows it, so
	 * only links of four or more parts name an array element.
	 */
	public static final int ELEMENT_POSITION = 3;

	private ProfinetLogicalAddressHelper() {
	}

	/**
	 * The module part of the link's elements, or null when the link names no module.
	 */
	public static Link getModule(Link[] elements) {
		// A link holding only the sub-domain has length 1, which is not greater than
		// MODULE_POSITION, so the result is null.
		return elements.length > MODULE_POSITION ? elements[MODULE_POSITION] : null;
	}

	/**
	 * The array element part of the link's elements, or null when the link names none.
	 */
	public static Link getElement(Link[] elements) {
		return elements.length > ELEMENT_POSITION ? elements[ELEMENT_POSITION] : null;
	}
}
