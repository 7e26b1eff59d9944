/*
 * Cleans up after a delete. Each Modbus configuration among the deleted top-level objects is
 * removed permanently through the device configuration service, and its owning device's resource
 * is then saved. All other objects are skipped, and the refresh and paste hooks do nothing.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

/**
 * The Class ModbusPostEditProvider.
 */
public class ModbusPostEditProvider implements IPostEditProvider {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refreshPostDelete() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validatePostDelete(List<PBaseObject> topLevelDeletedObjects) {
		// Only top-level objects arrive here, and an empty list leaves everything unchanged.
		for (PBaseObject obj : topLevelDeletedObjects) {
			if (obj instanceof ModbusConfiguration) {
				ModbusConfiguration modbusConfiguration = (ModbusConfiguration) obj;
				// The owning device is captured before the delete, so the same device can be
				// serialised after the configuration is gone.
				Device device = ModbusModelUtils.getDevice(modbusConfiguration);
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfiguration);
				DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, modbusConfiguration);
				// Writes the device's existing resource so the removal is persisted; this must
				// follow the delete.
				DeviceServiceUtils.serialiseExistingSemanticResource(pasProject, device);
			}
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validatePostPaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents) {
	}

}
