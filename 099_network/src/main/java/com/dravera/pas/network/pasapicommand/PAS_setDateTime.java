/*
 * Sets a device's clock from this PC. A JSON message with the device name and the current time is
 * sent through DeviceManagementCall, which returns a status. The status is turned into
 * MethodResult and, on failure, MethodMessage. Inspect and stop do nothing.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagementCall;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagementMessages;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class represent the API command PAS_setDateTime: the clock of the device DeviceName is set to the time of
 * this PC.
 */
public class PAS_setDateTime extends AbstractDeviceCommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.setDateTime"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setDateTime :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		// The time sent is System.currentTimeMillis, which is milliseconds since the epoch, read
		// when the command starts.
		JSONObject parameters = new JSONObject().put(DeviceManagementMessages.PARAM_DEVICE_NAME, deviceName)
				.put(DeviceManagementMessages.PARAM_DATE_TIME, System.currentTimeMillis());
		Integer status = DeviceManagementCall.call(DeviceManagementMessages.MSG_SET_DATE_TIME, parameters,
				DeviceManagementMessages.TIMEOUT_SECONDS);
		// Only status 0 counts as success. A null status is reported as no response. Any other
		// value is quoted in the message, for example status 5 gives "<device> returned an error
		// status 5".
		if (status != null && status.intValue() == 0) {
			methodResult.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
		} else {
			methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			methodResult.put("MethodMessage", status == null ? deviceName + " A response was not received from the device." //$NON-NLS-1$ //$NON-NLS-2$
					: deviceName + " returned an error status " + status); //$NON-NLS-1$
		}
		// Set after both outcomes, so a failed call still marks the command as executed.
		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_setDateTime :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// NOOP
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// NOOP
		return null;
	}
}
