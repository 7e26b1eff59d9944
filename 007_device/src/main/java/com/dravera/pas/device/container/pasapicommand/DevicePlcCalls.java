/*
 * Finds devices of the active project, walks each device's PLC resources, optionally keeps only FS
 * or only ST ones, sends the chosen call to each resource's gateway application id and folds the
 * outcomes into a map with MethodResult and MethodMessage.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Starts, stops and restarts the PLCs of the resources of devices of the active project for the
 * device API commands, through the runtime's PLC service; a resource type of 1 is the FS resource,
 * 0 the ST resource.
 */
final class DevicePlcCalls {

	/**
	 * WARM_RESTART and COLD_RESTART pick an FS or ST variant of the service call; START and STOP
	 * use one call for both.
	 */
	enum Call {
		START, STOP, WARM_RESTART, COLD_RESTART
	}

	static final int FS_RESOURCE = 1;

	static final int ST_RESOURCE = 0;

	private DevicePlcCalls() {
	}

	/**
	 * Runs the call on every resource of every device of the active project.
	 */
	static Map<String, Object> runOnAllDevices(Call call) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return result(false, Messages.PASAPI_AddDevice_NoActiveProject);
		}
		// No resource type is passed, so every resource of every device is called.
		return run(pasProject, DeviceServiceUtils.getAllDevices(pasProject), null, call);
	}

	/**
	 * Runs the call on the resources of the named device of the active project.
	 *
	 * @param resourceType {@link #FS_RESOURCE}, {@link #ST_RESOURCE}, or null for both
	 */
	static Map<String, Object> runOnDevice(String deviceName, Integer resourceType, Call call) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return result(false, Messages.PASAPI_AddDevice_NoActiveProject);
		}
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (device == null) {
			return result(false, NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName, pasProject.getName()));
		}
		return run(pasProject, Collections.singletonList(device), resourceType, call);
	}

	private static Map<String, Object> run(IPasProject pasProject, List<Device> devices, Integer resourceType, Call call) {
		List<String> failed = new ArrayList<String>();
		int called = 0;
		for (Device device : devices) {
			for (PLCResource resource : DeploymentUtilities.getResources(pasProject, device.getName())) {
				// With resourceType 1 an FS resource gives true equal to true and is kept while an
				// ST one is skipped; with 0 the opposite; any other number keeps only ST
				// resources.
				if (resourceType != null && resource.isFS() != (resourceType.intValue() == FS_RESOURCE)) {
					continue;
				}
				// The id depends on the project name, the device's interface name and whether the
				// resource is FS.
				String destination = resource.isFS()
						? SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(pasProject.getName(), device.getInterfaceName())
						: SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(pasProject.getName(), device.getInterfaceName());
				// Counted before the call, so a failed call still counts as called.
				called++;
				// Any state other than SUCCEEDED is a failure, recorded as the device name plus FS
				// or ST.
				if (call(call, resource.isFS(), destination) != PlcService.State.SUCCEEDED) {
					failed.add(device.getName() + (resource.isFS() ? " FS" : " ST")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		// A single device with no resource of the asked type is reported as not found; with
		// several devices, or none, a run that called nothing returns success.
		if (called == 0 && devices.size() == 1) {
			return result(false, NLS.bind(Messages.PASAPI_NoDeviceFound, devices.get(0).getName(), pasProject.getName()));
		}
		if (!failed.isEmpty()) {
			return result(false, NLS.bind(Messages.PASAPI_DeploymentFailure, String.join(", ", failed))); //$NON-NLS-1$
		}
		return result(true, ""); //$NON-NLS-1$
	}

	private static PlcService.State call(Call call, boolean isFS, String destination) {
		PlcService plcService = new PlcService();
		switch (call) {
		case START:
			return plcService.start(destination);
		case STOP:
			return plcService.stop(destination);
		case WARM_RESTART:
			return isFS ? plcService.warmRestartFS(destination) : plcService.warmRestartST(destination);
		// default serves COLD_RESTART, the only Call left.
		default:
			return isFS ? plcService.coldRestartFS(destination) : plcService.coldRestartST(destination);
		}
	}

	static Map<String, Object> result(boolean ok, String message) {
		// A new map each time; callers read the Boolean under MethodResult and the text under
		// MethodMessage, which is empty on success.
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", Boolean.valueOf(ok)); //$NON-NLS-1$
		methodResult.put("MethodMessage", message); //$NON-NLS-1$
		return methodResult;
	}
}
