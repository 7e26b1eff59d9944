/*
 * Collects the Profibus configuration of the devices in a project. It fetches all devices through
 * DeviceServiceUtils and then asks each device for a ProfibusConfiguration.
 */
package com.dravera.pas.profibus.mapping.providers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ProfibusMappingUtils {

  public static List<ProfibusConfiguration> getAllProfibusConfigurationsFromProject(IPasProject pasProject) {
    List<ProfibusConfiguration> result = new ArrayList<ProfibusConfiguration>();
    
    List<Device> devices = DeviceServiceUtils.getAllDevices(pasProject);
    for (Device device: devices) {
      ProfibusConfiguration pc = DeviceServiceUtils.getConfigurationOnDevice(device, ProfibusConfiguration.class);
      // A device without such a configuration yields null and is skipped, so the list may be empty
      // but never contains null.
      if (pc != null) {
        result.add(pc);
      }
    }
    
    return result;
  }  
}
