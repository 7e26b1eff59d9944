/*
 * Reads a project's devices through the device service and turns a missing project, a missing
 * service or a null answer into an empty list, so callers can iterate without null checks.
 */
package com.dravera.pas.network.online.util;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the network online functions.
 */
public final class NetworkOnlineUtil {

	/**
	 * Only static helpers; the class is never instantiated.
	 */
	private NetworkOnlineUtil() {
	}

	/**
	 * @return the devices of the project; an empty list for no project
	 */
	public static List<ISSPDevice> getPasDevices(IPasProject project) {
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		if (project == null || deviceService == null) {
			return new ArrayList<ISSPDevice>();
		}
		List<ISSPDevice> devices = deviceService.getAllSSPDevices(project);
		// The service's own list is returned without copying; only a null answer is replaced.
		return devices != null ? devices : new ArrayList<ISSPDevice>();
	}
}
