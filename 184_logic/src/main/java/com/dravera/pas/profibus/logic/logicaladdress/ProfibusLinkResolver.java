/*
 * Decides whether a link's module part names a given module by comparing the part's instance with
 * the module's SLID.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profibus.model.ProfibusModule;

/**
 * Relates the parts of PROFIBUS sub-domain links to the modules of a configuration.
 */
public class ProfibusLinkResolver {

	private ProfibusLinkResolver() {
	}

	/**
	 * Whether the module part of a link names the module: its instance is the module's SLID.
	 */
	public static boolean isLinkAssociatedToModule(Link moduleLink, ProfibusModule module) {
		// A null link or a module without SLID gives false; a null module is not allowed, since
		// its SLID is read first.
		return moduleLink != null && module.getSlid() != null && module.getSlid().equals(moduleLink.getInstance());
	}
}
