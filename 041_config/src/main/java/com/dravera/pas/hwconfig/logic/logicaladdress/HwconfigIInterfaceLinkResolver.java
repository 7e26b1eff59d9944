/*
 * Adds the hardware configuration sub-domain to device link resolution. Full links are resolved
 * and shown by calling HwconfigGetLinkForIMInterface.getIMInterface, so both follow its link
 * layout. A hardware device is turned into its sub-domain link prefix. A shown name is turned back
 * into a link by scanning every device's hardware configuration variables for the first whose
 * interface name, or else name, equals it.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Resolves the hardware configuration sub-domain links of a device (see
 * {@link HwconfigGetLinkForIMInterface}) to the process image variables of the device's hardware
 * configuration, and shows them by the variables' names.
 */
public class HwconfigIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {

	/**
	 * A link without a device, or one that names no variable, yields the generic resolution error.
	 */
	@Override
	public LinkResult resolve(IPasProject project, DeviceDomainLogAddrTuple deviceToContent) {
		// Checked first, so the variable lookup runs only for links with a known device.
		if (deviceToContent.getDevice() == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
		}
		// Builds a new lookup object for each call; it parses the full link again instead of
		// reusing this tuple.
		IMInterface resolved = new HwconfigGetLinkForIMInterface().getIMInterface(project, deviceToContent.getFullLink());
		if (resolved == null) {
			return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
		}
		return new LinkResult(deviceToContent.getFullLink(), resolved);
	}

	/**
	 * The link of the device's hardware configuration sub-domain for its hardware device.
	 */
	@Override
	public DeviceLinkResult resolvePartialLink(Object deviceDomainLinkObj) {
		if (deviceDomainLinkObj instanceof HardwareDevice) {
			// The device name is needed to build the prefix; without a device only a message
			// result comes back.
			Device device = HwconfigModelUtils.getDevice((HardwareDevice) deviceDomainLinkObj);
			if (device == null) {
				return new DeviceLinkResult("Could not determine the Device at this point in time!?"); //$NON-NLS-1$
			}
			// The result carries the hardware device as the resolved object along with the prefix
			// link.
			return new DeviceLinkResult(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.HW_CONFIG), deviceDomainLinkObj);
		}
		// Any other object, null included, gets an error result that names it.
		return new DeviceLinkResult("No hardware configuration object: " + deviceDomainLinkObj); //$NON-NLS-1$
	}

	@Override
	public Link.Domain getSubDomain() {
		return Link.Domain.HW_CONFIG;
	}

	/**
	 * The generated names show the variable's name; the other formats, and a link that names no
	 * variable, the link itself.
	 */
	@Override
	public String getDisplayableFormat(IPasProject pasProj, ILinkResolver.DisplayFormat displayFmt, DeviceDomainLogAddrTuple tuple) {
		switch (displayFmt) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			// nameOf gives null when no variable resolves, and the link text is then shown
			// instead.
			String name = nameOf(new HwconfigGetLinkForIMInterface().getIMInterface(pasProj, tuple.getFullLink()));
			return name != null ? name : tuple.getFullLink().toString();
		default:
			return tuple.getFullLink().toString();
		}
	}

	/**
	 * The link of the process image variable of the project that has the given name.
	 */
	@Override
	public Link getLinkFromDisplayableFormat(IPasProject pasProj, ILinkResolver.DisplayFormat displayFmt, String namespace) {
		switch (displayFmt) {
		case GEN_NAMESPACE_NAME:
		case GEN_NAMESPACE_NAME_NO_PROJ:
		case USER_PRG:
			// A linear search over all devices and all their variables in which the first name
			// match wins, so a name used on two devices resolves to whichever device comes first.
			for (Device device : DeviceServiceUtils.getAllDevices(pasProj)) {
				HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDeviceFromParent(device);
				if (hardwareDevice == null) {
					continue;
				}
				for (IMInterface imInterface : HwconfigIMModelUtils.getAllIMInterfacesExcludingSelfFrom(hardwareDevice)) {
					// A null namespace throws a NullPointerException here once a device with a
					// hardware configuration is reached.
					if (namespace.equals(nameOf(imInterface))) {
						// Returns the link stored on the variable, not one rebuilt by getLink.
						return imInterface.getLink();
					}
				}
			}
			return null;
		default:
			return null;
		}
	}

	/** The interface name of a variable, else its name; null for no variable. */
	private static String nameOf(IMInterface imInterface) {
		if (!(imInterface instanceof HwconfigIMVariable)) {
			return null;
		}
		HwconfigIMVariable variable = (HwconfigIMVariable) imInterface;
		// The interface name takes precedence, so getDisplayableFormat and the reverse lookup
		// compare the same text.
		return variable.getInterfaceName() != null ? variable.getInterfaceName() : variable.getName();
	}
}
