/*
 * Static helpers for online change. They look up the device description and device services each
 * call, and a missing service counts as no support. One checks a device, one lists the named
 * devices that fail that check, and one takes the IEC 61131 POU type name from a link.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.VariationPoint;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells which devices of the active project support (non persistent) online change, and which
 * IEC 61131 POU a deployed link runs.
 */
public final class OnlineChangeUtils {

	private OnlineChangeUtils() {
	}

	/**
	 * @return true if the device's FS network manager supports online change in ST or FS
	 */
	public static boolean deviceSupportsOnlineChange(ISSPDevice device) {
		// Looked up on every call, so a service that appears later is picked up.
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		// A null device comes from a name the active project does not hold; it counts as no
		// support.
		if (device == null || ddfService == null) {
			return false;
		}
		// Support in either mode is enough, unlike the firmware checker, which needs the mode of
		// each resource.
		return ddfService.isVarPSupportedByFSNetworkManager(device.getOrderNo(), device.getReleaseCycleNumber(),
				VariationPoint.FL676NPOC)
				|| ddfService.isVarPSupportedByFSNetworkManager(device.getOrderNo(), device.getReleaseCycleNumber(),
						VariationPoint.FL677NPOC);
	}

	/**
	 * @return the named devices that do not support online change, or that the active project does
	 *         not hold, in the given order
	 */
	public static List<String> getNonOnlineChangeDevices(Iterable<String> deviceNames) {
		List<String> result = new ArrayList<String>();
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		for (String deviceName : deviceNames) {
			// Without the device service every name is listed, since each lookup gives null.
			ISSPDevice device = deviceService != null ? deviceService.getSSPDeviceInActiveProject(deviceName) : null;
			if (!deviceSupportsOnlineChange(device)) {
				result.add(deviceName);
			}
		}
		return result;
	}

	/**
	 * @param link a deployed link, e.g. "1131:-/Main:MainProg", or a compound link holding an IEC
	 *            61131 part
	 * @return the type name of the POU in the link's IEC 61131 part (its first element after the
	 *         domain), or null if the link has no such part
	 */
	public static String find1131POUDomain(Link link) {
		// The parts are searched in the order splitByDomain gives; the first IEC 61131 part that
		// has a usable type wins.
		for (Link domainLink : link.splitByDomain()) {
			if (domainLink.getDomain() != Link.Domain.IEC1131) {
				continue;
			}
			Link[] elements = domainLink.getElements();
			// An IEC part with one element or an empty type is skipped, and the search goes on
			// with the next part.
			if (elements.length > 1 && !elements[1].getType().isEmpty()) {
				return elements[1].getType();
			}
		}
		return null;
	}
}
