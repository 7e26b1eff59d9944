/*
 * Renames a variable in the active project's global variables. startCommand reads the parameters
 * through the inherited getMandatoryParams and checks them against the project's GlobalVariables
 * child. It then passes the inherited _oldName and _newName to changeName and, only when that
 * succeeds, to validate. MethodResult reports success and MethodMessage the inherited _errorMsg; a
 * RuntimeException is logged and returned as false with its message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

public class PAS_changeGlobalVariableName extends PAS_changeVariableNameBase{

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.changeGlobalVariableName";
	}
	
	/**
	 * Adds nothing to the superclass's initialise.
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}
	
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeGlobalVariableName :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		_errorMsg = "";
		
		try {
			//read the mandatory params
			getMandatoryParams();
			
			// If this returns null, the NullPointerException from getChild is caught below and
			// reported as a failed result.
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			
			GlobalVariables pou =(GlobalVariables)project.getChild(GlobalVariables.class);
			// A failed check returns the message that checkMandatoryParams left in _errorMsg.
			if (!checkMandatoryParams(pou)) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", _errorMsg);
				return methodResult;				
			}
			
			boolean result = changeName(pou, _oldName, _newName, true);
			
			// validate runs only after a successful rename, with the same old and new names, and
			// its boolean replaces the rename's result.
			if (result) {
				result = validate(pou, _oldName, _newName, true);
			}	
			
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
				
			Activator.getLogger().debug("End PAS_changeGlobalVariableName :: startCommand () method.");
			return methodResult;	
		}
		catch(RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage()); 			
			return methodResult;		
		}		
		
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}



	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	


}
