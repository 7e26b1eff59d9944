/*
 * Stops the network-online LED monitoring: if an LED watch process exists, unsubscribeAll is
 * called on it and it is interrupted, then the process manager disposes its process object.
 * Success or any exception is reported through MethodResult and MethodMessage rather than thrown.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

public class PAS_StopNetworkOnline extends AbstractDeviceCommand {

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();

		try {
			com.dravera.pas.network.integration.Activator.getLogger()
					.debug("Start PAS_StopNetworkOnline :: startCommand () method."); //$NON-NLS-1$


			// The current process is fetched anew for each call, so all three calls assume the
			// manager returns the same object throughout.
			if (LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null) {
				LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
				LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().interrupt();
			}

			// Dispose Process object.
			LedStatesProcessManager.instance().disposeLedProcessObject();

			com.dravera.pas.network.integration.Activator.getLogger()
			.debug("End PAS_StopNetworkOnline :: startCommand () method."); //$NON-NLS-1$

			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "Network Online stopped successfully ");

		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			com.dravera.pas.network.integration.Activator.getLogger().debug(ex.getMessage());
			methodResult.put("MethodResult", Boolean.FALSE);

			methodResult.put("MethodMessage", "Failed to stop Network Online");
		}

		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.stopnetworkonline";
	}

}
