/*
 * Finds a device of a project through the SSP device service, and falls back to the project's
 * first device when no name is given.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

public class LNSConfigIDRetriever {

	public static ISSPDevice findIPasDevice(IPasProject project, String deviceName) {

		ISSPDeviceService service = (ISSPDeviceService) PASServicePlugin
				.getPASService(ISSPDeviceService.class);

		ISSPDevice pDevice = null;
		// The fallback applies only when the project has at least one device; otherwise the empty
		// name goes to getSSPDevice.
		if (deviceName.isEmpty() && !service.getAllSSPDevices(project).isEmpty()) {
			pDevice = (ISSPDevice) service.getAllSSPDevices(project).get(0);
		} else {
			pDevice = service.getSSPDevice(project, deviceName);
		}
		return pDevice;
	}
}
