/*
 * Starts every device of the active project in one call. startCommand passes Call.START to
 * DevicePlcCalls.runOnAllDevices and returns its result map as it is, between two debug log lines.
 * The command takes no parameters, and inspect and stop return empty maps.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.Map;

/**
 * Starts the PLCs of all resources of all devices of the active project.
 */
public class PAS_startAllDevices extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.startalldevices"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_startAllDevices :: startCommand () method."); //$NON-NLS-1$
		// The stop-all command uses the same helper, with only the Call value differing.
		Map<String, Object> methodResult = DevicePlcCalls.runOnAllDevices(DevicePlcCalls.Call.START);
		Activator.getLogger().debug("End PAS_startAllDevices :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
