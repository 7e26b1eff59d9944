/*
 * Fills the shared SLID to index cache for one device. It looks up the named project and device,
 * takes the device's PROFINET configuration and records each module's slot number as the index for
 * that module's SLID, under the capability this provider reports.
 */
package com.dravera.pas.profinet.mapping.providers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.IModuleIndexProvider;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;

/**
 * Index provider of the PROFINET modules (capability 14) for the SLID to index cache: it puts the
 * slot number of each module of a device's PROFINET configuration under the module's SLID.
 */
public class ProfinetModuleIndexProvider implements IModuleIndexProvider {

	public int getCapability() {
		// The same number keys the provider's registration with the cache and every entry
		// rebuildCache puts, because both go through this method.
		return 14;
	}

	public void rebuildCache(String projectName, String devName) {
		Device device = DeviceServiceUtils.getDevice(PlatformLogicPlugin.getProjectManager().getProjectByName(projectName), devName);
		// A device that is not found short-circuits to a null configuration, so the cache is left
		// unchanged instead of the call failing.
		ProfinetConfiguration configuration = device == null ? null
				: DeviceServiceUtils.getConfigurationOnDevice(device, ProfinetConfiguration.class);
		if (configuration != null) {
			for (IProfinetModule module : configuration.getModules()) {
				// The SLID is read through the ProfinetModuleCCA type, while the slot number comes
				// from the IProfinetModule interface.
				SLIDToIndexCache.getInstance().putIndex(projectName, devName, getCapability(), ((ProfinetModuleCCA) module).getSlid(),
						module.getSlotNumber());
			}
		}
	}
}
