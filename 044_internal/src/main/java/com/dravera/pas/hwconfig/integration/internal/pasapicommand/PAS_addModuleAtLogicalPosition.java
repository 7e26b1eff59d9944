/*
 * Checks the module against the catalogue and the device type, then asks getInsertionPoint for the
 * container and index right after the module now at LogicalPosition minus 1, and adds the module
 * there. A missing or unparseable position, or one outside 1 to the number of logical modules, is
 * refused. For example, with 4 logical modules, position 4 puts the new module after the last one
 * and position 5 is refused.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.ModuleContainer;

/**
 * PAS API command that adds the catalogue's module ModuleName to the device DeviceName at the
 * logical position LogicalPosition (after the head module, at 0, the first position there is 1).
 */
public class PAS_addModuleAtLogicalPosition extends AHwconfigPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.addmoduleAtLogicalPosition"; //$NON-NLS-1$
	}

	@Override
	protected boolean changesModules() {
		return true;
	}

	@Override
	protected String run(Device device, HardwareDevice hardwareDevice) {
		String moduleName = getString("ModuleName"); //$NON-NLS-1$
		Integer position = getInteger("LogicalPosition"); //$NON-NLS-1$
		if (moduleName == null || !HwconfigIntegrationUtils.isCompatibleModule(device, moduleName)) {
			return Messages.PASAPI_AddIncompatibleModule;
		}
		// The insertion point is a two-element array of container and Integer index; the casts
		// below rely on that layout.
		Object[] insertion = position == null ? null
				: HwconfigIntegrationUtils.getInsertionPoint(hardwareDevice, position.intValue());
		if (insertion == null) {
			return Messages.PASAPI_PhysicalPosition_Doesnotexist;
		}
		HwconfigIntegrationUtils.addModule(moduleName, (ModuleContainer) insertion[0], ((Integer) insertion[1]).intValue());
		return null;
	}
}
