/*
 * Two static helpers for PROFINET links. One tells whether a link's module part names a given
 * module by comparing its instance with the module's SLID. The other turns a PROFINET variable
 * into the text of its link, or null.
 */
package com.dravera.pas.profinet.model.model.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Relates PROFINET sub-domain links to the modules and variables of a configuration.
 */
public class ProfinetLinkResolver {

	private ProfinetLinkResolver() {
	}

	/**
	 * Whether the module part of a link names the module: its instance is the module's SLID.
	 */
	public static boolean isLinkAssociatedToModule(Link moduleLink, String slid) {
		// Both sides are checked for null first, so a missing link or SLID gives false instead of
		// an exception. The match is exact string equality.
		return moduleLink != null && slid != null && slid.equals(moduleLink.getInstance());
	}

	/**
	 * Returns the logical address of a PROFINET variable (a module's data point or an array
	 * element), or null when it has none.
	 */
	public static String convertToLinkAddress(IMAbstractVariable variable) {
		// The link is requested with a null first argument and only the variable. When no link
		// comes back, the address is null rather than a string.
		Link link = new ProfinetGetLinkForIMInterface().getLink(null, variable);
		return link == null ? null : link.toString();
	}
}
