/*
 * Replaces the device names X2A and X2B with X5 and X8; any other string, such as X3, is returned
 * unchanged.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import java.util.Map;

public class DeviceStringMapSB6 implements IDeviceStringMap {

	private Map<String, String> _map = Map.ofEntries(Map.entry("X2A", "X5"), Map.entry("X2B", "X8"));

	@Override
	public String get(String deviceAsString) {
		String tmp = _map.get(deviceAsString);
		return tmp != null ? tmp : deviceAsString;
	}
}
