/*
 * Finds both modules by catalogue name and occurrence index. It refuses a missing module, moving
 * the head module, or moving a module after itself. In one transaction it takes the module out of
 * its container and puts it right after the other one, which may be in another container. It then
 * numbers logical positions 0, 1, 2 and so on over all containers in order. Slot numbers are
 * synced after the transaction.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

/**
 * PAS API command that moves the module ModuleToMoveName (the ModuleToMoveIndex-th of that name,
 * 0 first) of the device DeviceName after the module AfterModuleName (the AfterModuleIndex-th).
 */
public class PAS_moveModuleToLogicalPosition extends AHwconfigPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.moveModuleToLogicalPosition"; //$NON-NLS-1$
	}

	@Override
	protected boolean changesModules() {
		return true;
	}

	@Override
	protected String run(Device device, final HardwareDevice hardwareDevice) {
		final Module toMove = HwconfigIntegrationUtils.getModuleByName(hardwareDevice, getString("ModuleToMoveName"), //$NON-NLS-1$
				getString("ModuleToMoveIndex")); //$NON-NLS-1$
		final Module after = HwconfigIntegrationUtils.getModuleByName(hardwareDevice, getString("AfterModuleName"), //$NON-NLS-1$
				getString("AfterModuleIndex")); //$NON-NLS-1$
		if (toMove == null || toMove instanceof HeadModule || after == null || after == toMove) {
			return Messages.PASAPI_PhysicalPosition_Doesnotexist;
		}
		HwconfigIntegrationUtils.execute(hardwareDevice, "Move Module", new Runnable() { //$NON-NLS-1$
			public void run() {
				// The target container is taken before the removal, and after's index is read
				// after it, because removing a module that comes before after in the same
				// container shifts that index. For example, moving A after C in [A, B, C] gives
				// [B, C] with C at 1, so A goes in at 2, giving [B, C, A].
				ModuleContainer target = HwconfigModelUtils.getModuleContainer(after);
				HwconfigModelUtils.getModuleContainer(toMove).getModules().remove(toMove);
				target.getModules().add(target.getModules().indexOf(after) + 1, toMove);
				int position = 0;
				// Counts every module of every container in order, so the first module of the
				// first container gets 0 and there are no gaps.
				for (ModuleContainer container : hardwareDevice.getDeviceParts()) {
					for (Module module : container.getModules()) {
						module.setLogicalPosition(position++);
					}
				}
			}
		});
		HwconfigModelUtils.syncSlotNumbers(hardwareDevice);
		return null;
	}
}
