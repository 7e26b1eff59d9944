/*
 * Static helpers that reach the active project through the platform's project manager, and from it
 * the multi program.
 */
package com.dravera.pas.pmulti.integration.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

/**
 * Class used for getting project related data out of the {@link PlatformLogicPlugin}.
 *
 */
public class ProjectUtils
{
	// FUNCTIONS
	public static Project getActiveProject()
	{
		return PlatformLogicPlugin.getProjectManager().getActiveProject();
	}

	public static PasMultiProgram getMultiProgram()
	{
		// Takes the active project's child registered under the multi program class and casts it;
		// the variable lookup dereferences this result directly.
		return (PasMultiProgram)getActiveProject().getChild(PasMultiProgram.class);
	}

	public static IPasProject getActivePasProject()
	{
		return PlatformLogicPlugin.getProjectManager().getActivePasProject();
	}

}
