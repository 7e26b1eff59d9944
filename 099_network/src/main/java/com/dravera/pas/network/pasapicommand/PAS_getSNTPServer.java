/*
 * Reports the SNTP server configured for the active project, using the ISNTPConfiguration service.
 * The checks run in a fixed order: SNTP disabled, then an external server, then a local server
 * device. The first match returns its result, and reaching the end means SNTP is enabled but no
 * server was found. Every result includes an SntpServerInformation map, which is empty unless a
 * server was found.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represent the API command PAS_getSNTPServer.
 */
public class PAS_getSNTPServer extends AbstractDeviceCommand {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.getSntpServer"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> startCommand() {

		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPasProject pasProject = PlatformLogicPlugin
				.getProjectManager()
				.getActivePasProject();

		ISNTPConfiguration sntpConfigService = (ISNTPConfiguration) PASServicePlugin
				.getPASService(ISNTPConfiguration.class);

		// The same map is returned on every path, so the key is always present; it is empty when
		// no server was found.
		Map<String, Object> sntpServerInfo = new HashMap<String, Object>();

		// A disabled SNTP setting is not an error: the result is true with empty server
		// information.
		if (!sntpConfigService.isSNTPEnabled(pasProject)) {
			methodResult.put("MethodResult", true); //$NON-NLS-1$
			methodResult.put("MethodMessage",
					"There is no SNTP Server set up for this project.");
			methodResult.put("SntpServerInformation", sntpServerInfo);
			return methodResult;
		}

		// An external server takes precedence over any local device. It has no device name, and
		// SntpDeviceLocal is false.
		if (sntpConfigService.hasExternalSNTPServer(pasProject)) {

			String externSntpServerIp = sntpConfigService
					.getSNTPServerIPAddress(pasProject);

			sntpServerInfo.put("SntpDeviceName", "");
			sntpServerInfo.put("SntpDeviceIP", externSntpServerIp);
			sntpServerInfo.put("SntpDeviceLocal", false);

			methodResult.put("MethodResult", true); //$NON-NLS-1$
			methodResult.put("MethodMessage",
					"External SNTP Server has been found.");
			methodResult.put("SntpServerInformation", sntpServerInfo);

			return methodResult;
		}

		// The local branch is reached only when SNTP is enabled and no external server is
		// configured.
		ISntpDevice localSntpDevice = sntpConfigService
				.getLocalSNTPServerDevice(pasProject);

		if (localSntpDevice != null) {

			// The IP address comes from the same project-level getter used in the external case,
			// not from the device object.
			String localSntpServerIp = sntpConfigService
					.getSNTPServerIPAddress(pasProject);

			sntpServerInfo.put("SntpDeviceName", localSntpDevice.getName());
			sntpServerInfo.put("SntpDeviceIP", localSntpServerIp);
			sntpServerInfo.put("SntpDeviceLocal", true);

			methodResult.put("MethodResult", true); //$NON-NLS-1$
			methodResult.put("MethodMessage",
					"Local SNTP Server has been found.");
			methodResult.put("SntpServerInformation", sntpServerInfo);

			return methodResult;
		}

		// Reached when SNTP is enabled but there is neither an external server nor a local device,
		// which is the only path that reports false.
		methodResult.put("MethodResult", false); //$NON-NLS-1$
		methodResult.put("MethodMessage",
				"Something has gone wrong. Null device found");
		methodResult.put("SntpServerInformation", sntpServerInfo);
		return methodResult;
	}
}
