/*
 * Starts all PLCs of a named device. startCommand takes the device name from StartDeviceName and
 * calls DevicePlcCalls.runOnDevice with Call.START, returning that call's result map unchanged.
 * Inspect and stop return empty maps.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.Map;

/**
 * Starts the PLCs of all resources of a device (parameter StartDeviceName).
 */
public class PAS_startAllPLCOnDevice extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.startallplcondevice"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_startAllPLCOnDevice :: startCommand () method."); //$NON-NLS-1$
		// The null resource type, where the single-resource start passes StartResourceType, is the
		// only thing that sets this command apart from that one.
		Map<String, Object> methodResult = DevicePlcCalls.runOnDevice((String) getParamData().get("StartDeviceName"), null, DevicePlcCalls.Call.START);
		Activator.getLogger().debug("End PAS_startAllPLCOnDevice :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
