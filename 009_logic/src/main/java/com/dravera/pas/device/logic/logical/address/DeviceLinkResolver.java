package com.dravera.pas.device.logic.logical.address;

import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link DeviceLinkResolver} resolves all domain specific addresses with
 * concretely specified devices by delegating to a sub-domain link resolver.
 * Sub-domain specific operations are done in the sub-domain link resolvers.
 * 
 * See {@link ILinkResolver}
 * See {@link SubLinkResolverService}
 */
public class DeviceLinkResolver implements ILinkResolver {

	/**
	 * Extract the device name from the {@link Link} and delegate the resolution
	 * to the proper sub-domain link resolver.
	 * 
	 * see ILinkResolver#resolve(IPasProject, Link)
	 */
	@Override
	public LinkResult resolve(IPasProject project, Link fullLink) {
		// Element 1 must be typed as the device link class; otherwise an unresolvable-address
		// error result is returned instead of an exception.
		if (fullLink.getElements()[IDeviceLinkConstants.FULL_LINK_DEVICENAME_LINKPOSITION].getType().isEmpty())
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, fullLink);
		
		if (!fullLink.getElements()[IDeviceLinkConstants.FULL_LINK_DEVICENAME_LINKPOSITION].getType().equalsIgnoreCase(Link.Domain.DEVICE.getLinkClass()))
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, fullLink);
						
		DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);

		// The device named in the link is not present in the project.
		if (tuple.getDevice() == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, fullLink);
		}		
		
		// A link consisting of the device only resolves to the device itself
		if (fullLink.getElements().length < 3) {
			// Elements hold the domain head and the device, so fewer than three means there is no
			// sub-domain part to delegate.
			return new LinkResult(fullLink, tuple.getDevice());
		}
		
		return SubLinkResolverService.getInstance().resolve(project, tuple);
	}

	/**
	 * see {@link ILinkResolver#resolve(IPasProject, List)}
	 */
	public List<LinkResult> resolve(IPasProject project, List<Link> links) {
		List<LinkResult> list = new ArrayList<LinkResult>();
		for (Link fullLink : links) {
			DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
			if (tuple.getDevice() == null) {
				list.add(DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, fullLink));
				continue;
			}
			if (fullLink.getElements().length < 3) {
				list.add(new LinkResult(fullLink, tuple.getDevice()));
				continue;
			}
			list.add(SubLinkResolverService.getInstance().resolve(project, tuple));
		}
		return list;
	}

	/**
	 * see {@link ILinkResolver#getDomain()}
	 */
	public Link.Domain getDomain() {
		return Link.Domain.DEVICE;
	}

	/**
	 * see {@link ILinkResolver#getDisplayableFormat(IPasProject, DisplayFormat, Link)}
	 */
	public String getDisplayableFormat(IPasProject project, DisplayFormat format, Link fullLink) {
		DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
		return SubLinkResolverService.getInstance().getDisplayableFormat(project, format, tuple);
	}

	/**
	 * see {@link ILinkResolver#getLinkFromDisplayableFormat(IPasProject, DisplayFormat, String)}
	 */
	public Link getLinkFromDisplayableFormat(IPasProject project, DisplayFormat format, String namespace) {
		return SubLinkResolverService.getInstance().getLinkFromDisplayableFormat(project, format, namespace);
	}

}
