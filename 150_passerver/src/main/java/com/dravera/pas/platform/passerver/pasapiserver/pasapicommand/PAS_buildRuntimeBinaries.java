/*
 * Builds runtime binaries for the active project. It clears the project's last-build properties,
 * runs the base class's createRuntimeDocuments with the "RuntimeLocation" parameter, and writes
 * both build times back only when the build succeeds. The result carries MethodResult and
 * MethodMessage. inspectCommand and stopCommand do nothing and return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

public class PAS_buildRuntimeBinaries extends BasePASAPICommand
{

	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.offline.buildRuntimeBinaries";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		return null;
	}

	@Override
	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("PAS_buildRuntimeBinaries::startCommand() - Start.");
		// This sets a JVM-wide system property, so the value stays in force for every later
		// command in the process.
		System.setProperty("BUILD_XML_ONLY", "false");
		Map<String, Object> result = new HashMap<>();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if(project == null)
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_buildRuntimeBinaries::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_buildRuntimeBinaries::startCommand() - Finish.");
			return result;
		}

		// reset runtime binary generation related properties
		project.setProperty(IPasProject.Prop.LAST_BUILD_TIME, null);
		// Both properties are cleared before building, so a failed build leaves them null instead
		// of keeping the times of an earlier success.
		project.setProperty(IPasProject.Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP, null);

		String runtimeLocation = (String)getParamData().get("RuntimeLocation");
		IBuildSystemProvider buildManager = createRuntimeDocuments(project, runtimeLocation, true);

		if(buildManager.getBuildState() == IBuildSystemProvider.BuildState.Success)
		{
			// LAST_BUILD_TIME records the wall-clock time after the build, while the second
			// property takes the build manager's own build time. Both are stored as epoch
			// milliseconds in decimal strings.
			project.setProperty(IPasProject.Prop.LAST_BUILD_TIME, Long.toString(Instant.now().toEpochMilli()));
			project.setProperty(IPasProject.Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP, Long.toString(buildManager.getBuildTime().getTime()));
			result.put("MethodResult", Boolean.TRUE);
			result.put("MethodMessage", "");
		} else
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "The build failed.");
		}

		// Recorded whether the build succeeded or failed, but never on the no-project path above.
		getTestResults().put("RuntimeLocation", runtimeLocation);
		getTestResults().put("PASBuildManager", buildManager);

		Activator.getLogger().debug("PAS_buildRuntimeBinaries::startCommand() - Finish.");
		return result;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	{
		return null;
	}

}
