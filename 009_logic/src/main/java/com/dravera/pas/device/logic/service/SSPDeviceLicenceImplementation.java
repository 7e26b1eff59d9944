/*
 * Answers whether an external protocol is in use on a device, either through a mapping or through
 * configuration. Both checks look up the model Device by the wrapper's project and name, then pass
 * its device config container to the DeviceConfigService singleton.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceLicenceProtocol;

/**
 * Implementation of <code>ISSPDeviceLicenceProtocol</code> interface
 *
 */
public class SSPDeviceLicenceImplementation implements ISSPDeviceLicenceProtocol {

    /**
     * Requires that the wrapper's name resolves to a device in the project, because the lookup
     * result is used directly to reach its config container.
     */
    public boolean isProtocolUsedViaMapping(ISSPDevice sspDevice, IDDFService.SupportedExternalProtocols protocol) {
        // get the MDeviceconfig from the device in the project
        Device device = DeviceServiceUtils.getDevice(sspDevice.getIPasProject(), sspDevice.getName());

        return DeviceConfigService.getInstance().isProtocolUsedViaMapping(device.getDeviceConfigContainer(), protocol);
    }

    public boolean isProtocolUsedViaConfiguration(ISSPDevice sspDevice, IDDFService.SupportedExternalProtocols protocol) {
        // get the MDeviceconfig from the device in the project
        Device device = DeviceServiceUtils.getDevice(sspDevice.getIPasProject(), sspDevice.getName());

        return DeviceConfigService.getInstance().isProtocolUsedViaConfiguration(device.getDeviceConfigContainer(), protocol);
    }

}
