/*
 * Fills the SLID to index cache for one device. rebuildCache looks up the project by name, the
 * device within it, and that device's hardware configuration. It then stores each IO module's slot
 * number under project, device, capability and SLID. A device without a hardware configuration
 * leaves the cache untouched.
 */
package com.dravera.pas.hwconfig.logic;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.IModuleIndexProvider;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;

/**
 * Index provider of the hardware configuration's IO modules (capability 3) for the SLID to index
 * cache: it puts the slot number of each IO module of a device's hardware configuration under the
 * module's SLID.
 */
public class HwconfigModuleIndexProvider implements IModuleIndexProvider {

	public int getCapability() {
		// The same number Activator registers this provider under, and the one every putIndex call
		// below passes.
		return 3;
	}

	public void rebuildCache(String projectName, String devName) {
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDeviceFromParent(
				DeviceServiceUtils.getDevice(PlatformLogicPlugin.getProjectManager().getProjectByName(projectName), devName));
		// A missing hardware device iterates an empty list instead of failing, so nothing is put.
		for (Module module : hardwareDevice == null ? List.<Module>of() : hardwareDevice.getLogicalModules()) {
			// Other logical modules are skipped, since the SLID is read through IOModule.
			if (module instanceof IOModule) {
				SLIDToIndexCache.getInstance().putIndex(projectName, devName, getCapability(), ((IOModule) module).getSlid(),
						module.getSlotNumber());
			}
		}
	}
}
