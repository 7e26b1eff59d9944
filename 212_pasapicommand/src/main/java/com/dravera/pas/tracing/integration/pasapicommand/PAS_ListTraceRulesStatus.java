/*
 * Reports the status of every trace rule on a device as a string array. makeCall asks a new
 * TraceOnlineOperationController for the rule statuses. setMethodResultData casts the result to
 * ListTraceRulesStatusResult and, when MethodResult is TRUE, turns its name-to-status map into
 * entries stored under StatusList.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.ListTraceRulesStatusResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;
import com.dravera.pas.tracing.logic.online.TraceRuleStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 
 * Retrieve the status of all trace rules. 
 *
 */
public class PAS_ListTraceRulesStatus  extends BaseSimpleTraceAPI  implements IPASAPICommand{

	// API Result Params
	public static final String TRACE_RULE_STATUS_LIST = "StatusList";


	@Override
	public String getCommandNamespace() {
		return("pas.server.api.online.list.trace.rules.status");
	}
	
	@Override
	protected void setMethodResultData(GenericTraceOperationResult traceRulesStatusResult, Map<String,Object> result) {
		super.setMethodResultData(traceRulesStatusResult, result);
		
		ListTraceRulesStatusResult listTraceRulesStatusResult = (ListTraceRulesStatusResult)traceRulesStatusResult;
		
		if(((Boolean)result.get("MethodResult"))==Boolean.TRUE)
		{		    				
			
			List<String> listTraceStatus = new ArrayList<>();
			Map<String, TraceRuleStatus.TRACE_RULE_STATUS> tracingRulestStatus = listTraceRulesStatusResult.getTracingRulesStatus();
			// Entries follow the key iteration order of the returned map, so callers should not
			// rely on a fixed order.
			for(String traceRuleName : tracingRulestStatus.keySet())
			{
				TraceRuleStatus.TRACE_RULE_STATUS status = tracingRulestStatus.get(traceRuleName);
				// Each entry is the name, a colon and the status constant: a rule R1 whose status
				// is a constant X gives "R1:X", and a null status gives "R1:null".
				listTraceStatus.add(new StringBuilder(String.valueOf(traceRuleName)).append(":").append(status).toString());
			}
			// Stored as a String[], not as the List; an empty map gives an empty array.
			result.put(TRACE_RULE_STATUS_LIST,listTraceStatus.toArray(new String[0]));	
		}
	}
	
 	@Override
	protected GenericTraceOperationResult makeCall(IPasProject pasProject,String deviceName, Boolean bIsFSResource, Map<String,Object> paramData) {
		TraceOnlineOperationController traceOnlineOpController = new TraceOnlineOperationController();
		return traceOnlineOpController.getStatusOfTraceRules(pasProject,deviceName,bIsFSResource);
	}

}
