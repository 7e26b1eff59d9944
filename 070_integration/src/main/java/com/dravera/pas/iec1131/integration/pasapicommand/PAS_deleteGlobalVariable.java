/*
 * Handles the API command that deletes one global variable from the active project's
 * `GlobalVariables` child. It uses the checks and helpers inherited from `PAS_deleteVariableBase`.
 * If either parameter check fails, the base class's `_methodResult` is returned instead of the
 * local map. After a successful delete the variable list is validated, and that outcome becomes
 * `MethodResult`, with `_errorMsg` as the message.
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

public class PAS_deleteGlobalVariable extends PAS_deleteVariableBase {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteGlobalVariable";
	}

	@Override
	public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {		
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_deleteGlobalVariable :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();		
		// `_errorMsg` is cleared on every run, so the returned `MethodMessage` comes only from
		// this run's helper calls.
		_errorMsg = "";

		try {
			if(!getMandatoryParams())
			{
				return _methodResult;
			}
			
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			// The project's `GlobalVariables` child is passed to the second check, which can still
			// refuse the command before anything is deleted.
			GlobalVariables pou = (GlobalVariables) project.getChild(GlobalVariables.class);
			boolean canContinue = checkMandatoryParams(pou);
			if (!canContinue) {
				return _methodResult;
			}
			
			boolean result = deleteVar(pou, _varName, true);
			
			// Validation runs only after a successful delete. A failed validation turns the result
			// to false even though the variable was removed.
			if(result)
			{
				result = validate(pou, false);
			}

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);

		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();			
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
		}

		Activator.getLogger().debug("End PAS_deleteGlobalVariable :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(final Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(final Map<String, Object> data) {
		return null;
	}


}
