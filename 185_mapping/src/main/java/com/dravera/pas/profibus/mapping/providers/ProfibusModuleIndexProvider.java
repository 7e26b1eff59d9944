/*
 * Refills the SLID to index cache for one device of one project with the container IDs of its
 * PROFIBUS modules.
 */
package com.dravera.pas.profibus.mapping.providers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.IModuleIndexProvider;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;

/**
 * Index provider of the PROFIBUS modules (capability 12) for the SLID to index cache: it puts the
 * container ID of each module of a device's PROFIBUS configuration, and of each sub-module of an
 * F-module, under the module's SLID.
 */
public class ProfibusModuleIndexProvider implements IModuleIndexProvider {

  public int getCapability() {
    // The activator registers this provider under this value, and every entry put here carries it.
    return 12;
  }

  public void rebuildCache(String projectName, String devName) {
    // Looked up by name on each rebuild.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
    Device device = DeviceServiceUtils.getDevice(pasProject, devName);
    // A device name that is not found, or a device without a PROFIBUS configuration, leaves the
    // cache untouched.
    ProfibusConfiguration configuration = device == null ? null
        : DeviceServiceUtils.getConfigurationOnDevice(device, ProfibusConfiguration.class);
    if (configuration != null) {
      // Every module that getAllModules returns gets an entry, keyed by project, device,
      // capability and SLID.
      for (ProfibusModule module : ProfibusDomainLogic.getAllModules(configuration)) {
        SLIDToIndexCache.getInstance().putIndex(projectName, devName, getCapability(), module.getSlid(),
            module.getContainerID());
      }
    }
  }
}
