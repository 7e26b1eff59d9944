/*
 * Removes the deployment attached to a named node, so the item can be deployed again with other
 * values. It throws if the node has no deployment. It then reports the affected device's task
 * counts and a success message.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;

import org.eclipse.osgi.util.NLS;

/**
 * Remove any assignments for the given tool or task, so that it can be re-deployed with different values.
 */
public class PAS_removeDeployment extends DeploymentCommand {

	/**
	 * Key under which this command is reached through the server API.
	 */
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.removeDeployment";
	}

	@Override
	protected void startDeploymentCommand() throws DeploymentAPIException {
		String item = (String) getParamData().get("item"); 
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IDeploymentNode node = DeploymentUtilitiesPasServer.getNode(pasProject, item);
		IDeployment2 deployment = node.getDeployment();
		// An undeployed item is an error and not a silent no-op. The message names the item.
		if (deployment == null) {
			String error = NLS.bind(Messages.Deployment_API_ITEM_NOT_DEPLOYED, item);
			throw new DeploymentAPIException(error);
		}
		// The device name stays null when the deployment has no task or the task has no device.
		// That null is passed on to the count helper.
		String deviceName = null;
		// The task and device are read before the delete, so the affected device is still known
		// afterwards.
		Task t = deployment.getTask(true);
		if(null != t && t.getDevice()!=null) {
			deviceName = t.getDevice().getName();
		}
		
		DeploymentController.getInstance(pasProject).deleteDeployments(Collections.singleton(deployment));
		/* populate the extra results */
		DeploymentUtilitiesPasServer.populateResultsWithTaskCounts(pasProject, deviceName, getResult());
		
		// The success message contains the item name as given in the request.
		getResult().put("MethodMessage", NLS.bind(Messages.Deployment_API_ASSIGNMENT_DELETED_SUCCESSFULLY, item));
		
	}
	
	
}
