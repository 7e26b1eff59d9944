/*
 * Handles the API call that resets one configuration of a device. startCommand finds the active
 * project and the named device, then picks among the children of the device's configuration
 * container the one whose model class name matches ConfigurationId. That configuration is deleted
 * through DeviceConfigService. The device's missing configurations are then recreated and its
 * resource saved. Every failure returns early through result with MethodResult false and a
 * message, before anything is deleted or saved.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Sets a configuration of a device of the active project back to its defaults (parameters
 * DeviceName and ConfigurationId, the name of the configuration's type, e.g.
 * ProfibusConfiguration): the configuration is deleted and made anew as for a new device.
 */
public class PAS_Dynamic_deviceDeleteConfiguration extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.device.delete.configuration"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_Dynamic_deviceDeleteConfiguration :: startCommand () method."); //$NON-NLS-1$
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		String configurationId = (String) getParamData().get("ConfigurationId"); //$NON-NLS-1$
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return result(false, Messages.PASAPI_AddDevice_NoActiveProject);
		}
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (device == null) {
			return result(false, NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName, pasProject.getName()));
		}
		ChildSideOfReference configuration = null;
		// The loop walks a copy of the container's children and does not stop at the first hit, so
		// when several children share a matching class name, the last one is taken.
		for (ChildSideOfReference child : new ArrayList<ChildSideOfReference>(device.getDeviceConfigContainer().getChildrenLink())) {
			// The match ignores case: ConfigurationId "profibusconfiguration" selects a child
			// whose class name is ProfibusConfiguration. A null ConfigurationId matches nothing.
			if (child.eClass().getName().equalsIgnoreCase(configurationId)) {
				configuration = child;
			}
		}
		// With no match, the message names the given id and device, and nothing is changed.
		if (configuration == null) {
			return result(false, "No configuration " + configurationId + " on device " + deviceName); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// A false result from the delete ends the call, so defaults are not recreated and the
		// device is not saved.
		if (!DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, configuration).booleanValue()) {
			return result(false, "The configuration " + configurationId + " of device " + deviceName + " could not be deleted"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		// Recreating the missing configurations after the delete puts a new configuration of the
		// removed type back on the device, as for a new device.
		DeviceServiceUtils.createMissingDeviceConfigurations(pasProject, device);
		// The save follows the recreation, so the stored resource holds the fresh configuration
		// rather than a device without it.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
		Activator.getLogger().debug("End PAS_Dynamic_deviceDeleteConfiguration :: startCommand () method."); //$NON-NLS-1$
		return result(true, ""); //$NON-NLS-1$
	}

	/**
	 * Wraps the outcome and message under MethodResult and MethodMessage in a new map.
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
