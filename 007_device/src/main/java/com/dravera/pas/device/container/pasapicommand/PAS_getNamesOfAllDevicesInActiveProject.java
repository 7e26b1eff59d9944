/*
 * Handles the API call that lists the device names of the active project. startCommand fills one
 * map directly: on no active project it holds MethodResult false with a message. Otherwise it
 * collects each device's name from DeviceServiceUtils.getAllDevices, in the order returned, and
 * adds them as DeviceNames beside MethodResult true.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the names of the devices of the active project, in the order of the project's device
 * container (result DeviceNames).
 */
public class PAS_getNamesOfAllDevicesInActiveProject extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.getNamesOfAllDevicesInActiveProject"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_getNamesOfAllDevicesInActiveProject :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// The failure reply carries no DeviceNames key, so callers must check MethodResult before
		// reading the names.
		if (pasProject == null) {
			methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			methodResult.put("MethodMessage", Messages.PASAPI_AddDevice_NoActiveProject); //$NON-NLS-1$
			return methodResult;
		}
		List<String> names = new ArrayList<String>();
		// Names are taken in the order getAllDevices yields them, so the array follows that order.
		for (Device device : DeviceServiceUtils.getAllDevices(pasProject)) {
			names.add(device.getName());
		}
		methodResult.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
		methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// The names go out as a String array. A project with no devices gives an empty array and
		// MethodResult true.
		methodResult.put("DeviceNames", names.toArray(new String[names.size()])); //$NON-NLS-1$
		Activator.getLogger().debug("End PAS_getNamesOfAllDevicesInActiveProject :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
