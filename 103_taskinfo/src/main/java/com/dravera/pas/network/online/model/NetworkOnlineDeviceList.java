/*
 * An enum singleton holding the entries of the last scan behind synchronized methods. A new scan
 * replaces the whole list, and reads get copies of the list, though the entries themselves are
 * shared.
 */
package com.dravera.pas.network.online.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of the last network or project scan, looked up by name (ignoring case).
 */
public enum NetworkOnlineDeviceList {

	INSTANCE;

	private final List<NetworkOnlineDeviceEntry> _devices = new ArrayList<NetworkOnlineDeviceEntry>();

	/**
	 * Replaces the known devices by those of a new scan.
	 */
	public synchronized void setNetworkDevices(List<NetworkOnlineDeviceEntry> devices) {
		// Passing null just empties the list.
		_devices.clear();
		if (devices != null) {
			_devices.addAll(devices);
		}
	}

	/**
	 * @return a copy of the known devices
	 */
	public synchronized ArrayList<NetworkOnlineDeviceEntry> getNetworkDevices() {
		return new ArrayList<NetworkOnlineDeviceEntry>(_devices);
	}

	/**
	 * @return the device of that name, or null
	 */
	public synchronized NetworkOnlineDeviceEntry getNetworkDevice(String deviceName) {
		for (NetworkOnlineDeviceEntry device : _devices) {
			// The first match in scan order wins; a null name matches nothing, so the method
			// returns null.
			if (device.getDeviceName().equalsIgnoreCase(deviceName)) {
				return device;
			}
		}
		return null;
	}
}
