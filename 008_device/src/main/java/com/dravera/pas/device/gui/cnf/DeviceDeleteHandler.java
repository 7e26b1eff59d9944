package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;

/**
 * Deletes the selected devices as the project view deletes its objects; the device's own checks
 * run as the pre and post delete validations of the device (PreDeviceDeleteValidation,
 * PostDeviceDeleteValidation).
 */
public class DeviceDeleteHandler extends PlatformDeleteHandler
{
}
