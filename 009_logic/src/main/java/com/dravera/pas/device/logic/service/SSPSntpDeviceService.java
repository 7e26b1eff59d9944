/*
 * Offers SNTP-device views of a project by wrapping each of its devices in an SntpDeviceWrapper,
 * giving one entry per device. It can also look one up by exact name. Adaptability and adaptation
 * to ISntpDevice are delegated to the platform Utils helper.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.factory.SntpDeviceWrapper;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation interface of the {@link ISntpDeviceService} 
 * in the context of a <code>Device</code>
 *
 */
public class SSPSntpDeviceService implements ISntpDeviceService {

  public List<ISntpDevice> getAllSntpDevices(IPasProject pasProject) {
    List<ISntpDevice> sntpDevices = new ArrayList<ISntpDevice>();

    List<Device> devices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());

    IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
    Assert.isNotNull(ddfService);
    
    for (Device device : devices) {
    	//TODO: decide on how to know if a device is SNTP capable
        sntpDevices.add(new SntpDeviceWrapper(device));
    }
    return sntpDevices;
  }

  public ISntpDevice getSntpDevice(IPasProject pasProject, String deviceName) {
    Assert.isNotNull(pasProject);
    Assert.isNotNull(deviceName);

    List<ISntpDevice> sntpDevices = getAllSntpDevices(pasProject);
    ISntpDevice result = null;

    for (ISntpDevice sntpDevice : sntpDevices) {
      // Matching is case-sensitive, and the loop does not stop at the first hit, so if two devices
      // shared a name the later one in project order would be returned.
      if (sntpDevice.getName() != null && sntpDevice.getName().equals(deviceName)) {
        result = sntpDevice;
      }
    }

    // Null when no device has the given name, including when the project has no devices.
    return result;
  }
@Override
public boolean isAdaptableToSntpDevice(Object o) {
	return Utils.adaptableTo(o, ISntpDevice.class);
}

@Override
public ISntpDevice adapt(Object o) {
	return (ISntpDevice) Utils.adapt(o, ISntpDevice.class);
}

/**
 * Returns the Utils helper's result cast to ISntpDevice.
 */
public ISntpDevice adaptWithAssertion(Object o) {
	return (ISntpDevice) Utils.adaptWithAssertion(o, ISntpDevice.class);
}
}
