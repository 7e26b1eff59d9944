/*
 * Picks the module and submodule parts out of a link's element array by fixed position, returning
 * null when the array is too short.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * The parts of a PROFIBUS sub-domain link of a device: the sub-domain, the module (tier one) and,
 * in an F-module, the submodule (tier two); each module part names the module by its SLID.
 */
public class ProfibusLogicalAddressHelper {

	public static final int DOMAIN_POSITION = 0;
	public static final int TIER_ONE_MODULE_POSITION = 1;
	public static final int TIER_TWO_MODULE_POSITION = 2;

	private ProfibusLogicalAddressHelper() {
	}

	/**
	 * The module part of the link's elements, or null when the link names no module.
	 */
	public static Link getTierOneModule(Link[] elements) {
		// A two-element link, domain then module, gives its module here; the array itself must not
		// be null.
		return elements.length > TIER_ONE_MODULE_POSITION ? elements[TIER_ONE_MODULE_POSITION] : null;
	}

	/**
	 * The submodule part of the link's elements, or null when the link names no submodule.
	 */
	public static Link getTierTwoModule(Link[] elements) {
		// That same two-element link yields null here, since position 2 needs at least three
		// elements.
		return elements.length > TIER_TWO_MODULE_POSITION ? elements[TIER_TWO_MODULE_POSITION] : null;
	}
}
