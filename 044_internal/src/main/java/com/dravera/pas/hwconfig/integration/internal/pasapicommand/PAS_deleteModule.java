/*
 * Finds the module by its catalogue name and occurrence index through getModuleByName and refuses
 * a missing module or the head module. It deletes the module through the diagram editor utilities
 * and only then resyncs slot numbers, so the modules that follow take over the freed slots.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

/**
 * PAS API command that deletes the module ModuleName (the ModuleSlotIndex-th of that name, 0
 * first) of the device DeviceName, as the editor deletes it (its bits go and its row closes up).
 */
public class PAS_deleteModule extends AHwconfigPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteModule"; //$NON-NLS-1$
	}

	@Override
	protected boolean changesModules() {
		return true;
	}

	@Override
	protected String run(Device device, HardwareDevice hardwareDevice) {
		Module module = HwconfigIntegrationUtils.getModuleByName(hardwareDevice, getString("ModuleName"), //$NON-NLS-1$
				getString("ModuleSlotIndex")); //$NON-NLS-1$
		// An unparseable or out-of-range ModuleSlotIndex also ends here, because getModuleByName
		// returns null for it.
		if (module == null || module instanceof HeadModule) {
			return Messages.PASAPI_PhysicalPosition_Doesnotexist;
		}
		HwconfigGMFEditorUtils.deleteObject(module);
		HwconfigModelUtils.syncSlotNumbers(hardwareDevice);
		return null;
	}
}
