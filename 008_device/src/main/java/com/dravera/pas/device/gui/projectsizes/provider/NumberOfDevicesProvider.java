/*
 * Reports the project's device count for a project size overview, but counts only devices that
 * have the module bus capability. Each device's order number and release cycle number are checked
 * against the DDF service. The count goes into a one-entry map, which is returned under the
 * devices node name.
 */
package com.dravera.pas.device.gui.projectsizes.provider;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NumberOfDevicesProvider implements IProjectSizeProvider {

  @Override
  public IProjectSizeInformation getProjectSizeInformation(IPasProject pasProject) {
    final List<Device> devices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
    IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
    int numberOfDevices = 0;
    // Example: a project with three devices, two of which support the capability for their order
    // and release cycle numbers, gives a count of 2.
    for (Device device : devices) {
      boolean isRackAndConfig = ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(),
          IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY);
      if (isRackAndConfig) {
        numberOfDevices++;
      }
    }
    // The map is filled once, and the anonymous result returns this same instance on every getData
    // call.
    final Map<String, Object> data = new HashMap<>();
    data.put(Messages.ProjectSizes_NumberOfDevices, numberOfDevices);
    return new IProjectSizeInformation() {
      @Override
      public String getName() {
        return Messages.ProjectSizes_DevicesNodeName;
      }

      @Override
      public Map<String, Object> getData() {
        return data;
      }
    };
  }

}
