/*
 * API command that checks the requested compatibility version against every version
 * ProjectCompatibilityManager knows. Only when the version is among them does it set it on the
 * active project and mark the command executed.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Map;

/**
 * Sets the compatibility version ("compatibilityVersion") of the active project, as the project's
 * compatibility dialog does.
 */
public class PAS_setProjectCompatibilityVersion extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.setProjectCompatibilityVersion"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_setProjectCompatibilityVersion::startCommand() - Start."); //$NON-NLS-1$
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			return createNegativeResult("No active project found.");
		}
		Integer version = (Integer) getParamData().get("compatibilityVersion");
		// An unknown value is refused before the project changes, and the message lists the known
		// versions so the caller can pick one. A value that is not an Integer makes the cast above
		// throw.
		if (!ProjectCompatibilityManager.getAllVersions().contains(version)) {
			return createNegativeResult("The project compatibility version " + version + " does not exist. Versions: "
					+ ProjectCompatibilityManager.getAllVersions());
		}
		ProjectCompatibilityManager.setCurrentVersion(project, version);
		setCommandExecuted(true);
		Activator.getLogger().debug("PAS_setProjectCompatibilityVersion::startCommand() - Finish."); //$NON-NLS-1$
		return createPositiveResult("");
	}
}
