/*
 * Configures indirect download for the active project from the request's DeviceName and
 * RootDirectory, optionally selecting a drive first. It then writes naming data and reports
 * success with a message.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadError;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

/**
 * Command class for performing the pas.server.api.offline.PAS_indirectSetDeviceInformation command
 *
 */
public class PAS_indirectSetDeviceInformation extends BasePASAPICommand   {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.PAS_indirectSetDeviceInformation";
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> result = new HashMap<String, Object>();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		String deviceName = (String) getParamData().get("DeviceName");
		String rootDirectory = (String) getParamData().get("RootDirectory");

		// A non-empty DeviceName marks the target as a USB drive. A null or empty name means a
		// plain root directory, and device selection is skipped.
		Boolean isUsbDrive = deviceName != null && !deviceName.equals("");
		IndirectDownloadProject indirectProject = new IndirectDownloadProject(pasProject, rootDirectory, isUsbDrive);
		String selectDeviceError = "";

		if (isUsbDrive) {
			selectDeviceError = indirectProject.setDeviceSelected(deviceName);
		}

		// setDeviceSelected returns an empty string on success. For a directory target the string
		// is never changed, so this branch runs.
		if (selectDeviceError.equals("")) {
			indirectProject.setRootDir(rootDirectory);
			indirectProject.writeNamingData();

			// MethodResult is true only when the project state after writing naming data equals
			// NoError; the debug message is returned in both cases.
			result.put("MethodResult", indirectProject.getProjectState().equals(IndirectDownloadError.NoError));
			result.put("MethodMessage", indirectProject.getDebugErrorMessage());	
		} else {
			result.put("MethodResult", false);
			result.put("MethodMessage", selectDeviceError);
		}

		return result;
	}
}
