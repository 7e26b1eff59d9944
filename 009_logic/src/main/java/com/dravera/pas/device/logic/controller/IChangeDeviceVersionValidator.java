/*
 * Device-version-change responders implement validate; DeviceController ignores its boolean
 * result.
 */
package com.dravera.pas.device.logic.controller;

import com.dravera.pas.device.model.device.Device;

public interface IChangeDeviceVersionValidator {
	public boolean validate(Device currentDevice);
}
