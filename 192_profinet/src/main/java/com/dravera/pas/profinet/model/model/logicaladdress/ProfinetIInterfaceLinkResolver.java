/*
 * Plugs the PROFINET sub-domain into device-link resolution and leaves the parsing and building of
 * links to ProfinetGetLinkForIMInterface. resolve turns a full link into its interface, and
 * resolvePartialLink builds the link for a configuration or a module. The display methods map a
 * link to the interface's name and a name back to a link. Failures come back as generic resolution
 * errors or DeviceLinkResult messages, or as the raw link text or null in the display methods.
 */
package com.dravera.pas.profinet.model.model.logicaladdress;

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
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetIMUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;

/**
 * Resolves the PROFINET sub-domain links of a device (see {@link ProfinetGetLinkForIMInterface})
 * to the interfaces of the device's PROFINET configuration, and shows them by the interfaces'
 * names.
 */
public class ProfinetIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {

	@Override
	public LinkResult resolve(IPasProject project, DeviceDomainLogAddrTuple deviceToContent) {
		// getIMInterface parses the link again and checks the device itself; both kinds of failure
		// give the same generic resolution error.
		if (deviceToContent.getDevice() == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
		}
		IMInterface resolved = new ProfinetGetLinkForIMInterface().getIMInterface(project, deviceToContent.getFullLink());
		if (resolved == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
		}
		return new LinkResult(deviceToContent.getFullLink(), resolved);
	}

	/**
	 * The link of the device's PROFINET sub-domain for its configuration, and of a module's data
	 * point for a module.
	 */
	@Override
	public DeviceLinkResult resolvePartialLink(Object deviceDomainLinkObj) {
		if (deviceDomainLinkObj instanceof ProfinetConfiguration) {
			Device device = ProfinetModelUtils.getDevice((ProfinetConfiguration) deviceDomainLinkObj);
			if (device == null) {
				return new DeviceLinkResult("Could not determine the Device at this point in time!?"); //$NON-NLS-1$
			}
			return new DeviceLinkResult(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.PROFINET), deviceDomainLinkObj);
		} else if (deviceDomainLinkObj instanceof ProfinetModuleCCA) {
			ProfinetModuleCCA module = (ProfinetModuleCCA) deviceDomainLinkObj;
			// getLink builds the link from the model alone and does not read the project, so null
			// is passed. The same message covers a module with no data point, no SLID, no
			// containing configuration or no device.
			Link link = module.getDatapoint() == null ? null : new ProfinetGetLinkForIMInterface().getLink(null, module.getDatapoint());
			if (link == null) {
				return new DeviceLinkResult("Could not determine the Device at this point in time!?"); //$NON-NLS-1$
			}
			return new DeviceLinkResult(link, deviceDomainLinkObj);
		}
		return new DeviceLinkResult("No PROFINET object: " + deviceDomainLinkObj); //$NON-NLS-1$
	}

	@Override
	public Link.Domain getSubDomain() {
		return Link.Domain.PROFINET;
	}

	@Override
	public String getDisplayableFormat(IPasProject pasProj, ILinkResolver.DisplayFormat displayFmt, DeviceDomainLogAddrTuple tuple) {
		// The name-based formats show the resolved interface's name. If the link does not resolve
		// or the interface has no name, the full link text is shown, as it is for every other
		// format.
		switch (displayFmt) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			IMInterface resolved = new ProfinetGetLinkForIMInterface().getIMInterface(pasProj, tuple.getFullLink());
			if (resolved != null && resolved.getInterfaceName() != null) {
				return resolved.getInterfaceName();
			}
			return tuple.getFullLink().toString();
		default:
			return tuple.getFullLink().toString();
		}
	}

	@Override
	public Link getLinkFromDisplayableFormat(IPasProject pasProj, ILinkResolver.DisplayFormat displayFmt, String namespace) {
		switch (displayFmt) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			// Reverses getDisplayableFormat by searching every device's PROFINET interfaces for
			// the first one whose name equals namespace, in the order devices and interfaces are
			// returned, so a name used twice maps to the first. The search is linear in devices
			// times interfaces, and namespace must not be null because equals is called on it.
			for (Device device : DeviceServiceUtils.getAllDevices(pasProj)) {
				ProfinetConfiguration configuration = ProfinetModelUtils.getProfinetConfiguration(device);
				if (configuration == null) {
					continue;
				}
				for (IMInterface imInterface : ProfinetIMUtils.getIMInterfaces(configuration)) {
					if (namespace.equals(imInterface.getInterfaceName())) {
						return imInterface.getLink();
					}
				}
			}
			return null;
		default:
			return null;
		}
	}
}
