/*
 * Implements the project API command that removes one variable declaration from a named POU,
 * building on the helpers in PAS_deleteVariableBase. startCommand resets the shared error message,
 * copies VarName into _varName, looks the POU up by the POUName parameter, and checks that the POU
 * is valid and that the variable exists in it. It then deletes the declaration line, re-checks
 * that the variable is gone, and reports the outcome with _errorMsg as the message. Only
 * RuntimeExceptions are caught, and they become a false result carrying the exception message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

public class PAS_deleteVariable extends PAS_deleteVariableBase {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteVariable";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/***********************************************************************************************
	 * PAS_deleteVariable
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_deleteVariable :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<>();
		Program pou;
		boolean result;

		// Initialise the error message to an empty string
		_errorMsg = "";

		try {
			String pouName = (String) getParamData().get("POUName");
			// Must run before checkMandatoryParams and deleteVar because it is what copies the
			// VarName parameter into _varName.
			getMandatoryParams();

			// Get the pou by name
			pou = ProjectNavigation.getPOUByName(pouName);

			// The || short-circuits, so the variable check runs only for a valid POU; either
			// failure reports EditPOUUtils' last error message rather than _errorMsg.
			if (!EditPOUUtils.isPouValid(pouName) || !checkMandatoryParams(pou)) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
				return methodResult;
			}

			boolean isExternalVar = EditPOUUtils.isExternalVar(pou, _varName);
			result = deleteVar(pou, _varName, isExternalVar);
			// validate runs only after a successful delete, so a failed delete keeps the message
			// deleteVar set, while a successful validate clears the message to the empty string.
			if (result)
				result = validate(pou, false);

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);

			Activator.getLogger().debug("End PAS_deleteVariable :: startCommand () method."); //$NON-NLS-1$
			return methodResult;
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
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
