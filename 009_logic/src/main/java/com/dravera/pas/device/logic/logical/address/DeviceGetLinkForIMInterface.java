/*
 * Maps a device to its link through the link resolver utilities, and maps back the other way: a
 * link of the device domain with exactly the expected number of elements names the device to look
 * up in the project.
 */
package com.dravera.pas.device.logic.logical.address;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * The logical address (link) of a device, device:-/NAME:DEVICE, and the device of such a link.
 * The tasks of a device's resources are bound to the device by this link.
 */
public class DeviceGetLinkForIMInterface implements IGetLinkForIMInterface {

	@Override
	public Link getLink(IPasProject project, IMInterface imInterface) {
		// Returns null for anything but a named device, since the link is built from the name.
		if (!(imInterface instanceof Device) || ((Device) imInterface).getName() == null) {
			return null;
		}
		return DeviceLinkResolverUtils.getDeviceLink((Device) imInterface);
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link link) {
		if (link.getDomain() != Link.Domain.DEVICE) {
			return null;
		}
		Link[] elements = link.getElements();
		// The device name must be the last element; a link with more or fewer elements gives null.
		if (elements.length != IDeviceLinkConstants.FULL_LINK_DEVICENAME_LINKPOSITION + 1) {
			return null;
		}
		return DeviceServiceUtils.getDevice(project, elements[IDeviceLinkConstants.FULL_LINK_DEVICENAME_LINKPOSITION].getInstance());
	}
}
