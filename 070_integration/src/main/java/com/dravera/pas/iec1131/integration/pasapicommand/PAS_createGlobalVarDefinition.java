/*
 * Asks EditorsIntegrationSetUp to add a global variable list built from the file at FileLocation
 * to the active project, then saves the project through the project manager. A null return from
 * addNewGlobalVariables is reported as false with an empty message. A RuntimeException is logged
 * and its message returned.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.integration.utils.EditorsIntegrationSetUp;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the active project its global variable list, read from the file "FileLocation", unless
 * it has one; the project is saved afterwards.
 */
public class PAS_createGlobalVarDefinition extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createGlobalVarDefinition";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_createGlobalVarDefinition::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>();
		try {
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			// Passed on unchecked to addNewGlobalVariables.
			String fileLocation = (String) getParamData().get("FileLocation");
			GlobalVariables globals = EditorsIntegrationSetUp.addNewGlobalVariables(project, fileLocation);
			// The save runs whether or not a list was added, so a null result still saves the
			// project as it is.
			PlatformLogicPlugin.getProjectManager().save(null);
			// True only when addNewGlobalVariables handed back a list.
			result.put("MethodResult", globals != null);
			result.put("MethodMessage", "");
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", e.getMessage());
		}
		Activator.getLogger().debug("PAS_createGlobalVarDefinition::startCommand() - Finish.");
		return result;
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
