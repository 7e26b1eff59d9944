/*
 * Selects the project's devices that the DDF service reports as supporting the OPC server or OPC
 * UA server capability, using each device's order number and release cycle, and wraps each one in
 * an OPCDeviceWrapper. The lookup methods rebuild this list on every call. One finds a device by
 * exact name, and the other finds the first wrapper that reports itself as an OPC server.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.factory.OPCDeviceWrapper;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation interface of the {@link IOPCDeviceService} 
 * in the context of a <code>Device</code>
 *
 */
public class SSPOPCDeviceService implements IOPCDeviceService {

  @Override
  public List<IOPCDevice> getAllOPCServerDevices(IPasProject pasProject) {
    List<IOPCDevice> opcDevices = new ArrayList<IOPCDevice>();

    List<Device> devices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());

    IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
    Assert.isNotNull(ddfService);
    
    for (Device device : devices) {
      // A device qualifies with either the OPC server or the OPC UA server capability
      if ( ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.OPCSERVER_CAPABILITY) ) {
        // The capabilities are tested in order, so a device that supports both is added only once.
        opcDevices.add(new OPCDeviceWrapper(device));
      } else if ( ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.OPCUASERVER_CAPABILITY)) {
        opcDevices.add(new OPCDeviceWrapper(device));
      }
    }
    return opcDevices;
  }

  @Override
  public IOPCDevice getOPCDevice(IPasProject pasProject, String deviceName) {
    Assert.isNotNull(pasProject);
    Assert.isNotNull(deviceName);

    List<IOPCDevice> opcDevices = getAllOPCServerDevices(pasProject);
    IOPCDevice result = null;

    for (IOPCDevice opcDevice : opcDevices) {
      // The name match is case-sensitive, unlike the SSP device lookup, and the first match in
      // project order wins.
      if (opcDevice.getName() != null && opcDevice.getName().equals(deviceName)) {
        result = opcDevice;
        break;
      }
    }

    // Null when the project has no OPC-capable device of that name.
    return result;
  }

  public IOPCDevice getOPCServerDevice(IPasProject pasProject) {
    Assert.isNotNull(pasProject);

    List<IOPCDevice> opcDevices = getAllOPCServerDevices(pasProject);
    IOPCDevice result = null;

    for (IOPCDevice opcDevice : opcDevices) {
      // A device is in the list if it supports either capability; isOPCServer narrows this
      // further, and list order decides among several matches.
      if (opcDevice.isOPCServer()) {
        result = opcDevice;
        break;
      }
    }

    return result;
  }

}
