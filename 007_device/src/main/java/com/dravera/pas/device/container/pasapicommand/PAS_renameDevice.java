/*
 * Handles the API call that renames a device. startCommand finds the device by DeviceName, refuses
 * a null, empty or invalid NewName and a name already held by another device. It then calls
 * DeviceController.changeDeviceUtil with the new name and every other property read back from the
 * device itself. result builds the MethodResult/MethodMessage reply.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Renames a device of the active project (parameters DeviceName and NewName), as the rename of
 * the project view does: the model, its folder and every contributed rename.
 */
public class PAS_renameDevice extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.renamedevice"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_renameDevice :: startCommand () method."); //$NON-NLS-1$
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		String newName = (String) getParamData().get("NewName"); //$NON-NLS-1$
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return result(false, Messages.PASAPI_AddDevice_NoActiveProject);
		}
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (device == null) {
			return result(false, NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName, pasProject.getName()));
		}
		// Null and empty names are refused before the rule runs. The rule also gets the current
		// name, as in the change call.
		if (newName == null || newName.isEmpty() || !new DeviceNameValidationRule(deviceName).validate(newName).isOK()) {
			return result(false, NLS.bind(Messages.PASAPI_CreateDevice_InvaliddeviceName, newName));
		}
		// A hit under the new name fails only when it is another device, so renaming a device to
		// its own name passes this check.
		Device other = DeviceServiceUtils.getDevice(pasProject, newName);
		if (other != null && other != device) {
			return result(false, NLS.bind(Messages.PASAPI_AddDevice_DeviceAlreadyExists, newName));
		}
		// Every property except the name is passed back unchanged, and both change flags are
		// false, so changeDeviceUtil sees a change of name only.
		DeviceController.changeDeviceUtil(device, device.getOrderNo(), device.getReleaseCycleNumber(), newName,
				device.getIpAddress(), device.getSerialNo(), false, false, device.getGatewayAddress(), device.getSubnetMask());
		Activator.getLogger().debug("End PAS_renameDevice :: startCommand () method."); //$NON-NLS-1$
		return result(true, ""); //$NON-NLS-1$
	}

	/**
	 * Returns a new map with MethodResult as a Boolean and MethodMessage as the text, empty on
	 * success.
	 */
	private static Map<String, Object> result(boolean ok, String message) {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", Boolean.valueOf(ok)); //$NON-NLS-1$
		methodResult.put("MethodMessage", message); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
