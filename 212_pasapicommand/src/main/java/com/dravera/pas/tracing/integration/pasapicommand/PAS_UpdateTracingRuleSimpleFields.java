/*
 * Updates the simple fields of an existing trace rule in the active project. startCommand requires
 * TracingRuleName and lets the inherited parseSimpleTraceRuleParams check the other parameters. It
 * then confirms that the rule exists and passes the inherited underscore fields to
 * TRController.setSimpleTRFields. Any failure returns MethodResult FALSE with a MethodMessage.
 * inspectCommand and stopCommand return null.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.model.TRModelPlugin;

import java.util.HashMap;
import java.util.Map;

public class PAS_UpdateTracingRuleSimpleFields  extends BaseTraceRuleParser {

	@Override
	public String getCommandNamespace() {
		return("pas.server.api.offline.dynamic.updateTracingRuleSimpleFields");
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {

        Map<String,Object> methodResult = new HashMap<>();
        methodResult.put("MethodResult", Boolean.FALSE);
                
        String traceRuleName = (String)getParamData().get("TracingRuleName"); 
   	 	if(traceRuleName == null) {
	        methodResult.put("MethodMessage", "The 'TracingRuleName' parameter is missing but must be specified");
	        return methodResult;
   	 	}
        
        // A non-null string is the parse error to report; null lets the call go on, and the
        // underscore fields are passed on as they stand afterwards.
        String errStr = parseSimpleTraceRuleParams();
        if(errStr != null) {
	        methodResult.put("MethodMessage", errStr);
	        return methodResult;
        }        	
		
   	 	        
        //Get Project
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        TRController trController = TRModelPlugin.getDefault().getTRController(pasProject);

        
        // Checked before the update so that an unknown name is reported with the name in brackets,
        // for example "[R1]".
        if(!trController.verifyTraceRuleExists(traceRuleName))
        {
 	        methodResult.put("MethodMessage", new StringBuilder("The Specified Tracing Rule Name [").append(traceRuleName).append("] does not exist in the Project").toString());
 	        return methodResult;
        }
                        
        TRControlResult trResult = trController.setSimpleTRFields(traceRuleName
        														,_preTracingTime
        														,_postTracingTime
        														,_recordingInterval
        														,_isSwitchedOn 
        														,_reservedAmount
        														,_storageOptionType
        														,_comment);
        
         // An error from the controller is passed through as the message; otherwise MethodResult
         // is switched to TRUE.
         if(trResult.hasError())
         {
        	 methodResult.put("MethodMessage", trResult.getErrorMessage());
  	        	return methodResult;
         }else
         {
        	 methodResult.put("MethodResult", Boolean.TRUE);
         }
	      
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
