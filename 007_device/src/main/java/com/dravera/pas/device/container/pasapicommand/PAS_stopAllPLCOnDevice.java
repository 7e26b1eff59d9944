/*
 * Stops all PLCs of a named device. startCommand takes the device name from StopDeviceName and
 * calls DevicePlcCalls.runOnDevice with Call.STOP, returning that call's result map unchanged.
 * Inspect and stop return empty maps.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.Map;

/**
 * Stops the PLCs of all resources of a device (parameter StopDeviceName).
 */
public class PAS_stopAllPLCOnDevice extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.stopallplcondevice"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_stopAllPLCOnDevice :: startCommand () method."); //$NON-NLS-1$
		// The null resource type, where the single-resource stop passes StopResourceType, is the
		// only thing that sets this command apart from that one.
		Map<String, Object> methodResult = DevicePlcCalls.runOnDevice((String) getParamData().get("StopDeviceName"), null, DevicePlcCalls.Call.STOP);
		Activator.getLogger().debug("End PAS_stopAllPLCOnDevice :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
