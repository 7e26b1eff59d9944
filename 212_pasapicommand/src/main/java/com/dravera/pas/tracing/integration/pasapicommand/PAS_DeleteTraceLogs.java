/*
 * Deletes all trace logs on the named device through the online operation controller, with the
 * inherited logic turning the outcome into the result map.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;

import java.util.Map;

public class PAS_DeleteTraceLogs extends BaseSimpleTraceAPI implements IPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.trace.delete.logs";
	}

	@Override
	protected GenericTraceOperationResult makeCall(IPasProject pasProject, String deviceName,
			Boolean bIsFSResource, Map<String, Object> paramData) {
		// A fresh controller is used per call, as in the other device-level commands.
		TraceOnlineOperationController traceOnlineOpController = new TraceOnlineOperationController();
		return traceOnlineOpController.deleteAllTraceLogs(pasProject, deviceName, bIsFSResource);
	}			

}
