/*
 * Resolves SlotNumber into a place in a module container. The value -1 becomes the slot after the
 * last module, that is, its slot plus its slot weight. A slot held by a module at a logical
 * position above 0 puts the new module at that module's index, moving it and those after it back.
 * Any other slot is accepted only if it equals the next free slot, and the new module then goes
 * right after the last module. Slot numbers are synced before they are read, and addModule syncs
 * them again afterwards.
 */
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
 * SlotNumber: before the module that has the slot now, or after the last module for the next free
 * slot (SlotNumber -1).
 */
public class PAS_addModule extends AHwconfigPASAPICommand {

	/** The slot number that asks for the next free slot, after the last module. */
	private static final int NEXT_FREE_SLOT = -1;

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
		Integer slot = getInteger("SlotNumber"); //$NON-NLS-1$
		if (moduleName == null || !HwconfigIntegrationUtils.isCompatibleModule(device, moduleName)) {
			return Messages.PASAPI_AddIncompatibleModule;
		}
		List<Module> modules = hardwareDevice.getLogicalModules();
		// Refuses a missing slot, any slot below 1 other than -1 (such as 0 or -2), and a
		// configuration with no modules.
		if (slot == null || (slot.intValue() < 1 && slot.intValue() != NEXT_FREE_SLOT) || modules.isEmpty()) {
			return Messages.PASAPI_PhysicalPosition_Doesnotexist;
		}
		HwconfigModelUtils.syncSlotNumbers(hardwareDevice);
		Module last = modules.get(modules.size() - 1);
		// A missing slot weight or one below 1 counts as 1. For example, if the last module is in
		// slot 5 with weight 2, the next free slot is 7; without metadata it is 6.
		int weight = last.getMetaData() == null ? 1 : Math.max(1, last.getMetaData().getSlotWeight());
		int position = slot.intValue() == NEXT_FREE_SLOT ? last.getSlotNumber() + weight : slot.intValue();
		ModuleContainer container;
		int index;
		Module atSlot = HwconfigIntegrationUtils.getModuleAtSlot(hardwareDevice, position);
		// A module at logical position 0 never gets a module placed before it; its slot falls to
		// the branch below and is refused unless it is also the next free slot.
		if (atSlot != null && atSlot.getLogicalPosition() > 0) {
			container = HwconfigModelUtils.getModuleContainer(atSlot);
			index = container.getModules().indexOf(atSlot);
		} else {
			// For example, with the last module in slot 5 and weight 1, slot 6 is accepted and
			// slot 8 is refused.
			if (position != last.getSlotNumber() + weight) {
				return Messages.PASAPI_PhysicalPosition_Doesnotexist;
			}
			container = HwconfigModelUtils.getModuleContainer(last);
			index = container.getModules().indexOf(last) + 1;
		}
		HwconfigIntegrationUtils.addModule(moduleName, container, index);
		return null;
	}
}
