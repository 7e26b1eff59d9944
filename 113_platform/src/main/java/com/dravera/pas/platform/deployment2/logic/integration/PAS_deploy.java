/*
 * Builds a deployment from a DeploymentDescription passed under the "DATA" parameter. For a single
 * deployment, it returns the task's name and its device's task counts.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPIXMLRPCHandler;

/**
 * Deploy something from the model tree.
 */
public class PAS_deploy extends DeploymentCommand {

	/**
	 * Key under which this command is reached through the server API.
	 */
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deploy";
	}
	
	@Override
	protected void startDeploymentCommand() throws DeploymentAPIException {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// The XML-RPC handler places a prebuilt DeploymentDescription object in the parameter map,
		// not separate strings.
		PASAPIXMLRPCHandler.DeploymentDescription desc =(PASAPIXMLRPCHandler.DeploymentDescription) getParamData().get("DATA");
		IDeployment2 deployment = DeploymentUtilitiesPasServer.createDeployment(pasProject, desc);
		// Any other IDeployment2 kind is still created, but no TaskName or counts are added to the
		// result.
		if(deployment instanceof SingleDeployment2) {
			getResult().put("TaskName", ((SingleDeployment2)deployment).getTask().getName());
			/* populate the extra results */
			DeploymentUtilitiesPasServer.populateResultsWithTaskCounts(pasProject, ((SingleDeployment2)deployment).getTask().getDevice().getName(), getResult());
		}
	
	}

}
