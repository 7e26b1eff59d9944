/*
 * Immutable pair of a device name and the result of sending that device the key;
 * DeviceKeyPropertyManager returns one per device.
 */
package com.dravera.pas.network.online.runtimeinterface;

/**
 * The outcome of setting the device key on one device.
 */
public class DeviceKeyProperty {

	/**
	 * Chosen from the answered status: NoResponse when no status came back, which also covers a
	 * refused message; Success on 0; Failed on any other value.
	 */
	public enum Status {
		/** The device took the key. */
		Success,
		/** The device refused the key. */
		Failed,
		/** The device did not answer. */
		NoResponse
	}

	private final String deviceName;
	private final Status status;

	public DeviceKeyProperty(String deviceName, Status status) {
		this.deviceName = deviceName;
		this.status = status;
	}

	public String deviceName() {
		return deviceName;
	}

	public Status status() {
		return status;
	}
}
