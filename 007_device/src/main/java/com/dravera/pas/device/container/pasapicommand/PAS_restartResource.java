/*
 * Turns a restart request into one device call: startCommand reads the three parameters, hands
 * them to DevicePlcCalls.runOnDevice and returns that call's result map as it is; inspect and stop
 * return empty maps.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.Map;

/**
 * Restarts one resource of a device (parameters DeviceName, RestartResourceType: 1 FS, 0 ST, and RestartType: "warm" or "cold").
 */
public class PAS_restartResource extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.restartResource"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_restartResource :: startCommand () method."); //$NON-NLS-1$
		// Only a RestartType equal to cold, ignoring case, picks COLD_RESTART; anything else, a
		// missing value included, picks WARM_RESTART, so "Cold" is cold and "hot" is warm. A
		// RestartResourceType that is not an Integer makes the cast throw.
		Map<String, Object> methodResult = DevicePlcCalls.runOnDevice((String) getParamData().get("DeviceName"), (Integer) getParamData().get("RestartResourceType"), "cold".equalsIgnoreCase((String) getParamData().get("RestartType")) ? DevicePlcCalls.Call.COLD_RESTART : DevicePlcCalls.Call.WARM_RESTART);
		Activator.getLogger().debug("End PAS_restartResource :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
