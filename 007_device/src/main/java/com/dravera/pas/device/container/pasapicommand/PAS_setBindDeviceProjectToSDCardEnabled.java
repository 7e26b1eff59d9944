/*
 * Binds or unbinds the project of one device of the active project to its SD card, then saves the
 * device. startCommand first checks that a project is active, then that the project holds the
 * named device. Only after that does it apply the setting and save the device's resource. Every
 * outcome goes back through result as a success flag plus a message.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.utils.BindToSdCardSetterUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Binds the project of a device of the active project to the device's SD card, or unbinds it
 * (parameters DeviceName and Enable).
 */
public class PAS_setBindDeviceProjectToSDCardEnabled extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		// The server looks the command up under this name, trailing space included.
		return "pas.server.api.offline.setBindDeviceProjectToSDCardEnabled "; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setBindDeviceProjectToSDCardEnabled :: startCommand () method."); //$NON-NLS-1$
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		// Only a Boolean true enables; a missing Enable, false or the string "true" all unbind.
		boolean enable = Boolean.TRUE.equals(getParamData().get("Enable")); //$NON-NLS-1$
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return result(false, Messages.PASAPI_AddDevice_NoActiveProject);
		}
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (device == null) {
			return result(false, NLS.bind(Messages.PASAPI_Bind2Sd_NoDeviceFound, deviceName, pasProject.getName()));
		}
		// A RuntimeException from the setter is logged and reported as a failure, and the device
		// is then not saved.
		try {
			BindToSdCardSetterUtils.setBindToSdCard(pasProject, Collections.singletonList(device), enable);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			return result(false, Messages.PASAPI_Bind2Sd_Failed_Command);
		}
		// Saving comes after the setter, so only a setting that went through is written.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
		Activator.getLogger().debug("End PAS_setBindDeviceProjectToSDCardEnabled :: startCommand () method."); //$NON-NLS-1$
		return result(true, ""); //$NON-NLS-1$
	}

	/**
	 * Builds the reply map under the keys MethodResult and MethodMessage; every return of
	 * startCommand goes through here, so callers always get both keys.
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
