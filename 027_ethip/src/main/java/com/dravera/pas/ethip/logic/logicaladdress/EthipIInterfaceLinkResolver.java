/*
 * Plugs the EtherNet/IP sub-domain into device link resolution. Full links are resolved by
 * delegating to EthipGetLinkForIMInterface.getIMInterface, and a configuration yields its
 * sub-domain link. The display formats that show names map between an interface's name and its
 * link by searching every device's configuration. No state is kept; each call that needs one
 * creates a new EthipGetLinkForIMInterface.
 */
package com.dravera.pas.ethip.logic.logicaladdress;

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
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;

/**
 * Resolves the EtherNet/IP sub-domain links of a device (see {@link EthipGetLinkForIMInterface})
 * to the interfaces of the device's EtherNet/IP configuration, and shows them by the interfaces'
 * names.
 */
public class EthipIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {

	/**
	 * A link without a device, or one that names no interface, yields the generic resolution
	 * error.
	 */
	@Override
	public LinkResult resolve(IPasProject project, DeviceDomainLogAddrTuple deviceToContent) {
		if (deviceToContent.getDevice() == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
		}
		// getIMInterface parses the full link again on its own; the tuple serves here only for the
		// device check.
		IMInterface resolved = new EthipGetLinkForIMInterface().getIMInterface(project, deviceToContent.getFullLink());
		if (resolved == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
		}
		// The result pairs the link as it was given with the interface that was found.
		return new LinkResult(deviceToContent.getFullLink(), resolved);
	}

	/**
	 * The link of the device's EtherNet/IP sub-domain for its configuration.
	 */
	@Override
	public DeviceLinkResult resolvePartialLink(Object deviceDomainLinkObj) {
		if (deviceDomainLinkObj instanceof EthipConfiguration) {
			Device device = EthipModelUtils.getDevice((EthipConfiguration) deviceDomainLinkObj);
			if (device == null) {
				// A configuration that is not yet under a device gets a result holding only a
				// message.
				return new DeviceLinkResult("Could not determine the Device at this point in time!?"); //$NON-NLS-1$
			}
			return new DeviceLinkResult(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.ETHIP), deviceDomainLinkObj);
		}
		return new DeviceLinkResult("No EtherNet/IP object: " + deviceDomainLinkObj); //$NON-NLS-1$
	}

	@Override
	public Link.Domain getSubDomain() {
		// This is the same ETHIP sub-domain that EthipGetLinkForIMInterface writes into its links
		// and checks when reading them.
		return Link.Domain.ETHIP;
	}

	/**
	 * The generated names show the interface's name; the other formats, and a link that names no
	 * interface, the link itself.
	 */
	@Override
	public String getDisplayableFormat(IPasProject pasProj, ILinkResolver.DisplayFormat displayFmt, DeviceDomainLogAddrTuple tuple) {
		switch (displayFmt) {
		// The three name formats share one branch through fall-through.
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			IMInterface resolved = new EthipGetLinkForIMInterface().getIMInterface(pasProj, tuple.getFullLink());
			if (resolved != null && resolved.getInterfaceName() != null) {
				return resolved.getInterfaceName();
			}
			return tuple.getFullLink().toString();
		default:
			return tuple.getFullLink().toString();
		}
	}

	/**
	 * The link of the EtherNet/IP interface of the project that has the given name.
	 */
	@Override
	public Link getLinkFromDisplayableFormat(IPasProject pasProj, ILinkResolver.DisplayFormat displayFmt, String namespace) {
		switch (displayFmt) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			// Devices and their interfaces are searched in the order the services return them, and
			// the first interface with the name wins when the name is used more than once.
			for (Device device : DeviceServiceUtils.getAllDevices(pasProj)) {
				EthipConfiguration configuration = EthipModelUtils.getEthipConfiguration(device);
				if (configuration == null) {
					continue;
				}
				for (IMInterface imInterface : EthipIMUtils.getAllIMInterfaces(configuration)) {
					// namespace is the receiver of equals, so it must not be null; interfaces
					// without a name never match.
					if (namespace.equals(imInterface.getInterfaceName())) {
						return imInterface.getLink();
					}
				}
			}
			// When no interface has that name the result is null, as it is for every other format.
			return null;
		default:
			return null;
		}
	}
}
