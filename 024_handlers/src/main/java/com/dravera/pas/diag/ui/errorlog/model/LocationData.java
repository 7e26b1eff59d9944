/*
 * Holds where a log event comes from as four strings that are set once. The physical location
 * comes from the address key and the location from the description key.
 */
package com.dravera.pas.diag.ui.errorlog.model;

/**
 * Where an event of the event log comes from: the physical location, the device, its equipment id
 * and the description of the location.
 */
public class LocationData {

	private final String _physicalLocation;
	private final String _deviceName;
	private final String _equipmentId;
	private final String _location;

	/**
	 * The order is physical location, device name, equipment id, then location; all four are
	 * passed as strings.
	 */
	public LocationData(String physicalLocation, String deviceName, String equipmentId, String location) {
		_physicalLocation = physicalLocation;
		_deviceName = deviceName;
		_equipmentId = equipmentId;
		_location = location;
	}

	public String getPhysicalLocation() {
		return _physicalLocation;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public String getEquipmentId() {
		return _equipmentId;
	}

	public String getLocation() {
		return _location;
	}
}
