/*
 * API command that works on the active project only. It answers negatively when there is none, and
 * otherwise hands the deletion to the project manager and marks itself executed.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Map;

/**
 * Removes the active project from the workspace; with "DeleteFromDisk" true its files go too.
 */
public class PAS_deleteActiveProject extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteActiveProject"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_deleteActiveProject::startCommand() - Start."); //$NON-NLS-1$
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			return createNegativeResult("No project is active.");
		}
		Boolean deleteFromDisk = (Boolean) getParamData().get("DeleteFromDisk");
		// Boolean.TRUE.equals turns a missing or null DeleteFromDisk into false, so the files stay
		// unless the caller sends true. A value that is not a Boolean makes the cast above throw.
		PlatformLogicPlugin.getProjectManager().deleteProject(project, Boolean.TRUE.equals(deleteFromDisk));
		setCommandExecuted(true);
		Activator.getLogger().debug("PAS_deleteActiveProject::startCommand() - Finish."); //$NON-NLS-1$
		return createPositiveResult("");
	}
}
