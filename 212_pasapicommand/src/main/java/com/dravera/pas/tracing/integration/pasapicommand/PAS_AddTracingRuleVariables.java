/*
 * Adds variables, given by fully qualified variable names, to an existing trace rule in the active
 * project. It looks up the rule by name, converts every name to an IEC 1131 link, checks a limit
 * of 100 variables in total, and only then asks the trace rule controller to add the links. Each
 * failure returns at once with "MethodResult" FALSE and a "MethodMessage"; success returns only
 * "MethodResult" TRUE.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.TRControllerException;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.control.internal.resources.Messages;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class PAS_AddTracingRuleVariables extends BasePASAPICommand {
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// The rule name is used both for the lookup and for the final addTraceVariables call.
		String ruleName = (String)getParamData().get("TracingRuleName");
		
		@SuppressWarnings("unchecked")
		List<String> varsToTrace = (List<String>) getParamData().get("TraceVariables");
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		TRController trController = TRModelPlugin.getDefault().getTRController(pasProject);
		
		List<Link> iec1131Links = new ArrayList<Link>();
		// A rule that is not found becomes null here and yields the controller's standard "trace
		// rule does not exist" message.
		TraceRule traceRule = trController.getTraceRuleByName(ruleName).orElse(null);
		
		if(traceRule==null) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", TRErrorDetail.getDefaultMessage(TRErrorCode.ERROR_TRACERULE_NOT_EXISTS, new String[]{ruleName}));
			return methodResult;
		}
		// The existing variables are captured before any change so that their count can be added
		// to the new ones in the limit check.
		EList<?> trVariables = traceRule.getTrVariables();
		try {
			// All names are converted before anything is changed, so one unresolvable name aborts
			// the command with no variables added.
			for(String fqvnStr : varsToTrace) {
				Link iec1131Link = trController.fqvnTo1131Path(pasProject, fqvnStr, true);
				if(iec1131Link==null) {
					// A null link is turned into the same exception type the conversion can throw,
					// so both cases share one error path.
					throw new TRControllerException(NLS.bind(Messages.ERROR_FQVN_PARSE_FAILURE, fqvnStr));
				}
				iec1131Links.add(iec1131Link);
			}
		}catch(TRControllerException ex) {
			String errorMessage = ex.getMessage();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", errorMessage);
			return methodResult;
		}
		
		
		//Validation of the maximum number of variables that can be trace has been reached
		if(trVariables.size()+varsToTrace.size() > 100) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Adding the new trace variables would cause the total number of trace variables (" + (trVariables.size()+varsToTrace.size()) + ")" 
					+ " to exceed maximum number of Trace Variables allowed "
					+ "("+100 + ")."); 
			return methodResult;
		}
		
		// Addition happens only after every name is resolved and the limit is met; any error the
		// controller reports is returned as the message.
		TRControlResult trControlResult = trController.addTraceVariables(iec1131Links, ruleName);
		if(trControlResult.hasError()) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", trControlResult.getErrorMessage());
			return methodResult;
		}
		
		methodResult.put("MethodResult", Boolean.TRUE);
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> stopCmdData) {
		return null;
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.addTracingRuleVariables";
	}			
	
}
