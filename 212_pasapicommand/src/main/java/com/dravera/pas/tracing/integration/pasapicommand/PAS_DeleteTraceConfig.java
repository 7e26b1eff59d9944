/*
 * Deletes the trace configuration on the named device by passing the project, device name and
 * file-system flag to the online operation controller; result mapping is done by the base class.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;

import java.util.Map;

public class PAS_DeleteTraceConfig extends BaseSimpleTraceAPI implements IPASAPICommand {
	
	@Override
	public String getCommandNamespace() {	
		return "pas.server.api.online.trace.delete.config";
	}

	@Override
	protected GenericTraceOperationResult makeCall(IPasProject pasProject, String deviceName,
			Boolean bIsFSResource, Map<String, Object> paramData) {
		// A new controller is created for each call; no state is kept between commands.
		TraceOnlineOperationController traceOnlineOpController = new TraceOnlineOperationController();
		return traceOnlineOpController.delete(pasProject, deviceName, bIsFSResource);
	}
	
}
