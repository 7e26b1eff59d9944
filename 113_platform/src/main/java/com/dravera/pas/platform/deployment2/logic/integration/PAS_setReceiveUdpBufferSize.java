/*
 * Changes a task's UDP receive buffer size. It edits a copy of the task and passes the original
 * and the copy to the DeploymentController's updateTask.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * set the udp Receive BufferSize of a task.
 */
public class PAS_setReceiveUdpBufferSize extends DeploymentCommand {

	/**
	 * Key under which this command is reached through the server API.
	 */
	public String getCommandNamespace() {
		return  "pas.server.api.offline.setReceiveUdpBufferSize";
	}

	@Override
	protected void startDeploymentCommand() throws DeploymentAPIException {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		Task existingTask = DeploymentUtilitiesPasServer.getTask(getParamData());
		/* get the params to be set */
		int rxBufferSize = (Integer) getParamData().get("rxUdpBufferSize");
		
		// EcoreUtil.copy makes a separate copy of the model object, so the setter does not touch
		// the live task. The controller applies the difference.
		Task taskToCopy = EcoreUtil.copy(existingTask);
		taskToCopy.setUdpReceiveBufferSize(rxBufferSize);
		// The original is passed first as the task to update, and the edited copy supplies the new
		// values.
		dc.updateTask(existingTask,taskToCopy);
	}
	

}
