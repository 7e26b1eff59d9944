/*
 * Serves the engineering-device request by creating the device through the device utilities,
 * passing all arguments on unchanged, and wrapping the result as an SSP device.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.factory.SSPDeviceWrapper;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

/**
 * Implementation of the {@link ICreateEngDevice} for the device: creates the device in the project
 * with {@link DeviceServiceUtils#createDevice} and hands it on as an SSP device.
 */
public class CreateEngDeviceService implements ICreateEngDevice
{

    @Override
    public ISSPDevice createSSPDevice(IPasProject project, String orderNumber, String deviceName,
            int releaseCycleNumber, String ipAddress, String serialNumber, String gatewayAddress, String subnetMask)
    {
        // No check is made on the result here; whatever createDevice returns is wrapped in a new
        // wrapper on each call.
        return new SSPDeviceWrapper(DeviceServiceUtils.createDevice(project, orderNumber, deviceName,
                releaseCycleNumber, ipAddress, serialNumber, gatewayAddress, subnetMask));
    }
}
