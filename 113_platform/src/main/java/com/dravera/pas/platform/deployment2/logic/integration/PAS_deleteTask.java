/*
 * Deletes a named task from a device's resource and returns the device's updated task counts. The
 * resource is resolved first because its FS flag is part of the task lookup. After the delete, the
 * resource is resolved again and asserted to no longer contain the task.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;

import org.eclipse.core.runtime.Assert;

/**
 * Delete a task.
 */
public class PAS_deleteTask extends DeploymentCommand {

	/**
	 * Key under which this command is reached through the server API.
	 */
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deleteTask";
	}

	@Override
	protected void startDeploymentCommand() throws DeploymentAPIException {
		/*
		 * getting all the params
		 */
		String resourceStr = (String) getParamData().get("Resource"); 
		String deviceName = (String) getParamData().get("DeviceName"); 
		String taskName = (String) getParamData().get("TaskName"); 
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		/* resolve the resource to find out whether the task is FS or not */
		PLCResource safetyTypeResource = DeploymentUtilitiesPasServer.getResource(dc, deviceName, resourceStr);
		// Tasks are found by device, FS flag and name, so the same name under the other FS flag is
		// a different task.
		Task t = DeploymentUtilitiesPasServer.getTask(deviceName,safetyTypeResource.isFS(), taskName);
		// The controller takes a collection, so the single task is wrapped in a one-element list.
		dc.deleteTasks(Collections.singletonList(t));
		// The resource is resolved again instead of reusing the earlier object, so the check reads
		// the state after the delete.
		PLCResource resource = DeploymentUtilitiesPasServer.getResource(dc, deviceName, resourceStr);
		// Assert.isTrue throws an Eclipse AssertionFailedException if the task can still be found.
		Assert.isTrue(resource.findTask(taskName) == null);
		
		/* populate the extra results */
		DeploymentUtilitiesPasServer.populateResultsWithTaskCounts(pasProject, deviceName, getResult());
	}

}
