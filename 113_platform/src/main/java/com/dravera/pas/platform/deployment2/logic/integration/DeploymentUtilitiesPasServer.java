/*
 * Server-side helpers that turn string-based API requests into deployment-model objects.
 * PAS_deploy packs the FS and ST settings into index 0 and index 1 of a DeploymentDescription.
 * createDeployment resolves the item to a node through getNode, then builds a single deployment,
 * or a split deployment for a non-leaf given both or neither device. Tasks come from
 * generateTaskFromDescription, and populateMinMaxCycleTime replaces the -1 and -2 cycle-time
 * placeholders with device limits. The other public methods look up devices, resources and tasks
 * by name, validate priority, type and cycle-time strings, and copy task data or counts into
 * result maps, throwing DeploymentAPIException with a localized message on failure.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPIXMLRPCHandler;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.osgi.util.NLS;

/**
 * All members are static and the class keeps no state between calls.
 */
public class DeploymentUtilitiesPasServer {
	/**
	 * This operation allows to deploy leafs and no leafs and perform deployment splitting as well
	 * 
	 * @param item
	 *            The target item to be deployed, given as a link, an IEC 61131 name or a multi link name.
	 * @param deviceName_fs
	 *            The name of the device for the FS part of the deployment.
	 * @param priority_fs
	 *            The task priority for the FS resource
	 * @param cycleTime_fs
	 *            The cycle time of the new task or -1 to indicate maximum cycle time or -2 for minimum cycle time.
	 * @param deviceName_st
	 *            The name of the device for the ST part of the deployment.
	 * @param priority_st
	 *            The task priority for the ST resource
	 * @param cycleTime_st
	 *            The cycle time of the new task or -1 to indicate maximum cycle time or -2 for minimum cycle time.
	 * @return the created deployment
	 * @throws DeploymentAPIException
	 */
	public static IDeployment2 PAS_deploy(final IPasProject pasProject, final String item, final String deviceName_fs, final String priority_fs, final boolean exclusive_fs, final int cycleTime_fs, final String deviceName_st, final String priority_st, final boolean exclusive_st, final int cycleTime_st) throws DeploymentAPIException {

		// Index 0 holds the FS settings and index 1 the ST settings, a layout every helper below
		// relies on.
		PASAPIXMLRPCHandler.DeploymentDescription description = new PASAPIXMLRPCHandler.DeploymentDescription();
		description.item = item;
		description.deviceName[0] = deviceName_fs;
		// Enum valueOf needs the exact constant name, so an unknown priority string throws
		// IllegalArgumentException; null leaves the priority unset, and the device's default task
		// is used instead.
		description.priority[0] = (priority_fs == null) ? null : PASAPIXMLRPCHandler.DeploymentTaskPriority.valueOf(priority_fs);
		description.exclusive[0] = exclusive_fs;
		description.cycleTime[0] = cycleTime_fs;

		description.deviceName[1] = deviceName_st;
		description.priority[1] = (priority_st == null) ? null : PASAPIXMLRPCHandler.DeploymentTaskPriority.valueOf(priority_st);
		description.exclusive[1] = exclusive_st;
		description.cycleTime[1] = cycleTime_st;

		IDeployment2 deployment = createDeployment(pasProject, description);
		return deployment;
	}

	public static IDeployment2 createDeployment(final IPasProject pasProject, final PASAPIXMLRPCHandler.DeploymentDescription desc) throws DeploymentAPIException {
		// The item is resolved first, so an unresolvable item fails before any task is looked up
		// or created.
		final DeployableItemNode node = getNode(pasProject, desc.item);
		final DeploymentController deploymentController = DeploymentController.getInstance(pasProject);
		final IDeployment2 deployment;
		// A leaf always gets a single deployment, and only a non-leaf can be split across FS and
		// ST.
		if (node.isLeaf()) {
			deployment = createLeafDeployment(deploymentController, node, desc);
		} else {
			deployment = deployNonLeaf(deploymentController, node, desc);
		}
		return deployment;
	}

	/**
	 * Picks one of the FS or ST tasks through getOrCreateTaskForLeaf, creates a single deployment
	 * for the node on that task and registers it with the controller.
	 */
	private static IDeployment2 createLeafDeployment(final DeploymentController dc, final DeployableItemNode node, final PASAPIXMLRPCHandler.DeploymentDescription desc) throws DeploymentAPIException {
		IDeployment2 deployment = null;
		Task task = getOrCreateTaskForLeaf(dc, node, desc);
		// Only a task not yet attached to an EMF resource has its cycle time resolved; a task
		// found on a resource by name keeps its stored value.
		if (task.eResource() == null) {
			populateMinMaxCycleTime(dc, task);
		}
		Assert.isNotNull(task);
		deployment = dc.createSingleDeployment(node, task);
		dc.addDeployment(deployment);
		return deployment;
	}

	private static IDeployment2 deployNonLeaf(final DeploymentController dc, final DeployableItemNode node, final PASAPIXMLRPCHandler.DeploymentDescription desc) throws DeploymentAPIException {
		IDeployment2 deployment = null;
		// When exactly one device is given, the whole node goes to that side as a single
		// deployment instead of being split.
		if (desc.deviceName[0] == null && desc.deviceName[1] != null || desc.deviceName[0] != null && desc.deviceName[1] == null) {
			deployment = createLeafDeployment(dc, node, desc);
		} else {
			// With neither device given both tasks are null here and are passed on without cycle
			// time resolution.
			Task fsTask = generateTaskFromDescription(dc, desc, true);
			Task stTask = generateTaskFromDescription(dc, desc, false);
			if (fsTask != null)
				populateMinMaxCycleTime(dc, fsTask);
			if (stTask != null)
				populateMinMaxCycleTime(dc, stTask);
			// The deployment is registered with the controller only after both task cycle times
			// have been resolved.
			deployment = dc.createSplitDeployment(node, fsTask, stTask);
			dc.addDeployment(deployment);
		}
		return deployment;
	}

	/**
	 * Replaces the -1 (maximum) or -2 (minimum) placeholder with the device limit from the DDF
	 * service, looked up by order number, release cycle number and the priority's legacy value.
	 * Any other cycle time is written back unchanged.
	 */
	private static void populateMinMaxCycleTime(final DeploymentController dc, final Task task) throws DeploymentAPIException {
		// The device is found by the task's device ID, so an ID matching no target name throws
		// DeploymentAPIException before the DDF service is asked.
		AbstractDeploymentTarget target = getDevice(dc, task.getDeviceID());
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		int legacyPriority = task.getTaskPriority().getLegacyValue();
		int cycleTime = task.getCycleTime();
		// The service value is divided by 1000 using integer division, e.g. a limit of 250500
		// becomes 250.
		if (cycleTime == -1) {
			// Max cycle time
			if (task.isIsFS()) {
				cycleTime = ddfService.getMaxCycleTimeForFSRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(), legacyPriority) / 1000;
			} else {
				cycleTime = ddfService.getMaxCycleTimeForSTRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(), legacyPriority) / 1000;
			}
		} else if (cycleTime == -2) {
			// Min cycle time
			if (task.isIsFS()) {
				cycleTime = ddfService.getMinCycleTimeForFSRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(), legacyPriority) / 1000;
			} else {
				cycleTime = ddfService.getMinCycleTimeForSTRuntimeOnDevice(target.getOrderNumber(), target.getReleaseCycleNumber(), legacyPriority) / 1000;
			}
		}
		task.setCycleTime(cycleTime);
	}

	/**
	 * Builds both candidate tasks and returns one. With both or neither device, the two tasks must
	 * match apart from name and FS flag, and the node's FS flag decides. With one device, that
	 * side wins, e.g. only deviceName[1] set returns the ST task.
	 */
	private static Task getOrCreateTaskForLeaf(final DeploymentController dc, final IDeploymentNode node, final PASAPIXMLRPCHandler.DeploymentDescription desc) throws DeploymentAPIException {
		Task fsTask = generateTaskFromDescription(dc, desc, true);
		Task stTask = generateTaskFromDescription(dc, desc, false);
		boolean isFS = false;
		if (desc.deviceName[0] == null && desc.deviceName[1] == null || desc.deviceName[0] != null && desc.deviceName[1] != null) {
			Assert.isTrue(tasksEqual(fsTask, stTask, true, true));
			isFS = node.isFS();
		} else {
			Assert.isTrue(desc.deviceName[0] == null && desc.deviceName[1] != null || desc.deviceName[0] != null && desc.deviceName[1] == null);
			isFS = desc.deviceName[0] != null;
		}
		return isFS ? fsTask : stTask;
	}

	/**
	 * Produces the task for one side, using index 0 for FS and 1 for ST. A given task name takes
	 * precedence over priority and looks up an existing task on the device's resource.
	 */
	private static Task generateTaskFromDescription(final DeploymentController dc, final PASAPIXMLRPCHandler.DeploymentDescription desc, final boolean isFS) throws DeploymentAPIException {
		int index = isFS ? 0 : 1;
		if (desc.deviceName[index] != null) {
			// Fails if the device does not exist
			getDevice(dc, desc.deviceName[index]);
		}
		final Task newTask;
		// Without a device there is no task; without a priority the default task of the device is used
		if (desc.deviceName[index] == null) {
			newTask = null;
		} else {
			if (desc.taskName[index] != null) {
				newTask = getTask(desc.deviceName[index], isFS, desc.taskName[index]);
			} else {
				if (desc.priority[index] == null) {
					// The device name is lower-cased for the controller, and the returned task is
					// then left without a name.
					newTask = dc.generateNewDefaultTask(desc.deviceName[index].toLowerCase(), isFS);
					newTask.setName(null);
				} else {
					newTask = ModelFactory.eINSTANCE.createTask();
					newTask.setIsFS(isFS);
					// getTarget compares names ignoring case, so lower-casing finds the same
					// target that getDevice above already confirmed exists.
					newTask.setDeviceLink(getTarget(dc, desc.deviceName[index].toLowerCase()).getLink());
					newTask.setCycleTime(desc.cycleTime[index]);
					// The API priority is converted to the model priority by passing its constant
					// name to TaskPriority.get.
					newTask.setTaskPriority(TaskPriority.get(desc.priority[index].name()));
					newTask.setTaskType(desc.exclusive[index] ? TaskType.INTERVAL_OWN_TASK : TaskType.INTERVAL);
					newTask.setName(null);
				}
			}
		}
		return newTask;
	}

	/**
	 * Resolve a node in the {@link IPasProject} that is specified by the given <code>item</code> string. The node-specifying string can be a link, an IEC 61131 name or a multi link name.<br>
	 * 
	 * @param pasProject
	 * @param item
	 *            a node-specifying string
	 * @return the {@link DeployableItemNode} that is specified by the string.
	 * @throws DeploymentAPIException
	 *             if the string can not be resolved to a {@link DeployableItemNode}
	 */
	public static DeployableItemNode getNode(final IPasProject pasProject, String item) throws DeploymentAPIException {
		final DeploymentController dc = DeploymentController.getInstance(pasProject);
		DeployableItemNode node = null;
		// First attempt: the item is treated as a complete link string.
		Link link = new Link(item);
		LinkResult result = LinkResolverService.getInstance().resolve(pasProject, link);
		if (result.getError() != null) {
			// Second attempt: the item is used as a name in the IEC 61131 domain, given as both
			// entries of the builder.
			LinkBuilder builder = new LinkBuilder();
			builder.addDomain(Link.Domain.IEC1131);
			builder.add(item, item);

			link = builder.toLink();
			result = LinkResolverService.getInstance().resolve(pasProject, link);
		}
		if (result.getError() != null) {
			// Lookup failed, try a multi link
			LinkBuilder builder = new LinkBuilder();
			builder.addDomain(Link.Domain.MULTI);

			// For example, "a.b.c" is tried as the multi-link path "a/b/c".
			if (item.indexOf('.') != -1) {
				// Dots are turned into path separators of the multi link
				item = item.replaceAll("\\.", "/");
			}

			builder.add(item, null);

			link = builder.toLink();
			result = LinkResolverService.getInstance().resolve(pasProject, link);
		}
		if (result.getError() != null) {
			// After the multi-link attempt, the message shows the item with dots already replaced
			// by slashes.
			String error = NLS.bind(Messages.Deployment_Error_NOT_VALID_DEPLOYABLE_ITEM, item);
			throw new DeploymentAPIException(error);
		}
		// The last link tried is the one that resolved, and it must also map to a node the
		// controller knows, otherwise the same error is raised.
		node = dc.findNode(link);
		if (node == null) {
			String error = NLS.bind(Messages.Deployment_Error_NOT_VALID_DEPLOYABLE_ITEM, item);
			throw new DeploymentAPIException(error);
		}
		return node;
	}

	/**
	 * @param dc
	 * @param deviceName
	 * @return the {@link AbstractDeploymentTarget} specified by the device name string
	 * @throws DeploymentAPIException
	 *             if device with given name can not be found from given deployment controller
	 */
	public static AbstractDeploymentTarget getDevice(final DeploymentController dc, final String deviceName) throws DeploymentAPIException {
		// getTarget matches the name ignoring case and skips deleted targets.
		final AbstractDeploymentTarget device = getTarget(dc, deviceName);
		if (device == null) {
			String error = NLS.bind(Messages.Deployment_Error_CANNOT_FIND_DEVICE, deviceName);
			throw new DeploymentAPIException(error);
		}
		return device;
	}

	/**
	 * Compares device ID, priority, cycle time and task type, and compares name and FS flag only
	 * when the matching ignore flag is false. Priority and type are enums, so == compares the
	 * constants directly. Both tasks must be non-null.
	 */
	private static boolean tasksEqual(final Task t1, final Task t2, final boolean ignoreName, final boolean ignoreSafety) {
		boolean equal = true;

		equal &= t1.getDeviceID() == null ? t2.getDeviceID() == null : t1.getDeviceID().equals(t2.getDeviceID());
		equal &= t1.getTaskPriority() == t2.getTaskPriority();
		equal &= t1.getCycleTime() == t2.getCycleTime();
		equal &= t1.getTaskType() == t2.getTaskType();
		equal &= ignoreName || (t1.getName() == null ? t2.getName() == null : t1.getName().equals(t2.getName()));
		equal &= ignoreSafety || t1.isIsFS() == t2.isIsFS();

		return equal;
	}

	/**
	 * Adds twelve counts for one device: tasks and deployments at LOW, MEDIUM and HIGH priority on
	 * the FS resource (true) and the ST resource (false). Keys combine Fs or St, Low, Medium or
	 * High, and Tasks or Deployed. Existing entries under these keys are overwritten.
	 */
	public static void populateResultsWithTaskCounts(final IPasProject activeProject, final String deviceName, final Map<String, Object> methodResult) {
		int noOfHighPriorityTasksOnFsResource = DeploymentUtilities.getNoOfTasksOnResource(activeProject, deviceName, true, TaskPriority.HIGH);
		int noOfMediumPriorityTasksOnFsResource = DeploymentUtilities.getNoOfTasksOnResource(activeProject, deviceName, true, TaskPriority.MEDIUM);
		int noOfLowPriorityTasksOnFsResource = DeploymentUtilities.getNoOfTasksOnResource(activeProject, deviceName, true, TaskPriority.LOW);
		int noOfDeploymentsOnLowPriorityTasksOnFsResource = DeploymentUtilities.getNoOfDeploymentsOnResource(activeProject, deviceName, true, TaskPriority.LOW);
		int noOfDeploymentsOnHighPriorityTasksOnFsResource = DeploymentUtilities.getNoOfDeploymentsOnResource(activeProject, deviceName, true, TaskPriority.HIGH);
		int noOfDeploymentsOnMediumPriorityTasksOnFsResource = DeploymentUtilities.getNoOfDeploymentsOnResource(activeProject, deviceName, true, TaskPriority.MEDIUM);

		int noOfHighPriorityTasksOnStResource = DeploymentUtilities.getNoOfTasksOnResource(activeProject, deviceName, false, TaskPriority.HIGH);
		int noOfMediumPriorityTasksOnStResource = DeploymentUtilities.getNoOfTasksOnResource(activeProject, deviceName, false, TaskPriority.MEDIUM);
		int noOfLowPriorityTasksOnStResource = DeploymentUtilities.getNoOfTasksOnResource(activeProject, deviceName, false, TaskPriority.LOW);
		int noOfDeploymentsOnLowPriorityTasksOnStResource = DeploymentUtilities.getNoOfDeploymentsOnResource(activeProject, deviceName, false, TaskPriority.LOW);
		int noOfDeploymentsOnHighPriorityTasksOnStResource = DeploymentUtilities.getNoOfDeploymentsOnResource(activeProject, deviceName, false, TaskPriority.HIGH);
		int noOfDeploymentsOnMediumPriorityTasksOnStResource = DeploymentUtilities.getNoOfDeploymentsOnResource(activeProject, deviceName, false, TaskPriority.MEDIUM);

		methodResult.put("FsLowTasks", noOfLowPriorityTasksOnFsResource);
		methodResult.put("FsMediumTasks", noOfMediumPriorityTasksOnFsResource);
		methodResult.put("FsHighTasks", noOfHighPriorityTasksOnFsResource);

		methodResult.put("StLowTasks", noOfLowPriorityTasksOnStResource);
		methodResult.put("StMediumTasks", noOfMediumPriorityTasksOnStResource);
		methodResult.put("StHighTasks", noOfHighPriorityTasksOnStResource);

		methodResult.put("FsLowDeployed", noOfDeploymentsOnLowPriorityTasksOnFsResource);
		methodResult.put("FsMediumDeployed", noOfDeploymentsOnMediumPriorityTasksOnFsResource);
		methodResult.put("FsHighDeployed", noOfDeploymentsOnHighPriorityTasksOnFsResource);

		methodResult.put("StLowDeployed", noOfDeploymentsOnLowPriorityTasksOnStResource);
		methodResult.put("StMediumDeployed", noOfDeploymentsOnMediumPriorityTasksOnStResource);
		methodResult.put("StHighDeployed", noOfDeploymentsOnHighPriorityTasksOnStResource);
	}

	/**
	 * Reads DeviceName, isFS and TaskName from the parameter map; isFS is unboxed when passed on,
	 * so a missing isFS entry throws NullPointerException.
	 */
	public static Task getTask(Map<String, Object> params) throws DeploymentAPIException {
		String deviceName = (String) params.get("DeviceName");
		Boolean isFS = (Boolean) params.get("isFS");
		String taskName = (String) params.get("TaskName");

		return getTask(deviceName, isFS, taskName);
	}

	/**
	 * Uses the currently active project rather than a passed-in one. The device, then its FS or ST
	 * resource, then the named task must each exist, otherwise DeploymentAPIException is thrown.
	 */
	public static Task getTask(final String deviceName, final boolean isFS, final String taskName) throws DeploymentAPIException {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		PLCResource resource = getResource(dc, deviceName, isFS);
		Task t = resource.findTask(taskName);
		if (t == null) {
			String errorMessage = NLS.bind(Messages.Deployment_API_CANNOT_FIND_TASK, taskName, resource.getEditorDisplayName());
			throw new DeploymentAPIException(errorMessage);
		}
		return t;
	}

	/**
	 * Accepts "FS" or "ST" in any case, e.g. "st" selects the ST resource; any other string,
	 * including null, is rejected with the invalid-resource-type message.
	 */
	public static PLCResource getResource(final DeploymentController dc, final String deviceName, final String isFSstr) throws DeploymentAPIException {
		final boolean isFS;
		if ("FS".equalsIgnoreCase(isFSstr)) {
			isFS = true;
		} else if ("ST".equalsIgnoreCase(isFSstr)) {
			isFS = false;
		} else {
			String errorMessage = NLS.bind(Messages.Deployment_API_INVALID_RESOURCE_TYPE, isFSstr);
			throw new DeploymentAPIException(errorMessage);
		}
		return getResource(dc, deviceName, isFS);
	}

	public static PLCResource getResource(final DeploymentController dc, final String deviceName, final boolean isFS) throws DeploymentAPIException {
		final AbstractDeploymentTarget device = getDevice(dc, deviceName);
		// A device may lack the requested resource; that case is reported with the device name and
		// the FS or ST label.
		final PLCResource resource = device.getResource(isFS);
		if (resource == null) {
			final String errorMessage = NLS.bind(Messages.Deployment_API_RESOURCE_DOES_NOT_EXIST, deviceName, isFS ? "FS" : "ST");
			throw new DeploymentAPIException(errorMessage);
		}
		return resource;
	}

	public static TaskType getTaskType(String taskTypeStr) throws DeploymentAPIException {
		// TaskType.get is tried first and TaskType.getByName second, and only when both return
		// null is the string rejected.
		TaskType taskType = TaskType.get(taskTypeStr);
		if (taskType == null) {
			taskType = TaskType.getByName(taskTypeStr);
		}
		if (taskType == null) {
			// The message lists every valid constant name so the caller can correct the input.
			String errorMessage = NLS.bind(Messages.Deployment_API_INVALID_TASK_TYPE_ERROR, taskTypeStr, iterateOverEnumsByClass(TaskType.class));
			throw new DeploymentAPIException(errorMessage);
		}
		return taskType;
	}

	/**
	 * A null string throws NullPointerException from toUpperCase rather than
	 * DeploymentAPIException.
	 */
	public static TaskPriority getTaskPriority(String taskPriorityStr) throws DeploymentAPIException {
		// The priority is looked up by its upper case name
		TaskPriority taskPriority = TaskPriority.get(taskPriorityStr.toUpperCase());
		if (taskPriority == null) {
			String errorMessage = NLS.bind(Messages.Deployment_API_INVALID_TASK_PRIORITY_ERROR, taskPriorityStr, iterateOverEnumsByClass(TaskPriority.class));
			throw new DeploymentAPIException(errorMessage);
		}
		return taskPriority;
	}

	/**
	 * Accepts only positive integers: "0", "-1", "abc" and null all throw DeploymentAPIException,
	 * so the -1 and -2 placeholders that PAS_deploy accepts cannot come through this method.
	 */
	public static int getCycleTime(final String cycleTimeStr) throws DeploymentAPIException {
		int cycleTime;
		try {
			cycleTime = Integer.parseInt(cycleTimeStr);
			// Values below 1 reuse the parse-failure path, so both produce the same
			// invalid-cycle-time message.
			if (cycleTime < 1)
				throw new NumberFormatException();
		} catch (NumberFormatException e) {
			String errorMessage = NLS.bind(Messages.Deployment_API_INVALID_CYCLE_TIME, cycleTimeStr);
			throw new DeploymentAPIException(errorMessage);
		}
		return cycleTime;
	}

	/**
	 * Joins constant names in declaration order with ", ", e.g. constants A, B and C give "A, B,
	 * C"; an enum with no constants gives an empty string.
	 */
	public static <E extends Enum<?>> String iterateOverEnumsByClass(final Class<E> c) {
		String types = "";
		Enum[] enums = c.getEnumConstants();
		for (int i = 0; i < enums.length; i++) {
			types += enums[i].name();
			if (i < (enums.length - 1)) {
				types += ", ";
			}
		}
		return types;
	}

	public static void putTaskProperties(final Map<String, Object> map, final Task t) {
		// Put task properties into map, several of them under two property names.
		map.put("TaskName", t.getName());
		map.put("isFS", t.isIsFS());
		// Priority and type are each stored under two keys with the same value.
		map.put("TaskPriority", t.getTaskPriority().getName());
		map.put("Priority", t.getTaskPriority().getName());
		map.put("TaskType", t.getTaskType().getName());
		map.put("Type", t.getTaskType().getName());

		// CycleTime holds the number and Value the same cycle time as a string, while Comment is
		// always empty.
		map.put("CycleTime", t.getCycleTime());
		map.put("Value", Integer.toString(t.getCycleTime()));
		map.put("Comment", "");

	}

	/**
	 * Copies the controller's targets into a new list, leaving out those marked deleted, so
	 * callers never see deleted devices.
	 */
	public static List<AbstractDeploymentTarget> getTargets(final DeploymentController dc) {
		List<AbstractDeploymentTarget> filteredTargets = new ArrayList<AbstractDeploymentTarget>();
		Collection<AbstractDeploymentTarget> targets = dc.getDeploymentTargets(false);
		for (AbstractDeploymentTarget target : targets) {
			if (!target.isDeleted()) {
				filteredTargets.add(target);
			}
		}
		return filteredTargets;
	}

	/**
	 * Returns the first non-deleted target whose name equals targetName ignoring case, or null
	 * when none matches; targetName must be non-null.
	 */
	public static AbstractDeploymentTarget getTarget(final DeploymentController dc, final String targetName) {
		for (AbstractDeploymentTarget target : getTargets(dc)) {
			if (targetName.equalsIgnoreCase(target.getName())) {
				return target;
			}
		}
		return null;
	}

}
