/*
 * Decides, for each device, whether it supports a firmware update by asking the device description
 * service with the device's order number and release cycle number. It also filters device lists by
 * that answer.
 */
package com.dravera.pas.network.online.util;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells which devices support a firmware update, from their device description.
 */
public final class FirmwareUtil {

	private FirmwareUtil() {
	}

	/**
	 * @param orderNumber the order number of the device
	 * @param releaseCycleNumber the release of its firmware
	 * @return true if the device manager of that device and release can update its firmware
	 */
	public static boolean isFirmwareUpdateSupported(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		// Without the service or an order number there is nothing to ask, so the device counts as
		// not supported; an empty order number is treated like null.
		if (ddfService == null || orderNumber == null || orderNumber.isEmpty()) {
			return false;
		}
		// Every call asks the service anew; no answer is cached.
		return ddfService.isFwUpdateSupportedByDeviceManagerEntity(orderNumber, releaseCycleNumber);
	}

	/**
	 * @return the devices whose firmware can be updated, in the given order; an empty list for null
	 */
	public static ArrayList<NetworkOnlineDeviceEntry> filterDevices(List<NetworkOnlineDeviceEntry> devices) {
		ArrayList<NetworkOnlineDeviceEntry> result = new ArrayList<NetworkOnlineDeviceEntry>();
		if (devices == null) {
			return result;
		}
		for (NetworkOnlineDeviceEntry device : devices) {
			// Devices are kept in input order, and the input list itself is not changed.
			if (isFirmwareUpdateSupported(device.getDeviceOrderNumber(), device.getReleaseCycleNumber())) {
				result.add(device);
			}
		}
		return result;
	}
}
