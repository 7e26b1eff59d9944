/*
 * The device resolver calls resolve with a parsed device link. resolve hands the full link to
 * ProfibusGetLinkForIMInterface.getIMInterface, so both classes read links the same way.
 * resolvePartialLink goes the other way for the configuration and its modules. The two
 * display-format methods turn links into interface names and back by searching the project's
 * PROFIBUS interfaces.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;

/**
 * Resolves the PROFIBUS sub-domain links of a device (see {@link ProfibusGetLinkForIMInterface})
 * to the interfaces of the device's PROFIBUS configuration, and shows them by the interfaces'
 * names.
 */
public class ProfibusIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {

	/**
	 * A link without a device, or one that names no interface, yields the generic resolution
	 * error.
	 */
	@Override
	public LinkResult resolve(IPasProject project, DeviceDomainLogAddrTuple deviceToContent) {
		if (deviceToContent.getDevice() == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
		}
		// getIMInterface parses the full link again; the tuple is used only for the device check.
		IMInterface resolved = new ProfibusGetLinkForIMInterface().getIMInterface(project, deviceToContent.getFullLink());
		if (resolved == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
		}
		// A found interface is returned together with the link as given.
		return new LinkResult(deviceToContent.getFullLink(), resolved);
	}

	/**
	 * The link of the device's PROFIBUS sub-domain for its configuration, and of a module for a
	 * module.
	 */
	@Override
	public DeviceLinkResult resolvePartialLink(Object deviceDomainLinkObj) {
		if (deviceDomainLinkObj instanceof ProfibusConfiguration) {
			// The configuration's link is the device's PROFIBUS sub-domain link, which needs the
			// device's name.
			Device device = ProfibusDomainLogic.getDevice((ProfibusConfiguration) deviceDomainLinkObj);
			if (device == null) {
				return new DeviceLinkResult("Could not determine the Device at this point in time!?"); //$NON-NLS-1$
			}
			return new DeviceLinkResult(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.PROFIBUS), deviceDomainLinkObj);
		} else if (deviceDomainLinkObj instanceof ProfibusModule) {
			// A module carries its own link; without one, the error result is returned.
			Link link = ((ProfibusModule) deviceDomainLinkObj).getLink();
			if (link == null) {
				return new DeviceLinkResult("Could not determine the Device at this point in time!?"); //$NON-NLS-1$
			}
			return new DeviceLinkResult(link, deviceDomainLinkObj);
		}
		// Any other object is answered with an error that names it.
		return new DeviceLinkResult("No PROFIBUS object: " + deviceDomainLinkObj); //$NON-NLS-1$
	}

	@Override
	public Link.Domain getSubDomain() {
		return Link.Domain.PROFIBUS;
	}

	/**
	 * The generated names show the interface's name; the other formats, and a link that names no
	 * interface, the link itself.
	 */
	@Override
	public String getDisplayableFormat(IPasProject pasProj, ILinkResolver.DisplayFormat displayFmt, DeviceDomainLogAddrTuple tuple) {
		switch (displayFmt) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			// A link to a module input, for example, shows the input's interface name when it has
			// one.
			IMInterface resolved = new ProfibusGetLinkForIMInterface().getIMInterface(pasProj, tuple.getFullLink());
			if (resolved != null && resolved.getInterfaceName() != null) {
				return resolved.getInterfaceName();
			}
			return tuple.getFullLink().toString();
		default:
			return tuple.getFullLink().toString();
		}
	}

	/**
	 * The link of the PROFIBUS interface of the project that has the given name.
	 */
	@Override
	public Link getLinkFromDisplayableFormat(IPasProject pasProj, ILinkResolver.DisplayFormat displayFmt, String namespace) {
		switch (displayFmt) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			// Searches every device's configuration in turn; the first interface whose name equals
			// the namespace wins, and a name found nowhere gives null.
			for (Device device : DeviceServiceUtils.getAllDevices(pasProj)) {
				ProfibusConfiguration configuration = ProfibusDomainLogic.getProfibusConfiguration(device);
				if (configuration == null) {
					continue;
				}
				for (IMInterface imInterface : ProfibusDomainLogic.getIMInterfaces(configuration)) {
					if (namespace.equals(imInterface.getInterfaceName())) {
						return imInterface.getLink();
					}
				}
			}
			return null;
		default:
			// Other formats are not turned back into a link here.
			return null;
		}
	}
}
