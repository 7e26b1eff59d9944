/*
 * Collects the project's trace rules for the named device and sends them to it in one download
 * call. Each rule is wrapped with the device name, file-system flag and the task name the rule
 * controller reports for it. Only the first of the returned results is passed back to the base
 * class.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.logic.online.TraceRuleData;
import com.dravera.pas.tracing.model.TRModelPlugin;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Downloads the trace rules of the selected resource to that resource.
 */

public class PAS_DownloadTraceConfig extends BaseSimpleTraceAPI implements IPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.trace.download.config";
	}

	@Override
	protected GenericTraceOperationResult makeCall(IPasProject pasProject, String deviceName,
			Boolean bIsFSResource, Map<String, Object> paramData) {
		TraceOnlineOperationController controller = new TraceOnlineOperationController();
		TRController trController =
				TRModelPlugin.getDefault().getTRController(pasProject);
		// The device name and flag are repeated in every TraceRuleData, so all entries target the
		// same device.
		Collection<TraceRuleData> traceRuleList = controller.getTraceRulesForResource(pasProject, deviceName, bIsFSResource)
				.stream()
			    .map(r -> new TraceRuleData(
			    		deviceName, 
			    		bIsFSResource, 
			    		trController.getTaskName(r), 
			    		r))
			    .collect(Collectors.toList());
		
		Collection<GenericTraceOperationResult> results = controller.downloadConfigToResource(pasProject, traceRuleList);
		// When several results come back only the first is reported, so a later failure does not
		// show up; an empty collection returns null.
		return results.isEmpty() ? null : results.iterator().next();
	}	

}
