/*
 * Holds, as an immutable record, the device name, resource name and PLC id of one PLC.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

/**
 * One PLC to ask for its active online changes: the device, its resource and the resource's PLC
 * (gateway entity) id.
 */
public class DevNameResNamePLCID {

	/**
	 * The three values are stored as given, null included.
	 */
	private final String _deviceName;
	private final String _resourceName;
	private final String _plcID;

	public DevNameResNamePLCID(String deviceName, String resourceName, String plcID) {
		_deviceName = deviceName;
		_resourceName = resourceName;
		_plcID = plcID;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public String getResourceName() {
		return _resourceName;
	}

	public String getPlcID() {
		return _plcID;
	}
}
