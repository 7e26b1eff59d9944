/*
 * Starts the PLC of one resource of a named device. startCommand reads StartDeviceName and
 * StartResourceType and calls DevicePlcCalls.runOnDevice with Call.START, returning its result map
 * unchanged. Inspect and stop return empty maps.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.Map;

/**
 * Starts the PLC of one resource of a device (parameters StartDeviceName and StartResourceType: 1 FS, 0 ST).
 */
public class PAS_startPLCOnDevice extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.startplcondevice"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_startPLCOnDevice :: startCommand () method."); //$NON-NLS-1$
		// StartResourceType must arrive as an Integer: the cast throws ClassCastException on, say,
		// a String "1", while a missing value is passed on as null.
		Map<String, Object> methodResult = DevicePlcCalls.runOnDevice((String) getParamData().get("StartDeviceName"), (Integer) getParamData().get("StartResourceType"), DevicePlcCalls.Call.START);
		Activator.getLogger().debug("End PAS_startPLCOnDevice :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
