/*
 * Gathers deployment data from a PAS project: each deployed task paired with its PLC resource,
 * every resource of every deployment target (optionally filtered by device name), and the subset
 * of given resources whose device supports PLC memory load according to the DDF service. The
 * no-argument overloads fetch the active project from the project manager and delegate to the
 * parameterised versions. The task list is instance state created in the constructor, while
 * resource lists are built fresh on each call.
 */
package com.dravera.pas.network.online.taskinfo;

import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * This class provides methods to collect task information from the active PAS
 * project
 * 
 * 
 */
public class TaskInfoRetrievalManager {

	/**
	 * Created once and never cleared, so each getTasksFromICM call appends to it and returns this
	 * same object; calling twice on one instance returns the earlier entries again plus any new
	 * ones.
	 */
	private BasicEList<TaskAndResourceWrapper> _taskListForDevice;
	/**
	 * Looked up once by interface name through the service plugin; only
	 * resourcesSupportingMemoryLoad uses it.
	 */
	private IDDFService _ddfService;

	public TaskInfoRetrievalManager() {
		_taskListForDevice = new BasicEList<TaskAndResourceWrapper>();
		_ddfService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
	}

	/**
	 * If no project is active, the overload receives null and returns the list unchanged.
	 */
	public EList<TaskAndResourceWrapper> getTasksFromICM() {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		IPasProject pasProject = pManager.getActivePasProject();
		return getTasksFromICM(pasProject);
	}

	/**
	 * This method collects the task information for all the
	 * {@link AbstractDeploymentTarget} nodes of the given project. Only tasks
	 * with deployed leaf nodes are collected.
	 */
	public EList<TaskAndResourceWrapper> getTasksFromICM(IPasProject pasProject) {
		// A null project skips collection entirely, so the result is whatever the list already
		// holds, which is empty on the first call.
		if (pasProject != null) {
			List<AbstractDeploymentTarget> deploymentTargets = DeploymentUtilities
					.getAllDeploymentTargets(pasProject);
			List<PLCResource> resources;
			for (AbstractDeploymentTarget target : deploymentTargets) {
				resources = target.getResources();
				for (PLCResource r : resources) {
					List<Task> tasks = r.getTasks();
					for (Task t : tasks) {
						// A task is kept only if collecting the leaves of its deployed nodes
						// yields at least one, so a task whose deployed nodes have no leaves is
						// dropped; the array cast needs the runtime array type to be
						// IDeploymentNode[].
						if (NodeUtils.collectAllLeaves(
								(IDeploymentNode[]) t.getDeployedNodes()).size() > 0) {
							// One wrapper per task and resource pair, in the order targets, then
							// their resources, then their tasks are iterated.
							_taskListForDevice
									.add(new TaskAndResourceWrapper(t, r));
						}
					}
				}
			}
		}
		return _taskListForDevice;
	}

	public ArrayList<PLCResource> getResources() {
		// Null means no device filter, so every resource of every target is returned.
		return getResources(null);
	}

	/**
	 * Returns a list of {@link PLCResource} from the project.
	 */
	public ArrayList<PLCResource> getResources(
			List<String> selectedDeviceNames) {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		IPasProject pasProject = pManager.getActivePasProject();
		ArrayList<PLCResource> resources = new ArrayList<PLCResource>();
		// Without an active project a new empty list is returned rather than null.
		if (pasProject == null) {
			return resources;
		}
		List<AbstractDeploymentTarget> deploymentTargets = DeploymentUtilities
				.getAllDeploymentTargets(pasProject);
		String orderNumber;
		int cycleNumber;
		for (AbstractDeploymentTarget target : deploymentTargets) {
			orderNumber = target.getOrderNumber();
			cycleNumber = target.getReleaseCycleNumber();
			List<PLCResource> resal = target.getResources();	
			for (PLCResource r : resal) {
				// Matching is exact via List.contains on the device name: a list holding only
				// "PLC1" keeps just resources of the device named PLC1, an empty list keeps none,
				// and null keeps all.
				if (selectedDeviceNames != null && !selectedDeviceNames.contains(r.getDevice().getName())) {
					continue;
				}
				resources.add(r);
			}
		}
		return resources;
	}

	/**
	 * Filters resources with memory load support.
	 * 
	 * @param selectedResources
	 * @return resources supporting memory load.
	 */
	public List<PLCResource> resourcesSupportingMemoryLoad(
			List<PLCResource> selectedResources) {
		List<PLCResource> supportingResources = new ArrayList<PLCResource>();
		for (PLCResource resource : selectedResources) {
			// Order number and release cycle come from the resource's device, but the FS flag
			// comes from the resource, so two resources on one device can get different answers.
			String orderNumber = resource.getDevice().getOrderNumber();
			int cycleNumber = resource.getDevice().getReleaseCycleNumber();
			if (_ddfService.isPLCMemoryLoadSupported(
					orderNumber, cycleNumber, resource.isFS())) {
				supportingResources.add(resource);
			}
		}
		return supportingResources;
	}
	
}
