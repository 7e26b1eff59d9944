/*
 * Gives callers outside the domain logic a single place to find a configuration's device.
 */
package com.dravera.pas.profibus.logic.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

/**
 * Model helpers of the PROFIBUS configuration that the editor, the mapping, the automap and the
 * handlers share.
 */
public final class ProfibusModelUtils {

	private ProfibusModelUtils() {
	}

	/**
	 * Returns the device the configuration belongs to, or null if it belongs to none.
	 */
	public static Device getDevice(ProfibusConfiguration profibusConfiguration) {
		// Delegates unchanged to ProfibusDomainLogic.getDevice, so both always return the same
		// device.
		return ProfibusDomainLogic.getDevice(profibusConfiguration);
	}
}
