/*
 * Creates a new trace rule in the active project and sets its simple fields in one command. It
 * checks in turn that a rule name is given, that the name passes the project's validator, and that
 * every simple field parses, then creates the rule and writes the parsed fields to it. Any failure
 * leaves "MethodResult" FALSE with a "MethodMessage".
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.util.TraceRuleValidator;

import java.util.HashMap;
import java.util.Map;

public class PAS_CreateTracingRule extends BaseTraceRuleParser {
	
	private static final int POU_NAME_MAX_LENGTH = 256;
	String TRCreateNewTraceRuleLengthError = "The trace Rule name may be a maximum of 256 characters"; 
	
	
	@Override
	public String getCommandNamespace() {		
		return "pas.server.api.offline.dynamic.createTracingRule";
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// FALSE is set up front so every early return already reports failure.
		methodResult.put("MethodResult", Boolean.FALSE);
		
		String newRuleName = (String)getParamData().get("TracingRuleName");
		//MissingParameter validation
		if(newRuleName==null) {
			methodResult.put("MethodMessage", "The 'TracingRuleName' parameter is missing but must be specified");
			return methodResult;
		}
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		//Validation of the new rule name
		String errorMessage = TraceRuleValidator.validateName(newRuleName,pasProject);
		if(errorMessage!=null) {
			methodResult.put("MethodMessage", errorMessage);
			return methodResult;
		}
		
		//parse simple fields
		String errStr = parseSimpleTraceRuleParams();
		if(errStr!=null) {
			methodResult.put("MethodMessage", errStr);
			return methodResult;
		}
		
		TRController trController = TRModelPlugin.getDefault().getTRController(pasProject);
		// Creation and the field update are two separate controller calls; if the update fails,
		// the rule created here is not removed by this method.
		TRControlResult trControlResult = trController.createTraceRule(newRuleName);
		
		if(trControlResult.hasError()) {
			methodResult.put("MethodMessage", trControlResult.getErrorMessage());
			return methodResult;
		}
		
		TRControlResult trResult = trController.setSimpleTRFields(newRuleName,_preTracingTime, _postTracingTime, _recordingInterval, _isSwitchedOn, _reservedAmount, _storageOptionType, _comment);

		if(trResult.hasError()) {
			methodResult.put("MethodMessage", trResult.getErrorMessage());
			return methodResult;
		}
		
		methodResult.put("MethodResult", Boolean.TRUE);
		return methodResult;		
	}		

}
