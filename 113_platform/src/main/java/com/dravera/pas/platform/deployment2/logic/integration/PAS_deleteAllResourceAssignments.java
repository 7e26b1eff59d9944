/*
 * Deletes every deployment in the active project in one call and reports task counts for each
 * affected device. It fails with a DeploymentAPIException when there is no active project or
 * nothing is deployed. On success it sets a "MethodMessage" result.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Remove all resource assignments from the project.
 */
public class PAS_deleteAllResourceAssignments extends DeploymentCommand {

	/**
	 * Key under which this command is reached through the server API.
	 */
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deleteAllResourceAssignments";
	}

	@Override
	protected void startDeploymentCommand() throws DeploymentAPIException {
		IPasProject project = getProject();

		if (project != null) {
			// Device names are collected before the delete, while each deployment can still be
			// followed to its task and device.
			ArrayList<String> deviceNames = new ArrayList<>();
			Collection<IDeployment2> deploymentsToDelete = DeploymentController.getInstance(project).getAllDeployments();
			// A null or empty collection is treated as "nothing deployed" and reported as an error
			// rather than as a no-op.
			if (deploymentsToDelete != null && !deploymentsToDelete.isEmpty()) {
				// Get the device names that are impacted
				for (IDeployment2 deployment : deploymentsToDelete) {
					String deviceName = getDeviceName(deployment);
					// An empty name means the deployment had no task or device, so no counts are
					// reported for it. A device with several deployments is added once per
					// deployment.
					if (!deviceName.isEmpty()) {
						deviceNames.add(deviceName);
					}
				}
				// Delete all the assignments
				DeploymentController.getInstance(project).deleteDeployments(deploymentsToDelete);
				// Update the number of tasks for each device
				for (String deviceName : deviceNames) {
					// This is repeated for each collected name, including duplicates.
					DeploymentUtilitiesPasServer.populateResultsWithTaskCounts(project, deviceName, getResult());
				}
				// Set the state message
				getResult().put("MethodMessage", Messages.Deployment_API_ALL_ASSIGNMENTS_DELETED_SUCCESSFULLY);
			} else {
				String error = Messages.Deployment_API_NO_ITEMS_DEPLOYED;
				throw new DeploymentAPIException(error);
			}
		}
	}

	/**
	 * Returns the name of the device of the deployment's task, or an empty string when either is
	 * null.
	 */
	private String getDeviceName(IDeployment2 deployment) {
		String deviceName = "";
		Task t = deployment.getTask(true);

		if (t != null && t.getDevice() != null) {
			deviceName = t.getDevice().getName();
		}

		return deviceName;
	}

	/**
	 * Never returns null: a missing active project is logged and thrown as a
	 * DeploymentAPIException.
	 */
	private IPasProject getProject() throws DeploymentAPIException {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		if (project == null) {
			Activator.getLogger().error("PAS_deleteAllResourceAssignments::startCommand() - No active project found.");
			DeploymentAPIException exception = new DeploymentAPIException("No active project found.");

			throw exception;
		}

		return project;
	}
}
