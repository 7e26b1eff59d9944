/*
 * Converts an SSPID into a logical-address Link in two steps: first to a variable, then to a link
 * address. It returns null as soon as either step yields nothing. Variable resolution returns null
 * for every SSPID it accepts and throws for SSPIDs that contain the device segment it checks.
 */
package com.dravera.pas.profinet.runtime.buildprovider.internal;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profinet.model.model.logicaladdress.ProfinetLinkResolver;

/**
 * To lookup an SSPID and find the associated link.
 */
public class ProfinetSspidToLinkResolver extends ISspIdToLinkConverter.Default {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Link convert(final IPasProject project, final String sspid) {

		final IMAbstractVariable variable = resolveVariable(project, sspid);
		if (null == variable) {
			return null;
		}

		String address = ProfinetLinkResolver.convertToLinkAddress(variable);
		if (null == address) {
			return null;
		}

		return new Link(address);
	}

	/**
	 * Resolves an SSPID to its variable; SSPIDs of the Profinet device are not supported.
	 */
	private IMAbstractVariable resolveVariable(
			final IPasProject project, final String sspid) {
		// Both sides are lowercased, so the segment is found in any letter case and anywhere in
		// the SSPID, which then throws instead of returning null.
		if (sspid.toLowerCase().contains(String.format(".%s.", "mypniodevice").toLowerCase())) {
			throw new IllegalStateException("Why should we provide for safe reversal of mappings when Profinet is currently ST only.");
		}
		return null;
	}
}
