/*
 * Answers deployment questions about multi block instances by passing each instance's project and
 * link to DeploymentUtilities. areAnyInstancesDeployed goes through the program instances held by
 * the project's MultiInstanceController and their child block instances. It stops at the first
 * deployed instance whose page is the given page.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

/**
 * The deployment of the block instances of the multi program: an instance is deployed (or
 * disabled) when the deployment node of its link is.
 */
public final class DeploymentUtils
{
	private DeploymentUtils()
	{
	}

	public static boolean isDeployed(TBlockInstance instance)
	{
		// A null instance counts as neither deployed nor disabled, and the deployment model is
		// then not asked.
		return instance != null && DeploymentUtilities.isDeployed(instance.getProject(), instance.getLink());
	}

	public static boolean isDisabled(TBlockInstance instance)
	{
		return instance != null && DeploymentUtilities.isDisabled(instance.getProject(), instance.getLink());
	}

	/**
	 * The task the instance is deployed to; null when it is not deployed.
	 */
	public static Task getDeployedLeafTask(TBlockInstance instance)
	{
		return instance == null ? null : DeploymentUtilities.getDeployedLeafTask(instance.getProject(), instance.getLink());
	}

	/**
	 * True when an instance of the page (the program of a top page, or a compound block instance
	 * of a component block type's page) is deployed.
	 */
	public static boolean areAnyInstancesDeployed(Page page)
	{
		// A page that belongs to no project can have no instances, so the answer is false.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(page);
		if (project == null)
		{
			return false;
		}
		MultiInstanceController controller = MultiInstanceController.getInstance(project);
		for (TBlockInstance program : controller.getPrograms())
		{
			// Pages are compared by identity. Each program is checked before its children, and the
			// first deployed match ends the whole search.
			if (program.getPage() == page && isDeployed(program))
			{
				return true;
			}
			for (TBlockInstance instance : controller.findAllChildBlockInstances(program))
			{
				if (instance.getPage() == page && isDeployed(instance))
				{
					return true;
				}
			}
		}
		return false;
	}
}
