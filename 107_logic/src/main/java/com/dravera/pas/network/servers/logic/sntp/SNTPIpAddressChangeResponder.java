/*
 * When a device's IP address changes and that device is the SNTP server, the new address is pushed
 * to every SNTP device in its project. The device is adapted through the SNTP device service, its
 * project is found through the platform project manager, and a new configuration manager over all
 * the project's SNTP devices sets that address as the local server.
 */
package com.dravera.pas.network.servers.logic.sntp;

import com.dravera.pas.network.servers.logic.sntp.interfaces.ISNTPConfiguration;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIPAddressChange;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.emf.ecore.EObject;

public class SNTPIpAddressChangeResponder implements IIPAddressChange {

	@Override
	public void ipAddressChanged(IPasDevice pasDevice) {

		ISntpDeviceService sntpService = (ISntpDeviceService) PASServicePlugin
				.getPASService(ISntpDeviceService.class);
		ISntpDevice sntpDev = sntpService.adaptWithAssertion(pasDevice);
		// A null adaptation or a device that is not the SNTP server leaves every device's
		// configuration unchanged.
		if (sntpDev != null && sntpDev.isSNTPServer()) {
			// SNTP device with changed IP-address is the master
			// --> tell configuration manager
			String ipAddress = sntpDev.getDeviceIpAddress();

			// The cast requires the device to be an EMF object, since the project lookup takes
			// one.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject((EObject) pasDevice);

			// get SNTP-Configuration Manager
			ISNTPConfiguration sntpConfigManager = new SNTPConfigurationManager(
					sntpService.getAllSntpDevices(pasProject));
			// synchronize all clients to new IP-address
			sntpConfigManager.setLocalSNTPServer(ipAddress);
		}

	}

}
