/*
 * Stops the PLC of one resource of a named device. startCommand reads StopDeviceName and
 * StopResourceType and calls DevicePlcCalls.runOnDevice with Call.STOP, returning its result map
 * unchanged. Inspect and stop return empty maps.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.Map;

/**
 * Stops the PLC of one resource of a device (parameters StopDeviceName and StopResourceType: 1 FS, 0 ST).
 */
public class PAS_stopPLCOnDevice extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.stopplcondevice"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_stopPLCOnDevice :: startCommand () method."); //$NON-NLS-1$
		// StopResourceType must arrive as an Integer: the cast throws ClassCastException on, say,
		// a String "0", while a missing value is passed on as null.
		Map<String, Object> methodResult = DevicePlcCalls.runOnDevice((String) getParamData().get("StopDeviceName"), (Integer) getParamData().get("StopResourceType"), DevicePlcCalls.Call.STOP);
		Activator.getLogger().debug("End PAS_stopPLCOnDevice :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
