/*
 * Handles the API call that sets a device's subnet mask. startCommand takes DeviceName and
 * SubnetMask from the parameter map and refuses the call in order: with no active project, with an
 * unknown device, or with a value that fails subnet-mask validation. Otherwise it runs a
 * SetSubnetMaskCommand on the device and saves the device's resource. Replies are built by result
 * as MethodResult and MethodMessage.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.IPAddressesValidationUtils;
import com.dravera.pas.device.logic.command.SetSubnetMaskCommand;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.osgi.util.NLS;

/**
 * Sets the subnet mask of a device of the active project (parameters DeviceName and SubnetMask).
 */
public class PAS_Dynamic_SetDeviceSubnetMask extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.device.setsubnetmask"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_Dynamic_SetDeviceSubnetMask :: startCommand () method."); //$NON-NLS-1$
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		// The local is named address but holds the SubnetMask parameter.
		String address = (String) getParamData().get("SubnetMask"); //$NON-NLS-1$
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return result(false, Messages.PASAPI_AddDevice_NoActiveProject);
		}
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (device == null) {
			return result(false, NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName, pasProject.getName()));
		}
		// This uses the subnet-mask check, not the IP check the gateway call uses, so a value is
		// judged as a mask.
		if (!IPAddressesValidationUtils.validateSubnetMask(address)) {
			return result(false, NLS.bind(Messages.PASAPI_SubnetMask_Invalid, address));
		}
		try {
			// execute gets null for both monitor and info. On ExecutionException the error is
			// logged and its message returned, skipping the save below.
			new SetSubnetMaskCommand(device, address).execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			return result(false, e.getMessage());
		}
		// The device's resource is written only once the mask has been applied, so a failed call
		// never saves a partly changed model.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
		Activator.getLogger().debug("End PAS_Dynamic_SetDeviceSubnetMask :: startCommand () method."); //$NON-NLS-1$
		return result(true, ""); //$NON-NLS-1$
	}

	/**
	 * Returns a fresh map with MethodResult set to the Boolean outcome and MethodMessage set to
	 * the text, which is empty when the call worked.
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
