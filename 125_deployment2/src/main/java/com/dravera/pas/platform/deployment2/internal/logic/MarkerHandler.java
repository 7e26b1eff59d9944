/*
 * Computes the deployment problem markers for one project and ties each marker to the deployment
 * editor items it concerns. calculateErrors clears the in-memory state and caches the problem
 * markers already on the project's deployment file, keyed by message plus location. It then runs
 * the built-in validations, which report through createProblemMarker, and hands this handler to
 * the registered problem providers. Last, it deletes every cached marker that the pass did not
 * reuse. createProblemMarker reuses or creates a file marker, records its primary item and pushes
 * its severity up the editor tree into the inherited error and warning sets that
 * getInheritedSeverity reads.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.operations.UpdateTaskOperation;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTreeSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.logic.validation.IDeploymentProblemProvider;
import com.dravera.pas.platform.deployment2.logic.validation.IMarkerProviderContext;
import com.dravera.pas.platform.deployment2.logic.validation.SecondaryMarker;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class MarkerHandler implements IMarkerProviderContext {
	public static final String MULTI_LINE_MARKER_MESSAGE_KEY = "multilinemessage";
	public static final String DEPLOYMENT_MARKER = "deploymentmarker";
	public static final String DEPLOYMENT_CATEGORY_MAPPING = "DeploymentMarker";

	/**
	 * Markers added directly to each item, in the order they were added; getHighestPriorityMarker
	 * returns the first entry of the list.
	 */
	private final Map<IDeploymentEditorSelection, List<IMarker>> _itemsWithMarkersAdded = new HashMap<IDeploymentEditorSelection, List<IMarker>>();
	/**
	 * Items that carry an error marker themselves or through any descendant in the editor tree; an
	 * item's ancestors are added along with it.
	 */
	private final Set<IDeploymentEditorSelection> _inheritedErrorSet = new HashSet<IDeploymentEditorSelection>();
	/**
	 * Same as the error set but for markers whose severity is anything other than error.
	 */
	private final Set<IDeploymentEditorSelection> _inheritedWarningSet = new HashSet<IDeploymentEditorSelection>();
	/**
	 * Markers keyed by the full multi-line message concatenated with the location (the item's
	 * editor display name). When a recalculation reports the same message on the same item, the
	 * existing marker is reused instead of a duplicate being created.
	 */
	private final Map<String, IMarker> _cachedMarkers = new HashMap<String, IMarker>();
	/**
	 * Markers reused or created during the current pass, each mapped to its primary item;
	 * calculateErrors deletes any cached marker missing from here, and findMarkerObject reads it.
	 */
	private final Map<IMarker, IDeploymentEditorSelection> _usedMarkers = new HashMap<IMarker, IDeploymentEditorSelection>();
	private final IPasProject _pasProject;
	private final IDDFService _ddfService;
	private List<IDeploymentProblemProvider> _markerProblemProviders;
	/**
	 * Starts true, so before the first build calculation the handler reports that a rebuild is
	 * required; a build calculation resets it and rebuild-flagged markers set it again.
	 */
	private boolean _markersFoundThatRequireRebuid = true;
	/**
	 * Set by an externally triggered calculation that skips build errors, and cleared by a build
	 * calculation; while set, rebuild-flagged messages get a prefix.
	 */
	private boolean _rebuildMayBeRequired;

	public MarkerHandler(IPasProject pasProject) {
		_pasProject = pasProject;
		_ddfService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
		setMarkerProblemProviders(pasProject);
	}

	/**
	 * Ignored projects get an empty provider list; other projects get the extensions contributed
	 * under the given extension point id, after the old list has been emptied.
	 */
	public void setMarkerProblemProviders(IPasProject pasProject) {
		clearMarkerProblemProviders();
		_markerProblemProviders = DeploymentController.ignoreProject(pasProject) ? new ArrayList<IDeploymentProblemProvider>()
				: new ExtensionHelper<IDeploymentProblemProvider>("com.dravera.pas.platform.deployment.deploymentProblemProvider").getList();
	}

	/**
	 * Empties the list in place; the field keeps the emptied list, so calculateErrors runs no
	 * providers until setMarkerProblemProviders is called again.
	 */
	public void clearMarkerProblemProviders() {
		if (_markerProblemProviders != null && !_markerProblemProviders.isEmpty()) {
			_markerProblemProviders.clear();
		}
	}

	/**
	 * Only the in-memory bookkeeping is reset; markers on the deployment file stay until
	 * calculateErrors deletes the unused ones.
	 */
	public void clearErrors() {
		_itemsWithMarkersAdded.clear();
		_inheritedErrorSet.clear();
		_inheritedWarningSet.clear();
		_usedMarkers.clear();
		_cachedMarkers.clear();
	}

	/**
	 * For example, (false, true) sets _rebuildMayBeRequired so that later rebuild-flagged markers
	 * get the "(Rebuild Required) " prefix, and (true, any) resets both flags and also computes
	 * build markers. With (false, false) both flags keep their values.
	 */
	protected void calculateErrors(boolean calculateBuildErrors, boolean triggeredExternally) {
		if (calculateBuildErrors) {
			_markersFoundThatRequireRebuid = false;
			_rebuildMayBeRequired = false;
		}
		else if (triggeredExternally)
			_rebuildMayBeRequired = true;

		clearErrors();

		// ignored projects get no markers
		if (DeploymentController.ignoreProject(_pasProject))
			return;

		// Existing markers are keyed the same way createProblemMarker keys them, so a repeated
		// problem finds its old marker. An ignored project has already returned above, so its file
		// markers are neither cached nor deleted.
		for (IMarker marker : getResourceMarkers(_pasProject)) {
			String message = getMessage(marker);
			_cachedMarkers.put(message + getLocation(marker), marker);
		}

		// An inactive project skips the built-in validations and the build markers, but the
		// providers' problem markers are still computed below.
		if(_pasProject.isActive())
		{
			this.validateDeployments();
			this.validateTasks();
			this.validateResources();
			this.validateSafetyTypeOfDeployments();
			this.validateDeviceVersion();

			if(calculateBuildErrors)
			{
				for (IDeploymentProblemProvider provider : _markerProblemProviders) {
					provider.calculateBuildMarkers(this);
				}
			}
		}

		for (IDeploymentProblemProvider provider : _markerProblemProviders) {
			provider.calculateProblemMarkers(this);
		}

		// A marker whose problem was not reported again in this pass is deleted; for example, once
		// a task's cycle time is back in range its old marker goes away. Secondary markers are
		// never cached, so they are never deleted here. A CoreException stops the loop and is
		// rethrown unchecked.
		try {
			for (IMarker marker : _cachedMarkers.values()) {
				if (!_usedMarkers.containsKey(marker)) {
					marker.delete();
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Finds safety (FS) leaves deployed into non-FS tasks. Each offending deployed node gets its
	 * own marker, and each deployment gets one marker carrying the count of such leaves. For
	 * example, a non-leaf deployment with 3 FS leaves in an ST task yields three node markers plus
	 * one deployment marker that mentions "3".
	 */
	private void validateSafetyTypeOfDeployments() {

		Map<SingleDeployment2, int[]> deploymentToFSChildMap = new HashMap<SingleDeployment2, int[]>();

		for (DeployableItemNode leaf : NodeUtils.collectAllLeaves(DeploymentController.getInstance(_pasProject).getDeploymentRootNodes())) {
			DeployedNode dn = leaf.getDeployedLeafNode();
			if (dn != null) {
				if (!dn.isFS()) {
					continue;
				}

				if (dn.getTask().isIsFS()) {
					continue;
				}
				IDeployment2 deployment = dn.getDeployment();
				// Assert.isTrue throws if an offending node belongs to any deployment other than a
				// single one, before the cast below could fail.
				Assert.isTrue(deployment instanceof SingleDeployment2);
				// count the FS children per deployment
				int[] fsChildCount = deploymentToFSChildMap.get(deployment);
				if (fsChildCount == null) {
					// A one-element array serves as a mutable counter, so the map needs only one
					// lookup per leaf.
					fsChildCount = new int[1];
					deploymentToFSChildMap.put((SingleDeployment2) deployment, fsChildCount);
				}
				fsChildCount[0]++;

				// for fs node inside of a non-fs task
				String error = Messages.Deployment_Error_FS_BLOCK_DEPLOYED_TO_ST_RESOURCE_GENERIC_ERROR;
				// With a null primary selection and the node as secondary item, this becomes a
				// SecondaryMarker held in memory and attached only to the node, not a marker on
				// the file.
				createProblemMarker(null, dn, error, true, false);
			}
		}

		for (Entry<SingleDeployment2, int[]> entry : deploymentToFSChildMap.entrySet()) {
			// for single deployments only
			SingleDeployment2 deployment = entry.getKey();
			String deployedItemName = entry.getKey().getEditorDisplayName();
			String taskName = deployment.getTask().getEditorDisplayName();
			String error;
			// if deployment.getCachedNode() is null that should have been caught by markers earlier
			if (deployment.getCachedNode().isLeaf()) {
				error = NLS.bind(Messages.Deployment_Error_LEAF_DEPLOYMENT_IS_INVALID_ERROR, deployedItemName, taskName);
			} else {
				// The count comes from the per-deployment counter built in the first loop.
				error = NLS.bind(Messages.Deployment_Error_NON_LEAF_DEPLOYMENT_IS_INVALID_ERROR, new String[] { deployedItemName, Integer.toString(entry.getValue()[0]), taskName });
			}
			createProblemMarker(entry.getKey(), error, true, false);
		}
	}

	/**
	 * Deleted targets and resources the target does not support are skipped; unsupported resources
	 * are reported by validateIfResourceIsSupported instead.
	 */
	private void validateTasks() {

		for (AbstractDeploymentTarget target : DeploymentController.getInstance(_pasProject).getDeploymentTargets(false)) {
			if (target.isDeleted())
			{
				continue;
			}
			for (PLCResource resource : target.getResources()) {
				if (!target.supportsResource(resource.isFS())) {
					continue;
				}

				for (Task t : resource.getTasks()) {
					// check cycle time bounds
					String cycleTimeError = UpdateTaskOperation.getCycleTimeRangeError(t);
					if (cycleTimeError != null) {

						createProblemMarker(t, cycleTimeError, true, false);
					}

					this.validateExclusivity(t);
				}
			}
		}
	}

	/**
	 * For each non-deleted target whose order and release cycle numbers lack UDP support with
	 * blocks, every task that uses any UDP gets an error. Unlike validateTasks, tasks in
	 * unsupported resources are checked too.
	 */
	private void validateDeviceVersion() {
		for (AbstractDeploymentTarget target : DeploymentController.getInstance(_pasProject).getDeploymentTargets(false)) {
			if (target.isDeleted())
			{
				continue;
			}
	        boolean supportsUDP = DeploymentUtilities.deviceSupportsUDPCommsWithBlocks(target.getOrderNumber(), target.getReleaseCycleNumber());

			if (!supportsUDP) {
				for (PLCResource resource : target.getResources()) {
					for (Task t : resource.getTasks()) {
						short udpUsed = DeploymentUtilities.getUDPUsageForResource(t);
						if (udpUsed > 0) {
							String text = NLS.bind(Messages.Task_UDP_DEVICE_NOT_SUPPORTED,
									new String[] { target.getName() });
							createProblemMarker(t, text, true, false);
						}
					}
				}
			}
		}
	}

	/**
	 * An INTERVAL_OWN_TASK task may hold zero or one deployed node; two or more produce an error.
	 */
	private void validateExclusivity(Task t) {
		if (t.getTaskType() == TaskType.INTERVAL_OWN_TASK) {
			if (t.getDeployedNodes().length > 1) {
				//Error: Task with attribute 'exclusive' includes more than one deployment
				String errorMessage = NLS.bind(Messages.Deployment_ERROR_TASKS_EXCLUSIVE_HAS_TOO_MANY_DEPLOYMENTS,new String[] { t.getEditorDisplayName() });
				createProblemMarker(t, errorMessage, true, false);
			}
		}
	}

	/**
	 * Each resource is first checked for support, and the count and uniqueness checks run only on
	 * supported ones.
	 */
	private void validateResources() {

		for (AbstractDeploymentTarget target : DeploymentController.getInstance(_pasProject).getDeploymentTargets(false)) {
			if (target.isDeleted())
			{
				continue;
			}

			for (PLCResource resource : target.getResources()) {
				validateIfResourceIsSupported(target, resource);
				if (target.supportsResource(resource.isFS())) {
					validateTaskCount(target, resource);
					validateTaskUniqueness(resource);
				}
			}
		}
	}

	private void validateIfResourceIsSupported(AbstractDeploymentTarget target, PLCResource resource) {
		// unsupported resources (don't care about empty resources)
		if (!target.supportsResource(resource.isFS()) && !resource.getTasks().isEmpty()) {

			String errorMessage = NLS.bind(Messages.Deployment_RESOURCE_NOT_SUPPORTED, new String[] { target.getName() });
			createProblemMarker(resource,errorMessage, true, false);
		}
	}

	/**
	 * Groups the resource's tasks by priority and compares each group's size with the device
	 * maximum. For example, 3 high-priority tasks against a maximum of 2 give one error whose
	 * primary item is the first task and whose secondary items are all three. A maximum of 0
	 * selects the message variant for zero.
	 */
	private void validateTaskCount(AbstractDeploymentTarget target, PLCResource resource) {
		// too many tasks for resource's priority
		Map<TaskPriority, List<Task>> priorityMap = new HashMap<TaskPriority, List<Task>>();
		for (Task t : resource.getTasks()) {
			List<Task> tasksOfPriority = priorityMap.get(t.getTaskPriority());
			if (tasksOfPriority == null) {
				tasksOfPriority = new ArrayList<Task>();
				priorityMap.put(t.getTaskPriority(), tasksOfPriority);
			}
			tasksOfPriority.add(t);
		}
		for (Entry<TaskPriority, List<Task>> entry : priorityMap.entrySet()) {
			int maxSupported = getNumOfSupportedTasks(target.getOrderNumber(),target.getReleaseCycleNumber(), entry.getKey(), resource.isFS());
			if (entry.getValue().size() > maxSupported) {

				String nlsToUse = maxSupported == 0 ? Messages.Deployment_ERROR_TOO_MANY_TASKS_WITH_SAME_PRIORITY_ZERO
						: Messages.Deployment_ERROR_TOO_MANY_TASKS_WITH_SAME_PRIORITY;

				String errorMessage = NLS.bind(nlsToUse, new String[] { Integer.toString(maxSupported),
						entry.getKey().getLocalisedName(),
						resource.getEditorDisplayName() });
				createProblemMarker(entry.getValue().get(0), entry.getValue(), errorMessage, true, false);
			}
		}
	}

	/**
	 * Priority values 0, 1 and 2 query the low, medium and high maximum for the FS or ST
	 * capability; any other value returns -1.
	 */
	private int getNumOfSupportedTasks(String orderNumber, int cycleNumber, TaskPriority priority, boolean isFS) {

		IDDFService.SupportedCapabilities capability = isFS ? IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY
				: IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY;

		int max = -1;
		switch (priority.getValue()) {
		case 0:
			max = _ddfService.getMaxLowPriorityTasks(orderNumber,cycleNumber, capability);
			break;
		case 1:
			max = _ddfService.getMaxMediumPriorityTasks(orderNumber,cycleNumber, capability);
			break;
		case 2:
			max = _ddfService.getMaxHighPriorityTasks(orderNumber,cycleNumber, capability);
			break;
		}
		return max;
	}

	/**
	 * Compares every pair of tasks, and each group of tasks that are equal apart from their names
	 * is reported once. For example, with tasks A, B and C where A matches C, the pass for A
	 * reports "A, C", B finds nothing and C is skipped because it was already processed.
	 */
	private void validateTaskUniqueness(PLCResource resource) {
		Set<Task> alreadyProcessed = new HashSet<Task>();

		for (Task t1 : resource.getTasks()) {
			if (alreadyProcessed.contains(t1)) {
				continue;
			}
			// Insertion order keeps the resource's task order, so the name list follows that order
			// and the primary item is the first task found.
			Set<Task> duplicates = new LinkedHashSet<Task>();
			duplicates.add(t1);

			for (Task t2 : resource.getTasks()) {
				if (alreadyProcessed.contains(t2)) {
					continue;
				}
				if (t1 == t2) {
					continue;
				}
				if (t1.equalsIgnoreName(t2)) {
					duplicates.add(t2);
				}
			}

			if (duplicates.size() > 1) {
				// found some duplicates; mark with error marker
				alreadyProcessed.addAll(duplicates);
				String taskList = getCommaSeparatedNameList(duplicates);
				String error = NLS.bind(Messages.Deployment_ERROR_TASKS_HAVE_SAME_PROPERTIES, new String[] { taskList.toString(), resource.getEditorDisplayName() });
				createProblemMarker((IDeploymentEditorSelection) duplicates
						.iterator().next(), duplicates, error, true, false);
			}
		}
	}

	/**
	 * Joins the names with ", " into one string, for example "A, B, C"; an empty collection yields
	 * "".
	 */
	public static String getCommaSeparatedNameList(Collection<? extends IDeploymentEditorSelection> selection) {
		StringBuilder builder = new StringBuilder();
		for (Iterator<? extends IDeploymentEditorSelection> iterator = selection.iterator(); iterator.hasNext();) {
			IDeploymentEditorSelection duplicateTask = (IDeploymentEditorSelection) iterator.next();
			builder.append(duplicateTask.getName());
			if (iterator.hasNext()) {
				builder.append(", ");
			}
		}
		return builder.toString();
	}

	/**
	 * The checks run in order of precedence. A missing cached node reports an invalid item;
	 * otherwise a link resolution error is reported; otherwise, while the workbench runs, a
	 * missing or detached task is checked. Only when no task is missing, or no workbench is
	 * running, can a deployment made useless by an inferred disable get a warning (isError false).
	 */
	private void validateDeployments() {

		Collection<IDeployment2> deployments = DeploymentController.getInstance(_pasProject).getAllDeployments();
		for (IDeployment2 deployment : deployments) {
			Link link = deployment.getDeployableItemLink();
			LinkResult linkResult = LinkResolverService.getInstance().resolve(_pasProject, link);
			DeployableItemNode node = deployment.getCachedNode();

			if(deployment.getCachedNode()==null)
			{
				String error = NLS.bind(Messages.Deployment_Error_NOT_VALID_DEPLOYABLE_ITEM, deployment.getEditorDisplayName());
				createProblemMarker(deployment, error, true, false);
			}
			else if (linkResult.getError() != null) {
				createProblemMarker(deployment, linkResult.getError(), true, false);
			} else if (!PlatformUI.isWorkbenchRunning() || !createTaskMissingOfDetachedError(deployment)) {
				if (deployment instanceof DisabledDeployment)
					continue;
				if (node == null)
					continue;
				if (node.isDisabled() && node.isDisabledInferred()) {
					String message = NLS.bind(Messages.Deployment_Error_DEPLOYMENT_RENDERED_USELESS, node.getEditorDisplayName(), node.getDisabledDeployment().getEditorDisplayName());
					createProblemMarker(deployment, message, false, false);
				}
			}
		}
	}

	/**
	 * A single deployment has a missing task when its task is null and a detached task when the
	 * task's device is deleted. A split deployment needs exactly 2 tasks, or its task counts as
	 * missing; the first task on a deleted device is reported as detached. Other deployment types
	 * report nothing. Only the missing flag is returned, so a detached task still lets the caller
	 * go on to its disabled check.
	 */
	private boolean createTaskMissingOfDetachedError(IDeployment2 deployment) {
		boolean taskMissing = false;
		boolean taskDetached = false;
		Task detatchedTask = null;
		if (deployment instanceof SingleDeployment2) {
			Task task = ((SingleDeployment2) deployment).getTask();
			if (task == null) {
				taskMissing = true;
			} else if (task.getDevice().isDeleted()) {
				taskDetached = true;
				detatchedTask = task;
			}
		} else if (deployment instanceof SplitDeployment2) {
			SplitDeployment2 splitDeployment = (SplitDeployment2) deployment;
			if (splitDeployment.getTasks().size() == 2) {
				for (Task t : splitDeployment.getTasks()) {
					if (t.getDevice().isDeleted()) {
						taskDetached = true;
						detatchedTask = t;
						break;
					}
				}
			} else {
				taskMissing = true;
			}
		}

		if (taskMissing) {
			String error = NLS.bind(Messages.Deployment_Error_NO_TASK_SPECIFIED, deployment.getEditorDisplayName());
			createProblemMarker(deployment, error, true, false);
		} else if (taskDetached) {
			String error = NLS.bind(Messages.Deployment_Error_DETATCHED_TASK_SPECIFIED,
					new String[] {deployment.getEditorDisplayName() , detatchedTask.getDisplayAddress() });
			createProblemMarker(deployment, error, true, false);
		}

		return taskMissing;
	}

	/**
	 * Reads the markers currently stored on the deployment file, not the in-memory state.
	 */
	public static int getMostSignificantSeverity(IPasProject pasProject) {
		return getMostSignificantSeverity(getResourceMarkers(pasProject));
	}

	/**
	 * The argument true includes subtypes of the problem marker type, and DEPTH_INFINITE covers
	 * the file's members. A CoreException is logged and rethrown unchecked.
	 */
	private static IMarker[] getResourceMarkers(IPasProject pasProject) {
		IFile f = DeploymentController.getInstance(pasProject).getDeploymentFile();
		try {
			return f.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	public IMarker[] getResourceMarkers() {
		return getResourceMarkers(_pasProject);
	}

	/**
	 * Returns ERROR as soon as one error is seen, else WARNING if any warning is present, else -1
	 * (info only or no markers); for example, [warning, info, error] gives ERROR.
	 */
	public static int getMostSignificantSeverity(IMarker[] markers) {
		int worstSeverity = -1;
		for (IMarker marker : markers) {
			int severity = getMarkerSeverity(marker);
			if (severity == IMarker.SEVERITY_ERROR) {
				worstSeverity = IMarker.SEVERITY_ERROR;
				break;
			}
			if (severity == IMarker.SEVERITY_WARNING) {
				worstSeverity = IMarker.SEVERITY_WARNING;
			}
		}
		return worstSeverity;
	}

	/**
	 * Only markers added directly to each item are counted, not inherited ones; the set removes a
	 * marker shared by several items.
	 */
	public int getMostSignificantSeverity(Iterable<? extends IDeploymentEditorSelection> selection) {
		Set<IMarker> allMarkers = new HashSet<IMarker>();
		for (IDeploymentEditorSelection ids : selection) {
			Collection<IMarker> markers = DeploymentController.getInstance(_pasProject).getMarkerHandler().getMarkers(ids);
			if ((markers != null) && (!markers.isEmpty())) {
				allMarkers.addAll(markers);
			}
		}
		return getMostSignificantSeverity(allMarkers.toArray(new IMarker[allMarkers.size()]));
	}

	@Override
	public void createProblemMarker(IDeploymentEditorSelection selection, String message, boolean isError, boolean mayRequireRebuild) {
		createProblemMarker(selection, new ArrayList<IDeploymentEditorSelection>(), message, isError, mayRequireRebuild);
	}

	@Override
	public void createProblemMarker(IDeploymentEditorSelection selection, IDeploymentEditorSelection secondaryItemToMark, String message, boolean isError,
			boolean mayRequireRebuild) {
		List<IDeploymentEditorSelection> secondaryItemsToMark = new ArrayList<IDeploymentEditorSelection>();
		secondaryItemsToMark.add(secondaryItemToMark);
		createProblemMarker(selection, secondaryItemsToMark, message, isError, mayRequireRebuild);
	}

	@Override
	public void createProblemMarker(IDeploymentEditorSelection selection, Collection<? extends IDeploymentEditorSelection> secondaryItemsToMark, String message, boolean isError,
			boolean mayRequireRebuild) {
		// The prefix is added before the cache key is built, so the prefixed and plain forms of
		// one message are different markers.
		if (_rebuildMayBeRequired && mayRequireRebuild) {
			message = "(Rebuild Required) " + message;
			_markersFoundThatRequireRebuid = true;
		}

		IFile f = DeploymentController.getInstance(_pasProject).getDeploymentFile();
		try {
			Map<String,Object> map = new HashMap<String,Object>();
			// The standard message attribute has its newlines flattened to spaces, while the full
			// text is kept under the multi-line key; getMessage reads that key, so the keys built
			// in calculateErrors match the ones built here.
			map.put(IMarker.MESSAGE, message.replaceAll("\n", " "));
			map.put(IMarker.SEVERITY, isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING);
			map.put("markerForProject", _pasProject
					.getName());
			map.put("markerInDomain", DEPLOYMENT_MARKER);
			map.put("markerFilter", DEPLOYMENT_MARKER);
			map.put("platformCategory", DEPLOYMENT_CATEGORY_MAPPING);
			map.put(MULTI_LINE_MARKER_MESSAGE_KEY, message);
			IMarker marker = null;
			// A primary item gets a file marker that is reused by key. Without one, an in-memory
			// SecondaryMarker is used, which is never cached or recorded in _usedMarkers.
			if (selection != null) {
				map.put(IMarker.LOCATION, selection.getEditorDisplayName());
				marker = _cachedMarkers.get(message + selection.getEditorDisplayName());
				if (marker == null) {
					marker = f.createMarker(IMarker.PROBLEM);
					_cachedMarkers.put(message + selection.getEditorDisplayName(), marker);
				}
				_usedMarkers.put(marker, selection);
			} else {
				if ((secondaryItemsToMark != null) && (secondaryItemsToMark.isEmpty() == false)) {
					marker = new SecondaryMarker();
				} else {
					throw new IllegalStateException("The selection and secondary items cannot both be null.");
				}
			}

			// Attributes are written again on reused markers as well, which refreshes their
			// severity and message.
			marker.setAttributes(map);

			for (IDeploymentEditorSelection item : secondaryItemsToMark) {
				addMarker(item, marker);
			}
			// The primary item is added last; addMarker ignores a null selection.
			addMarker(selection, marker);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * A marker on a deployment is also added directly to the deployment's cached node, so both the
	 * node and its tree ancestors show it.
	 */
	private void addMarker(IDeploymentEditorSelection selection, IMarker marker) {
		if (selection instanceof IDeployment2) {
			IDeploymentNode cachedNode = ((IDeployment2) selection).getCachedNode();
			if (cachedNode != null) {
				addMarker(cachedNode, marker);
			}
		}
		addMarker(selection, marker, false);
	}

	/**
	 * Every call in this class passes false, so each marker also lands in the direct map; the
	 * inherited sets are updated in both cases.
	 */
	private void addMarker(IDeploymentEditorSelection selection, IMarker marker, boolean inherited) {
		if (selection == null) {
			return;
		}
		if (marker == null) {
			return;
		}

		if (!inherited) {
			List<IMarker> markers = _itemsWithMarkersAdded.get(selection);
			if (markers == null) {
				markers = new ArrayList<IMarker>();
				_itemsWithMarkersAdded.put(selection, markers);
			}
			markers.add(marker);
		}

		// Add ancestors as well
		boolean isError = (getMarkerSeverity(marker) == IMarker.SEVERITY_ERROR);
		Set<IDeploymentEditorSelection> inheritedMarkerSet = isError ? _inheritedErrorSet : _inheritedWarningSet;
		inheritedMarkerSet.add(selection);

		if (selection instanceof IDeploymentEditorTreeSelection) {
			IDeploymentEditorTreeSelection parent = ((IDeploymentEditorTreeSelection) selection).getEditorTreeParent();
			// The walk stops at the first ancestor already in the set. Because items are always
			// added together with their ancestors, that ancestor's own ancestors are already
			// present.
			while ((parent != null) && (!inheritedMarkerSet.contains(parent))) {
				inheritedMarkerSet.add(parent);
				parent = parent.getEditorTreeParent();
			}
		}
	}

	/**
	 * Error wins over warning; -1 means the item has no marker in its subtree.
	 */
	public int getInheritedSeverity(IDeploymentEditorSelection selection) {
		if (_inheritedErrorSet.contains(selection) == true) {
			return IMarker.SEVERITY_ERROR;
		} else if (_inheritedWarningSet.contains(selection) == true) {
			return IMarker.SEVERITY_WARNING;
		} else {
			return -1;
		}
	}

	/**
	 * Returns null for an item with no direct markers, not an empty list.
	 */
	public List<IMarker> getMarkers(IDeploymentEditorSelection selection) {
		return _itemsWithMarkersAdded.get(selection);
	}

	/**
	 * "Highest priority" means the first marker added to the item; no sorting by severity is done.
	 */
	public IMarker getHighestPriorityMarker(IDeploymentEditorSelection selection) {
		Collection<IMarker> markers = _itemsWithMarkersAdded.get(selection);

		if ((markers != null) && (!markers.isEmpty())) {
			return markers.iterator().next();
		}

		return null;
	}

	/**
	 * Any failure, such as a missing attribute unboxed as null or a value that is not an Integer,
	 * is swallowed and yields -1.
	 */
	public static int getMarkerSeverity(IMarker marker) {
		int severity = -1;
		try {
			severity = ((Integer) marker.getAttribute(IMarker.SEVERITY)).intValue();
		} catch (Throwable th) {
		}
		return severity;
	}

	/**
	 * Unknown severities, including -1, map to INFORMATION.
	 */
	public static int getMessageProviderSeverity(IMarker marker) {
		int severity = getMarkerSeverity(marker);

		int messageProviderSeverity;
		switch (severity) {
		case IMarker.SEVERITY_INFO:
			messageProviderSeverity = IMessageProvider.INFORMATION;
			break;
		case IMarker.SEVERITY_WARNING:
			messageProviderSeverity = IMessageProvider.WARNING;
			break;
		case IMarker.SEVERITY_ERROR:
			messageProviderSeverity = IMessageProvider.ERROR;
			break;
		default:
			messageProviderSeverity = IMessageProvider.INFORMATION;
			break;
		}

		return messageProviderSeverity;
	}

	/**
	 * Returns the full multi-line message, or null when the attribute is absent or reading it
	 * fails.
	 */
	public static String getMessage(IMarker marker) {
		String message = null;
		try {
			return (String) marker.getAttribute(MULTI_LINE_MARKER_MESSAGE_KEY);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return message;
	}

	public static String getLocation(IMarker marker) {
		String location = null;
		try {
			return (String) marker.getAttribute(IMarker.LOCATION);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return location;
	}

	@Override
	public IPasProject getPasProject() {
		return _pasProject;
	}

	/**
	 * A marker belongs to deployment only if it still exists and its category attribute equals
	 * DEPLOYMENT_CATEGORY_MAPPING; read failures are logged and count as false.
	 */
	public static boolean isDeploymentMarker(IMarker marker) {
		if (!marker.exists()) {
			return false;
		}
		try {
			Object category =
					marker
							.getAttribute("platformCategory");
			if ((category == null)
					|| (!category.toString()
							.equals(DEPLOYMENT_CATEGORY_MAPPING))) {
				return false;
			}

			return true;
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return false;
	}

	public static IPasProject getProject(IMarker marker) {
		IResource resource = marker.getResource();
		// Markers on anything other than a file yield null.
		return (resource instanceof IFile) ? PlatformLogicPlugin
				.getProjectManager().getPasProjectForIResource(
						(IFile) resource) : null;
	}

	public IDeploymentEditorSelection findMarkerObject(IMarker marker) {
		return _usedMarkers.get(marker);
	}

	/**
	 * Clears the bookkeeping and empties the provider list; markers on the file are left in place.
	 */
	public void dispose() {
		clearErrors();
		clearMarkerProblemProviders();
	}

	public boolean wereMarkersFoundThatRequireRebuild() {
		return _markersFoundThatRequireRebuid;
	}

	/**
	 * Matches severity exactly, so info markers are never returned; the messages are the
	 * multi-line forms.
	 */
	public List<String> getResourceMarkerMessages(boolean isError) {
		List<String> markerMessages = new ArrayList<String>();

		for (IMarker marker : getResourceMarkers(_pasProject)) {
			String markerMessage = getMessage(marker);
			int severity = getMarkerSeverity(marker);

			if (severity == (isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING)) {
				markerMessages.add(markerMessage);
			}
		}
		return markerMessages;
	}
}
