/*
 * Answers, for a device order number and release cycle, two questions: whether the device key may
 * be set, and whether it can also be made mandatory. Both answers come from the device description
 * service. They match the two DevicePropOp values that tell DeviceKeyPropertyManager what to send.
 */
package com.dravera.pas.network.online.runtimeinterface;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.VariationPoint;

/**
 * Tells which devices support a device key (binding to a device pool), from their device
 * description.
 */
public final class DeviceKeyUtil {

	/** What is set on a device. */
	public enum DevicePropOp {
		/** The device key only. */
		SET_KEY,
		/** The device key and whether the key is mandatory. */
		SET_KEY_AND_MANDATORY
	}

	private DeviceKeyUtil() {
	}

	/**
	 * @return true if the device manager of the device can be bound to a pool by a device key
	 */
	public static boolean isDeviceKeySupported(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		// When the device description service is not available the device counts as unsupported.
		return ddfService != null && ddfService.isBindToPoolSupportedByDeviceManagerEntity(orderNumber, releaseCycleNumber);
	}

	/**
	 * @return true if the device manager of the device supports the device key options, so the key
	 *         can be made mandatory
	 */
	public static boolean isDeviceKeyMandatorySupported(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		// Support for the mandatory option is checked as a variation point of the device manager
		// entity, separately from bind-to-pool support.
		return ddfService != null && ddfService.isVarPSupportedByEntity(orderNumber, releaseCycleNumber,
				VariationPoint.PQC73915DEVICEKEYOPTIONS, SystemEntityNames.DEVICE_MANAGER_ENTITY);
	}
}
