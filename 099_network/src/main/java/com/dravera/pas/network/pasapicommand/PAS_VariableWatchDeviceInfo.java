/*
 * Answers an API query about one device's LED variable watch. The device is looked up by the
 * DeviceName parameter. The result map always has MethodResult, plus either an error message or
 * the watch flag and a snapshot of the LED values. The inspect and stop phases do nothing.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represent the API command PAS_VariableWatchDeviceInfo: whether the LED states of the device DeviceName
 * are watched, and the values last read (DeviceDetails: LED name to value).
 */
public class PAS_VariableWatchDeviceInfo extends AbstractDeviceCommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.variableWatchDeviceInfo"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_VariableWatchDeviceInfo :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		NetworkOnlineDeviceEntry device = NetworkOnlineDeviceList.INSTANCE.getNetworkDevice(deviceName);
		// For an unknown device, the reply holds only MethodResult false and a message, with no
		// Watched or DeviceDetails keys.
		if (device == null) {
			methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Failed to find the device specified " + deviceName); //$NON-NLS-1$
		} else {
			methodResult.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
			// Watched is true only when an LED watch process currently exists and this device
			// allows communication; if either condition fails, the reply says false.
			methodResult.put("Watched", Boolean.valueOf(LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null //$NON-NLS-1$
					&& device.isCommunicationAllowed()));
			// Copying into a new HashMap means later changes to the device's LED map do not alter
			// the returned result.
			methodResult.put("DeviceDetails", new HashMap<String, Object>(device.getAllLEDStatus())); //$NON-NLS-1$
		}
		// Reached on both branches, so the command counts as executed even when the device was not
		// found.
		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_VariableWatchDeviceInfo :: startCommand () method."); //$NON-NLS-1$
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
