/*
 * Looks up an existing task from the request parameters. It copies its properties into the result
 * map and adds the task counts of the device it belongs to.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Get properties of a task.
 */
public class PAS_getTaskProperties extends DeploymentCommand {
	
	/**
	 * Key under which this command is reached through the server API.
	 */
	public String getCommandNamespace() {
		return  "pas.server.api.offline.dynamic.getTaskProperties";
	}

	
	@Override
	protected void startDeploymentCommand() throws DeploymentAPIException {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// The task is found by the shared helper from the whole parameter map.
		Task existingTask = DeploymentUtilitiesPasServer.getTask(getParamData());
		DeploymentUtilitiesPasServer.putTaskProperties(getResult(), existingTask);
		/* populate the extra results */
		DeploymentUtilitiesPasServer.populateResultsWithTaskCounts(pasProject, existingTask.getDevice().getName(), getResult());
	}
	
}
