/*
 * Runs after an object is deleted and finishes the removal when that object was a Modbus
 * configuration. The configuration is deleted through the device configuration service, and the
 * owning device's semantic resource is then serialised again. Other deleted objects are ignored.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

public class ModbusPostDeleteValidationProvider implements IPostDeleteValidation {

	@Override
	public void validatePostDelete(PBaseObject objectDeleted) {
		if (objectDeleted instanceof ModbusConfiguration) {
			ModbusConfiguration modbusConfiguration = (ModbusConfiguration) objectDeleted;
			// The device and project are taken from the configuration before the delete call; the
			// device is serialised after it.
			Device device = ModbusModelUtils.getDevice(modbusConfiguration);
			// Delete the ModbusDeviceConfig resource and re-serialise the device.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfiguration);
			DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, modbusConfiguration);
			DeviceServiceUtils.serialiseExistingSemanticResource(pasProject, device);
		}		
	}
}
