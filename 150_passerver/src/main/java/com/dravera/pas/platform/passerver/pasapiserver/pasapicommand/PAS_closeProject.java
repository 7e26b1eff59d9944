/*
 * API command that finds the open project by its name and closes it through the project manager.
 * It answers with a negative result when no project has that name or when the close throws.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Map;

/**
 * Closes the project of the given name ("ProjectName").
 */
public class PAS_closeProject extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.closeProject"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_closeProject::startCommand() - Start."); //$NON-NLS-1$
		String projectName = (String) getParamData().get("ProjectName");
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		if (project == null) {
			return createNegativeResult("The project " + projectName + " is not open.");
		}
		try {
			// A RuntimeException from the close is logged and its message returned to the caller;
			// the command is marked executed only when the close got through.
			PlatformLogicPlugin.getProjectManager().closeProject(project);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			return createNegativeResult("The project " + projectName + " could not be closed: " + e.getMessage());
		}
		setCommandExecuted(true);
		Activator.getLogger().debug("PAS_closeProject::startCommand() - Finish."); //$NON-NLS-1$
		return createPositiveResult("");
	}
}
