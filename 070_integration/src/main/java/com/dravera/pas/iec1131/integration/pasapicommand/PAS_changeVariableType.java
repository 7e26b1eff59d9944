/*
 * Changes a variable's type in the POU named by POUName in two steps, changeType and then
 * validate, both inherited from PAS_changeVariableTypeBase. That base class also reads the other
 * parameters and collects messages in _errorMsg. Its parameter checks run before either step, and
 * validation runs only if the change succeeded.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the type of a variable declared in a POU of the active project; parameters and
 * validation come from the base class, the POU is named by "POUName".
 */
public class PAS_changeVariableType extends PAS_changeVariableTypeBase {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.changeVariableType";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeVariableType :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Cleared on every call so that a message from an earlier run is not returned with this
		// one.
		_errorMsg = "";

		try {
			String pouName = (String) getParamData().get("POUName");
			// When a mandatory parameter is missing, the map the base class filled in
			// _methodResult is returned, not the local one.
			if (!getMandatoryParams()) {
				return _methodResult;
			}

			Program pou = ProjectNavigation.getPOUByName(pouName);

			// Both checks report through EditPOUUtils.getLastErrorMessage, so the message is the
			// one that utility last recorded.
			if (!EditPOUUtils.isPouValid(pouName) || !checkMandatoryParams(pou)) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
				return methodResult;
			}

			boolean result = changeType(pou, false);

			if (result) {
				result = validate(pou, false);
			}

			methodResult.put("MethodResult", result);
			// The message is what changeType or validate put in _errorMsg, empty if neither added
			// one.
			methodResult.put("MethodMessage", _errorMsg);

			Activator.getLogger().debug("End PAS_changeVariableType :: startCommand () method.");
		}
		catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
		}

		return methodResult;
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
