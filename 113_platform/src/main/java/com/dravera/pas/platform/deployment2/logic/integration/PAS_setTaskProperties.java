/*
 * Updates any of a task's name, priority, type and cycle time from optional parameters. The
 * changes are applied to a copy, and the controller's updateTask receives both the original and
 * the copy. A parameter given as null leaves its property as it was. Afterwards, the result map is
 * filled from the task object that was looked up.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * set the properties of a task of a device.
 */
public class PAS_setTaskProperties extends DeploymentCommand {

	/**
	 * Key under which this command is reached through the server API.
	 */
	public String getCommandNamespace() {
		return  "pas.server.api.offline.setTaskProperties";
	}

	@Override
	protected void startDeploymentCommand() throws DeploymentAPIException {
		Task existingTask = DeploymentUtilitiesPasServer.getTask(getParamData());
		/* get the params to be set */
		String newTaskName = (String) getNulledParam("NewTaskName");
		String taskPriorityString = (String) getNulledParam("TaskPriority"); 
		TaskPriority taskPriority = null;
		String taskTypeString = (String) getNulledParam("TaskType"); 
		TaskType taskType = null;
		// Cycle time is unboxed into an int, so it must be present. The value -1 means "keep the
		// current cycle time", so a cycle time of -1 cannot be set through this command.
		int cycleTime = (Integer) getNulledParam("CycleTime"); 
		if(taskPriorityString!=null) taskPriority = DeploymentUtilitiesPasServer.getTaskPriority(taskPriorityString);
		if(taskTypeString!=null) taskType = DeploymentUtilitiesPasServer.getTaskType(taskTypeString);
		
		// Only the fields that were supplied are changed on the copy. Absent fields keep the
		// values copied from the existing task.
		Task taskToCopy = EcoreUtil.copy(existingTask);
		if(taskPriority!=null) taskToCopy.setTaskPriority(taskPriority);
		if(taskType!=null) taskToCopy.setTaskType(taskType);
		if(cycleTime!=-1) taskToCopy.setCycleTime(cycleTime);
		if(newTaskName!=null) taskToCopy.setName(newTaskName);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		dc.updateTask(existingTask,taskToCopy);
		// The result is read from the existingTask reference after updateTask has run.
		DeploymentUtilitiesPasServer.putTaskProperties(getResult(), existingTask);
		
	}
	

}
