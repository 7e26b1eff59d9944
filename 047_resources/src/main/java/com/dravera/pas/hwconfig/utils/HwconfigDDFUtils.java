/*
 * Answers from the device description service whether a device, given by order number and release
 * cycle, has a module-based hardware configuration.
 */
package com.dravera.pas.hwconfig.utils;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

/**
 * What the device description files (DDF) tell about a device's hardware configuration.
 */
public final class HwconfigDDFUtils {

	/**
	 * No instances; the class has only a static method.
	 */
	private HwconfigDDFUtils() {
	}

	/**
	 * Whether the device has a hardware configuration of modules: it has a module bus, or it is an
	 * IP67 (PSS67) device.
	 */
	public static boolean isHardwareDevice(String orderNumber, int releaseCycleNumber) {
		// The service is looked up by class name on each call. A missing service or a null order
		// number gives false without any query.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		if (ddfService == null || orderNumber == null) {
			return false;
		}
		// The IP67 check runs only when the module bus capability is not supported.
		return ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber,
				IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY) || ddfService.isIP67Device(orderNumber);
	}
}
