/*
 * Decides whether a device, or a module's hardware configuration, belongs to an IP67 device, and
 * strips the IP67 element from configuration links. The device test asks the platform's device
 * description service by order number. The module test climbs from the module to its hardware
 * device and that device's parent through HwconfigModelUtils, then asks the same.
 */
package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

/**
 * The IP67 (PSS67) devices, whose hardware configuration is fixed by the device.
 */
public final class HwconfigIP67Util {

	private HwconfigIP67Util() {
	}

	/** Whether the device is an IP67 device, as its device description says. */
	public static boolean isPSS67(Device device) {
		if (device == null) {
			return false;
		}
		// The service is looked up on every call; when none is registered, every device counts as
		// not IP67.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return ddfService != null && ddfService.isIP67Device(device.getOrderNo());
	}

	/** Whether the module belongs to the hardware configuration of an IP67 device. */
	public static boolean isPSS67(Module module) {
		// A module outside a hardware device, or one whose hardware device has no Device parent,
		// reaches isPSS67 with null and gives false.
		return isPSS67(HwconfigModelUtils.getDevice(HwconfigModelUtils.getHardwareDevice(module)));
	}

	/**
	 * The type of the link element that marks the short link format of an IP67 device's
	 * hardware configuration (hwconfig, then pss67, then the module).
	 */
	public static final String PSS67_SHORT_LINK_MASK = "pss67"; //$NON-NLS-1$

	/**
	 * The type of the link element that an IP67 device's full hardware configuration link holds
	 * after the hwconfig element, before the module.
	 */
	public static final String PSS67_FULL_LINK_MASK = "pss67"; //$NON-NLS-1$

	/**
	 * @return the elements of a hardware configuration link in the long format: the elements
	 *         whose type is the mask are dropped, so the module follows the hwconfig element
	 */
	public static Link[] rewirePSS67LinkToOriginalLinkFormat(Link[] elements, String mask) {
		List<Link> result = new ArrayList<Link>();
		// Elements keep their order, and an element with a null type is kept, since mask.equals
		// matches only equal strings. For example, [hwconfig, pss67, module] with mask pss67 gives
		// [hwconfig, module].
		for (Link element : elements) {
			if (!mask.equals(element.getType())) {
				result.add(element);
			}
		}
		return result.toArray(new Link[result.size()]);
	}
}
