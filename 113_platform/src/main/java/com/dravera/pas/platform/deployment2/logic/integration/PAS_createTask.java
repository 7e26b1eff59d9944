/*
 * Creates a task on a device from request parameters and reports the device's task counts
 * afterwards. It resolves the resource and its device from the device name and resource type, and
 * works out the cycle time. A task with the same name is rejected with a DeploymentAPIException.
 * Otherwise a new model Task is built and handed to the DeploymentController.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.osgi.util.NLS;

/**
 * Create a task in a device so that it will be visible in the Offline Control Panel and also available for assignment in the device editors.
 */
public class PAS_createTask extends DeploymentCommand {

	/**
	 * Key under which this command is reached through the server API.
	 */
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.createtask";
	}

	@Override
	public void startDeploymentCommand() throws DeploymentAPIException {

		/**
		 * Get all the params
		 */

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		// Type, priority and cycle-time strings are converted by DeploymentUtilitiesPasServer
		// helpers rather than parsed here.
		TaskType taskType = DeploymentUtilitiesPasServer.getTaskType((String) getParamData().get("TaskType"));
		TaskPriority taskPriority = DeploymentUtilitiesPasServer.getTaskPriority((String) getParamData().get("TaskPriority"));
		String resourceType = (String) getParamData().get("Resource");
		String deviceName = (String) getParamData().get("DeviceName");
		// The resource decides whether the task is FS. The device behind it supplies the order and
		// release numbers for the minimum-cycle lookup and the link stored on the new task.
		PLCResource resource = DeploymentUtilitiesPasServer.getResource(dc, deviceName, resourceType);
		AbstractDeploymentTarget target = resource.getDevice();
		String taskName = (String) getParamData().get("TaskName");
		String cycleTimeStr = (String) getParamData().get("TaskValue");
		int cycleTime = -1;

		// The literal "MINIMUM", in any letter case, asks the device description service for the
		// shortest cycle the runtime allows at this priority. Any other value is parsed as a
		// number.
		if ("MINIMUM".equalsIgnoreCase(cycleTimeStr)) {
			IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

			if (resource.isFS()) {
				// The FS and ST runtimes have separate minimums. The integer division by 1000
				// truncates, so a service value of 2500 gives 2.
				cycleTime = ddfService.getMinCycleTimeForFSRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(),
						taskPriority.getLegacyValue()) / 1000;
			} else {
				cycleTime = ddfService.getMinCycleTimeForSTRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(),
						taskPriority.getLegacyValue()) / 1000;
			}

		} else {
			// Non-MINIMUM values are converted by the shared helper, so its rules for bad input
			// apply here.
			cycleTime = DeploymentUtilitiesPasServer.getCycleTime(cycleTimeStr);
		}

		/*
		 * create a task in the model
		 */
		Task t = DeploymentUtilities.findTask(pasProject, deviceName, resource.isFS(), taskName);
		// The lookup uses device name, the resource's FS flag and task name. A hit aborts the
		// command before anything is added, and the message names the resource's editor display
		// name.
		if (t != null) {
			String error = NLS.bind(Messages.TaskProperties_TASK_NAME_ALREADY_EXISTS, taskName, resource.getEditorDisplayName());
			throw new DeploymentAPIException(error);
		}

		// The task gets its device link, name, FS flag, type, cycle time and priority before it is
		// added to the model.
		Task newTask = ModelFactory.eINSTANCE.createTask();
		newTask.setDeviceLink(target.getLink());
		newTask.setName(taskName);
		newTask.setIsFS(resource.isFS());
		newTask.setTaskType(taskType);
		newTask.setCycleTime(cycleTime);
		newTask.setTaskPriority(taskPriority);

		DeploymentController.getInstance(pasProject).addTask(newTask);

		// The counts are written into the result map only after the add, so they include the new
		// task.
		DeploymentUtilitiesPasServer.populateResultsWithTaskCounts(pasProject, deviceName, getResult());
	}
}
