/*
 * Uploads selected trace logs from a device into a project-local directory and reports where they
 * went. makeCall reads the rule names, optional date range and root directory, computes the parent
 * directory from the project name and the current time, and calls the online controller. The
 * overridden setMethodResultData adds that directory under "ParentDirectory" when the operation
 * has no error. The directory is kept in an instance field between the two calls, so they must run
 * in that order on the same instance.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_GetTraceLogs extends BaseSimpleTraceAPI implements IPASAPICommand {

	private final String TRACE_RULE_NAMES = "TraceRuleNames";
	private final String TRACE_START_DATE = "TraceStartDate";
	private final String TRACE_END_DATE = "TraceEndDate";
	public static final String DIRECTORY_KEY = "ParentDirectory";
	/**
	 * Set in makeCall and read in setMethodResultData; startCommand calls them in that order.
	 */
	private String _parentDir;
	
	public PAS_GetTraceLogs() {
		
	}
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.resource.traces.upload.selected";
	}

	@Override
	protected GenericTraceOperationResult makeCall(IPasProject pasProject, String deviceName,
			Boolean bIsFSResource, Map<String, Object> paramData) {
		TraceOnlineOperationController traceOnlineOpController = new TraceOnlineOperationController();
		// The same timestamp is used for the directory path and the upload request, so the
		// reported directory matches where the logs are placed.
		Date uploadDate = Calendar.getInstance().getTime();
		String root = (String)paramData.get(ROOT_KEY);
		@SuppressWarnings("unchecked")
		List<String> traceRuleNames = (List<String>) this.getParamData().get(TRACE_RULE_NAMES);
		// A missing start or end date becomes an empty string rather than null before it reaches
		// the controller.
		String fromDate = this.getParamData().get(TRACE_START_DATE) == null ? "" :(String) this.getParamData().get(TRACE_START_DATE);
		String toDate = (String) this.getParamData().get(TRACE_END_DATE) == null ? "" : (String) this.getParamData().get(TRACE_END_DATE);
		_parentDir = TraceLogUtils.getTraceLogProjDirPath(pasProject.getName(),uploadDate);	
		
		return traceOnlineOpController.getSelectedTraceLogs(pasProject,deviceName,TraceOnlineOperationController.getResourceName(bIsFSResource),uploadDate,root,traceRuleNames,fromDate,toDate);
	}

	@Override
	protected void setMethodResultData(GenericTraceOperationResult genTraceOpResult, Map<String, Object> result) {
		// The base mapping runs first; the directory key is added only when hasError reports no
		// error.
		super.setMethodResultData(genTraceOpResult,result);
		if(!genTraceOpResult.hasError()) {
			result.put(DIRECTORY_KEY, _parentDir);
		}
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_DeleteTraceConfig.class);
	}
}
