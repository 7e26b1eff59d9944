package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Link resolver for a specific domain (from a <code>Device Domain Link</code>)
 */
public interface ISubDeviceDomainLinkResolver {
	
	/**
	 * Resolve the given device domain tuple.
	 * @param project - Project
	 * @param link - Device domain link tuple
	 * @return Link result
	 */
	LinkResult resolve(IPasProject project, DeviceDomainLogAddrTuple link);

	/**
	 * Resolve the partial link.
	 */
	DeviceLinkResult resolvePartialLink(final Object deviceDomainLinkObj);

	/**
	 * Return the sub domain.
	 * @return Sub domain
	 */
	Link.Domain getSubDomain();

	/**
	 * Get a displayable format of the address.
	 * @param pasProj - PAS project
	 * @param displayFmt - Display format
	 * @param tuple - Device domain link tuple
	 * @return Link as a string (User friendly format)
	 */
	String getDisplayableFormat(final IPasProject pasProj, final ILinkResolver.DisplayFormat displayFmt, final DeviceDomainLogAddrTuple tuple);

	/**
	 * Get the link from a user friendly namespace.
	 * @param pasProj - PAS project
	 * @param displayFmt - Display format
	 * @param namespace - Namespace
	 * @return Link
	 */
	Link getLinkFromDisplayableFormat(final IPasProject pasProj, final ILinkResolver.DisplayFormat displayFmt, final String namespace);

}
