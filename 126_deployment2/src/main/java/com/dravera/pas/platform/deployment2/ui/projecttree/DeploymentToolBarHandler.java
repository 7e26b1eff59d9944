/*
 * Command handler that opens the deployment editor for the project that the project manager
 * reports as active; it returns null.
 */
package com.dravera.pas.platform.deployment2.ui.projecttree;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class DeploymentToolBarHandler extends AbstractHandler
{
	/**
	 * Created on the first getLogger call and reused after that.
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(DeploymentToolBarHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// The launch result is not used, and a null active project is passed to
		// launchDeploymentEditor unchanged.
		DeploymentUIPlugin.launchDeploymentEditor(PlatformLogicPlugin.getProjectManager().getActivePasProject());
		return null;
	}
}
