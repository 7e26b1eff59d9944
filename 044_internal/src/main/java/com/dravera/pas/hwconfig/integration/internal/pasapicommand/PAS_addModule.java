package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.List;

/**
 * PAS API command that adds the catalogue's module ModuleName to the device DeviceName at the slot
 * Slot: before the module that has the slot now, or after the last module for the next free slot.
 */
public class PAS_addModule extends AHwconfigPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.addmodule"; //$NON-NLS-1$
	}

	@Override
	protected boolean changesModules() {
		return true;
	}

	@Override
	protected String run(Device device, HardwareDevice hardwareDevice) {
		String moduleName = getString("ModuleName"); //$NON-NLS-1$
		Integer slot = getInteger("Slot"); //$NON-NLS-1$
		if (moduleName == null || !HwconfigIntegrationUtils.isCompatibleModule(device, moduleName)) {
			return Messages.PASAPI_AddIncompatibleModule;
		}
		List<Module> modules = hardwareDevice.getLogicalModules();
		if (slot == null || slot.intValue() < 1 || modules.isEmpty()) {
			return Messages.PASAPI_PhysicalPosition_Doesnotexist;
		}
		HwconfigModelUtils.syncSlotNumbers(hardwareDevice);
		ModuleContainer container;
		int index;
		Module atSlot = HwconfigIntegrationUtils.getModuleAtSlot(hardwareDevice, slot.intValue());
		if (atSlot != null && atSlot.getLogicalPosition() > 0) {
			container = HwconfigModelUtils.getModuleContainer(atSlot);
			index = container.getModules().indexOf(atSlot);
		} else {
			Module last = modules.get(modules.size() - 1);
			int weight = last.getMetaData() == null ? 1 : Math.max(1, last.getMetaData().getSlotWeight());
			if (slot.intValue() != last.getSlotNumber() + weight) {
				return Messages.PASAPI_PhysicalPosition_Doesnotexist;
			}
			container = HwconfigModelUtils.getModuleContainer(last);
			index = container.getModules().indexOf(last) + 1;
		}
		HwconfigIntegrationUtils.addModule(moduleName, container, index);
		return null;
	}
}
