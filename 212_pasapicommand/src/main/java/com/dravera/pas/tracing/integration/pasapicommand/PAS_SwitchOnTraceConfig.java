/*
 * Switches on the traces loaded on a device through a single online call and adds no reply fields
 * of its own.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;

import java.util.Map;

/**
 * Switches on the loaded traces
 *
 */
public class PAS_SwitchOnTraceConfig extends BaseSimpleTraceAPI  implements IPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.trace.switch.on.config";
	}
	
 	/**
 	 * Matches the switch-off command: a fresh controller per call, paramData unused, and the
 	 * project, device and resource flag passed straight to switchOn.
 	 */
 	@Override
	protected GenericTraceOperationResult makeCall(IPasProject pasProject,String deviceName, Boolean bIsFSResource, Map<String,Object> paramData) {
		TraceOnlineOperationController traceOnlineOpController = new TraceOnlineOperationController();
		return traceOnlineOpController.switchOn(pasProject, deviceName, bIsFSResource);
	}

}
