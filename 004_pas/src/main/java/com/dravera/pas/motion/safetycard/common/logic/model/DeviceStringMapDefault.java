package com.dravera.pas.motion.safetycard.common.logic.model;

/**
 * Identity mapping: get returns the given string unchanged, null included.
 */
public class DeviceStringMapDefault implements IDeviceStringMap {

	@Override
	public String get(String deviceAsString) {
		return deviceAsString;
	}
}
