/*
 * Answers deployment questions for a project through its DeploymentController: which targets and
 * tasks exist, whether a linked item is deployed, disabled or on the FS resource, and which task,
 * resource or device it maps to. Targets and tasks whose device reports isDeleted are filtered
 * out, and most lookups build on getAllDeploymentTargets and getTasks(project). Deployed trees of
 * DeployedNode are walked recursively to count leaves or collect their links. Other answers come
 * from PAS services fetched from PASServicePlugin. UDP usage codes from extensions or the data
 * service are merged into one short in which 3 absorbs every later value.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.VariationPoint;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ITaskUdpUsage;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Image;

public class DeploymentUtilities {
	/**
	 * Passes false to getDeploymentTargets and keeps only targets not marked deleted; the result
	 * is a new list the caller may modify.
	 */
	static public List<AbstractDeploymentTarget> getAllDeploymentTargets(
			IPasProject pasProject) {
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		List<AbstractDeploymentTarget> filteredTargets = new ArrayList<AbstractDeploymentTarget>();		
		Collection<AbstractDeploymentTarget> targets = dc.getDeploymentTargets(false);
		for(AbstractDeploymentTarget target:targets) {
			if (!target.isDeleted())
				filteredTargets.add(target);
		}
		return filteredTargets;
	}

	static public AbstractDeploymentTarget findDeploymentTarget(
			IPasProject pasProject, String targetName) {
		for (AbstractDeploymentTarget target : getAllDeploymentTargets(pasProject)) {
			// Names compare case-insensitively and the first match wins; targetName must not be
			// null, since equalsIgnoreCase is called on it.
			if (targetName.equalsIgnoreCase(target.getName()))
				return target;
		}
		return null;
	}

	static public List<Task> getTasks(IPasProject project) {
		List<Task> tasks = new ArrayList<Task>();
		for (Task t : DeploymentController.getInstance(project).getAllTasks()) {
			// A task stays only while its device is not deleted, so tasks of removed devices never
			// reach the callers below.
			if (!t.getDevice().isDeleted())
				tasks.add(t);
		}
		return tasks;
	}

	/**
	 * Reduces the link to its first two elements before asking isDeployed; for example, a link
	 * with elements A, B, C is checked as A/B. A null link or one with fewer than two elements
	 * gives false.
	 */
	static public boolean isDeployedItem(IPasProject project, Link link) {
		if(link!=null)
		{
			List<Link> listLink = link.getElementsAsList();
			int length = listLink.size();
			if(length>1)
			{
				LinkBuilder lb = new LinkBuilder(listLink.get(0));
				lb.add(listLink.get(1));
				return isDeployed(project, lb.toLink());
			}
		}
		return false;
	}
	
	static public boolean isDeployed(IPasProject project, Link link) {
		DeployableItemNode node = DeploymentController.getInstance(project)
				.findNode(link);
		boolean isDeployed = false;
		// A link with no node in the deployment tree counts as not deployed rather than failing.
		if (node != null)
			isDeployed = node.isDeployed();
		return isDeployed;
	}

	static public boolean isDisabled(IPasProject project, Link link) {
		DeployableItemNode node = DeploymentController.getInstance(project)
				.findNode(link);
		boolean isDisabled = false;
		// No node found means not disabled.
		if (node != null)
			isDisabled = node.isDisabled();
		return isDisabled;
	}

	static public void refreshDeployment(IPasProject pProject) {
		DeploymentController dc = DeploymentController.getInstance(pProject);
		// Invalidates the controller's cached deployment state; the true argument is passed
		// straight through.
		dc.invalidate(true);
	}

	/**
	 * Same two-element reduction as isDeployedItem, but asks isOnFS instead.
	 */
	static public boolean isOnFSItem(IPasProject project, Link link) {
		if(link!=null)
		{
			List<Link> listLink = link.getElementsAsList();
			int length = listLink.size();
			if(length>1)
			{
				LinkBuilder lb = new LinkBuilder(listLink.get(0));
				lb.add(listLink.get(1));
				return isOnFS(project, lb.toLink());
			}
		}
		return false;
	}

	static public boolean isOnFS(IPasProject project, Link link) {
		boolean isDeployedOnFS = false;
		Task task = getDeployedLeafTask(project, link);
		// Without a deployed task on a live device the item is treated as not on FS.
		if (task != null) {
			isDeployedOnFS = task.isIsFS();
		}
		return isDeployedOnFS;
	}

	static public boolean isGlobalOnFS(IPasProject pasProject,
			String globalVariableName) {
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class);
		Collection<IMInterface> programs = service.getProgramInterfaces(pasProject.getModel(), globalVariableName);
		// True if any program interface that uses the global sits on an FS task; an empty
		// collection gives false.
		return programs.stream().anyMatch(program -> isOnFS(pasProject, program.getLink()));
	}
	
	static public Task getDeployedLeafTask(IPasProject project,
			Link link) {
		DeployableItemNode node = DeploymentController.getInstance(project)
				.findNode(link);
		// Only deployed nodes count. A leaf asks for its own deployed leaf task, any other node
		// takes the task of its deployment.
		if (node != null && node.isDeployed()) {
			Task t = node.isLeaf() ? node.getDeployedLeafTask() : node
					.getDeployment().getTask(false);
			// A task whose device is deleted is hidden, so callers see null as if nothing were
			// deployed.
			if (t != null && !t.getDevice().isDeleted())
				return t;
		}
		return null;
	}
	
	/**
	 * Scans only resources of the named target whose FS flag equals isFS, and inside them tasks
	 * whose device name, FS flag and name all match, with names compared case-insensitively.
	 * Returns null if nothing matches.
	 */
	static public Task findTask(IPasProject project, String deviceName,
			boolean isFS, String taskName) {
		Task foundTask = null;
		for (PLCResource resource : getResources(project, deviceName)) {
			if (resource.isFS() == isFS) {
				for (Task t : resource.getTasks()) {
					if (deviceName.equalsIgnoreCase(t.getDevice().getName())
							&& t.isIsFS() == isFS
							&& taskName.equalsIgnoreCase(t.getName())) {
						foundTask = t;
						break;
					}
				}
			}
		}
		return foundTask;
	}
	
	static public int getNoOfTasksOnResource(IPasProject project, String deviceName,
			boolean isFS, TaskPriority taskPriority) {
		int noOfTasksOnResource = 0;
		// Priorities are compared with ==, so only tasks with exactly this priority on the named
		// device and resource kind are counted.
		for (Task task : getTasks(project,deviceName,isFS)) {
			if(task.getTaskPriority()==taskPriority)
				noOfTasksOnResource++;
		}
		return noOfTasksOnResource;
	}
	
	/**
	 * Sums leaf deployments over the matching tasks; for example, two tasks of that priority with
	 * 3 and 2 leaf nodes give 5.
	 */
	static public int getNoOfDeploymentsOnResource(IPasProject project, String deviceName,
			boolean isFS,TaskPriority taskPriority)
	{
		int noOfDeploymentsOnResource=0;
		for (Task task : getTasks(project,deviceName,isFS)) {
			if(task.getTaskPriority()==taskPriority)
				noOfDeploymentsOnResource+= getNoOfDeployments(task);
		}
		return noOfDeploymentsOnResource;
	}
	
	/**
	 * Filters getTasks(project), so deleted devices are already excluded; device names compare
	 * case-insensitively.
	 */
	static public List<Task> getTasks(IPasProject project, String deviceName,
			boolean isFS) {
		List<Task> tasks = new ArrayList<Task>();
		for (Task t : getTasks(project)) {
			if (t.isIsFS() == isFS
					&& t.getDevice().getName().equalsIgnoreCase(deviceName))
				tasks.add(t);
		}
		return tasks;
	}
	
	static public int getNoOfDeployments(Task task) {
		return getNoOfDeployments(task.getDeployedNodes());
	}
	
	/**
	 * Counts leaves depth-first: roots holding one leaf and one non-leaf with two leaf children
	 * give 1 + 2 = 3.
	 */
	static private int getNoOfDeployments(DeployedNode[] deployedNodes) {
		int noOfDeployments = 0;
		for (DeployedNode deployedNode : deployedNodes) {
			if (deployedNode.isLeaf())
				noOfDeployments++;
			else
				noOfDeployments += getNoOfDeployments(deployedNode
						.getChildren());
		}
		return noOfDeployments;
	}

	/**
	 * Gathers leaf links from every task on a non-deleted device.
	 */
	static public List<Link> getDeployedLeafLinks(IPasProject project, Link.Domain domain ) {
		List<Link> deployedLeafLinks = new ArrayList<Link>();		
		Collection<Task> tasks = getTasks(project);
		for ( Task task: tasks) {
			deployedLeafLinks.addAll(getDeployedLeafLinks(task.getDeployedNodes(), domain));
		}
		return deployedLeafLinks;
	}


	static public List<Link> getDeployedLeafLinks(PLCResource resource, Link.Domain domain ) {
		List<Link> deployedLeafLinks = new ArrayList<Link>();		
		// Uses the resource's own task list directly, without the deleted-device filter applied in
		// getTasks(project).
		Collection<Task> tasks = resource.getTasks();
		for ( Task task: tasks) {
			deployedLeafLinks.addAll(getDeployedLeafLinks(task.getDeployedNodes(), domain));
		}
		return deployedLeafLinks;
	}
	
	static public List<Link> getDeployedLeafLinks(IPasProject project, String deviceName,
			boolean isFS, Link.Domain domain) {
		List<Link> deployedLeafLinks = new ArrayList<Link>();		
		Collection<Task> tasks = getTasks(project);
		for ( Task task: tasks) {
			// Keeps tasks on the named device (case-insensitive) and resource kind, then reuses
			// the per-task collector.
			if(task.getDevice().getName().equalsIgnoreCase(deviceName) && task.isIsFS() == isFS)
				deployedLeafLinks.addAll(getDeployedLeafLinks(task,domain));
		}		
		return deployedLeafLinks;
	}



	static public List<Link> getDeployedLeafLinks(Task t, Link.Domain domain) {
		List<Link> deployedLeafLinks = new ArrayList<Link>();		
		deployedLeafLinks.addAll(getDeployedLeafLinks(t.getDeployedNodes(),domain));
		return deployedLeafLinks;
	}
	
	static private List<Link> getDeployedLeafLinks(DeployedNode[] deployedNodes, Link.Domain domain ) {
		List<Link> deployedLeafLinks = new ArrayList<Link>();		
		for (DeployedNode deployedNode : deployedNodes) {
			// The domain test applies at every level, so a non-leaf in another domain drops its
			// whole subtree; a null domain matches every node.
			if (deployedNode.getLink().getDomain() == domain || domain==null) {
				if (deployedNode.isLeaf())
					deployedLeafLinks.add(deployedNode.getLink());
				else
					deployedLeafLinks.addAll( getDeployedLeafLinks(deployedNode.getChildren(), domain));
			}
		}
		return deployedLeafLinks;		
	}

	
	static public String getDisplayResourceAddress(Task task) {
		String deviceDisplayName = task.getDevice().getName();
		// Builds "<device name>_<resource SSP name>"; String.valueOf turns a null device name into
		// "null" instead of throwing.
		return new StringBuilder(String.valueOf(deviceDisplayName)).append("_").append(
				PLCResource.getResourceSSPName(task.isIsFS())).toString();
	}

	static public List<Link> getDeployableUnitsSortedLinks(Task task) {
		// The order is the depth-first order of the task's deployed node arrays; no sorting
		// happens here.
		return getDeployedLeafNodes(task.getDeployedNodes());
	}

	static public List<Link> getDeployedLeafNodes(
			DeployedNode[] deployedNodes) {
		List<Link> deployedLeafNodes = new ArrayList<Link>();		
		for (DeployedNode deployedNode : deployedNodes) {
			// Same depth-first walk as getDeployedLeafLinks, but with no domain filter.
			if (deployedNode.isLeaf())
				deployedLeafNodes.add(deployedNode.getLink());
			else
				deployedLeafNodes.addAll( getDeployedLeafNodes(deployedNode.getChildren()));
		}
		return deployedLeafNodes;		
	}

	static public PLCResource getResource(IPasProject project, Link link) {
		PLCResource resource = null;
		Task t = findTask(project, link);
		// Null when the link maps to no task.
		if (t != null)
			resource = t.getResource();
		return resource;
	}

	static public List<PLCResource> getResources(IPasProject project,
			String deviceName) {
		List<PLCResource> resources = new ArrayList<PLCResource>();
		AbstractDeploymentTarget device = findDeploymentTarget(project,
				deviceName);
		// An unknown or deleted target gives an empty list; otherwise a copy of its resources is
		// returned.
		if (device != null) {
			resources.addAll(device.getResources());
		}
		return resources;
	}

	static public List<PLCResource> getResourcesAsDefinedBySupportOnly(
			IPasProject project, String deviceName) {
		List<PLCResource> resources = new ArrayList<PLCResource>();
		AbstractDeploymentTarget device = findDeploymentTarget(project,
				deviceName);
		if (device != null) {
			// Asks for both internal resources with the second argument false and adds each only
			// if it exists and the target supports that kind; the non-FS one comes first in the
			// list.
			PLCResource resourceInternal = device
					.getResourceInternal(false, false);
			if (resourceInternal != null && device.supportsResource(false))
				resources.add(resourceInternal);
			resourceInternal = device.getResourceInternal(true, false);
			if (resourceInternal != null && device.supportsResource(true))
				resources.add(resourceInternal);
		}
		return resources;
	}

	static public Task findTask(IPasProject project, Link link) {
		Task task = null;

		// For IEC1131 the link is cut to its head plus second element, so it needs at least two
		// elements; MULTI links go through the variable watch service, whose result is cast to
		// Task. Any other domain gives null.
		if (link.getDomain() == Domain.IEC1131) {
			LinkBuilder pouLink = new LinkBuilder(link.getHead());
			pouLink.add(link.getElements()[1]);
			task = getDeployedLeafTask(project, pouLink.toLink());
		} else if (link.getDomain() == Domain.MULTI) {
			IVariableWatchService service = (IVariableWatchService) PASServicePlugin
					.getPASService(IVariableWatchService.class.getName());
			task = (Task) service.getTaskForLink(link);
		}

		return task;
	}

	/**
	 * Builds each program's link from its interface name used twice and stops at the first program
	 * that has a task, so other tasks for the same global are ignored.
	 */
	@Deprecated
	static public Task findTaskForGlobal(IPasProject project, String global) {
		Task task = null;
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());

		List<IMInterface> progs = service.getProgramInterfaces(project
				.getModel(), global);
		if (progs != null && progs.size() > 0) {
			for (IMInterface prog : progs) {
				task = findTask(project, new LinkBuilder(Domain.IEC1131).add(
						prog.getInterfaceName(), prog.getInterfaceName())
						.toLink());
				if (task != null) {
					break;
				}
			}

		}
		return task;
	}

	static public Set<Task> findTasksForGlobal(IPasProject project, String global) {
		// Unlike findTaskForGlobal, collects every task; the set keeps a task only once when
		// several programs share it.
		Set<Task> tasks = new HashSet<>();
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());

		List<IMInterface> progs = service.getProgramInterfaces(project
				.getModel(), global);
		if (progs != null && progs.size() > 0) {
			for (IMInterface prog : progs) {
				Task task = findTask(project, new LinkBuilder(Domain.IEC1131).add(
						prog.getInterfaceName(), prog.getInterfaceName())
						.toLink());
				if (task != null) {
					tasks.add(task);
				}
			}

		}
		return tasks;
	}
	
	/**
	 * Checks if a global variable is deployed in any of the POUs.
	 *
	 * @param pasProject the project to be checked
	 * @param globalVariableName the name of the global variable
	 * @return true if the global variable is deployed, false otherwise
	 */
	static public boolean isGlobalVariableDeployed(IPasProject pasProject, String globalVariableName) {
		IIEC1131DataService iiec1131DataService = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class);
		// The service result must be non-null, since isEmpty is called on it directly.
		List<IMInterface> programs = iiec1131DataService.getProgramInterfaces(pasProject.getModel(), globalVariableName);
		if (!programs.isEmpty()) {
			// Each program is checked through a link holding its interface name twice, the same
			// shape findTasksForGlobal builds.
			Optional<IMInterface> deployedProgram = programs.stream()
                .filter(program -> isDeployed(pasProject, new LinkBuilder(Link.Domain.IEC1131)
                    .add(program.getInterfaceName(), program.getInterfaceName()).toLink()))
                .findFirst();
			return deployedProgram.isPresent();
		}
		
		return false;
	}

	/**
	 * Checks if a global variable is deployed in any of the POUs.
	 *
	 * @param pasProject           		the project to be checked
	 * @param globalVariableLink 		the link to the global variable
	 * @return true if the global variable is deployed, false otherwise
	 */
	static public boolean isGlobalVariableDeployed(IPasProject pasProject, Link globalVariableLink) {
		// With a domain set, two head elements are dropped and the third element's instance is
		// taken as the variable name; without a domain, the second element's instance is used.
		if (globalVariableLink.getDomain() != null) {
			//Variable link normally starts with <IEC1131> domain
			globalVariableLink = globalVariableLink.removeHead();
		}
		String globalVarname = globalVariableLink.removeHead().getHead().getInstance();
		return isGlobalVariableDeployed(pasProject, globalVarname);
	}

	static public DeployableItemNode[] getDeploymentRootNodes(IPasProject pasProject) {
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		return dc.getDeploymentRootNodes();
	}

	/**
	 * @param pasProj		the pasProject
	 * @param objectLink	the object
	 * @return				the link of the device the object is sent to, or null if the object isn't deployed or has no task
	 */
	static public Link getLinkToDeviceDeployedTo(IPasProject pasProj, Link objectLink) {
		// Requires the full link to be deployed before looking up the task, then returns the link
		// of that task's device, or null.
		Link deviceLink = null;

		if (isDeployed(pasProj, objectLink)) {
			Task t = findTask(pasProj, objectLink);
			if (t != null) {
				AbstractDeploymentTarget target = t.getDevice();
				deviceLink = target.getLink();
			}
		}
		return deviceLink;
	}

	
	/**
	 * getDeviceDeployedTo
	 * @param pasProj
	 * @param objectLink
	 * @return the device the object is sent to, or null if link isn't a valid object that can be sent to a device
	 */
	static public AbstractDeploymentTarget getDeviceDeployedTo(IPasProject pasProj, Link objectLink){
		// Deployment is checked on the first two link elements. IEC1131 links resolve through
		// their task; MULTI links ask the watch service for a device and map its name to a
		// non-deleted target, which may be null.
		if(isDeployedItem(pasProj, objectLink))
		{
			if(objectLink.getDomain() == Domain.IEC1131)
			{
				Task t = findTask(pasProj, objectLink);
				if (t != null) {
					return t.getDevice();
				}
			}else if(objectLink.getDomain() == Domain.MULTI)
			{
				IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
				ISSPDevice device = service.getDeviceForInstancePath(objectLink);
				if(device != null){
					AbstractDeploymentTarget target = findDeploymentTarget(pasProj, device.getName());
					return target;
				}
			}
		}
		
		return null;
	}

	/**
	 * getDeployedLowercaseBlockNamesToNodeMap
	 * 
	 * Collect the types used across all the tasks on the resource, with no duplicates,
	 * mapped by their lowercase type name to the deployed leaf node.
	 */
	static public Map<String,IDeploymentNode> getDeployedLowercaseBlockNamesToNodeMap(PLCResource resource, Optional<Link.Domain> filterOnDomain) {
		// Keys are the lowercased type of each leaf link's second element; a later node with the
		// same type replaces an earlier one, so one node survives per type. An empty Optional
		// disables the domain filter, and nodes that are not ILinkable are skipped.
		Map<String, IDeploymentNode> deployedProgramsToNodeMap = new HashMap<>();

		for (Task t : resource.getTasks()) {
			Set<DeployedNode> deploymentLeafs = NodeUtils.collectAllLeaves(t.getDeployedNodes());
			
			for(IDeploymentNode node:deploymentLeafs)
			{
				if (node instanceof ILinkable) {
					if(!filterOnDomain.isPresent() || ((ILinkable)node).getLink().getDomain() == filterOnDomain.get()) {
						Link programLink = ((ILinkable)node).getLink();
						deployedProgramsToNodeMap.put( programLink.removeHead().getHead().getType().toLowerCase(), node);
					}
				}
			}
		}
		return deployedProgramsToNodeMap;
	}
	
	/**
	 * getUDPUsageForResource
	 * 
	 * Return the UDP usage for resource object
	 * 
	 * @return the combined UDP usage value
	 */
	static public short getUDPUsageForResource(Task task){
		// A null task, a missing registry or a missing extension point all give 0.
		short returnValue = 0;
		if(task != null){
			List<Link> pouLinks = new ArrayList<Link>();
			for (IDeploymentNode node : NodeUtils.collectAllLeaves(task.getDeployedNodes())) {
				// The cast assumes every collected leaf is a DeployedNode.
				DeployedNode depNode = (DeployedNode)node;
				pouLinks.add(depNode.getLink());
			}
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if(registry != null){
				IExtensionPoint extensionPoint = registry.getExtensionPoint(ITaskUdpUsage.class.getName());
				if(extensionPoint != null){
					
					for (IConfigurationElement conf_element : extensionPoint.getConfigurationElements()){
						try{
							// Each contributor is created from its "class" attribute; one that
							// fails with CoreException is logged and skipped, so the rest still
							// contribute.
							ITaskUdpUsage udpUsageElem = (ITaskUdpUsage)conf_element.createExecutableExtension("class");
							if(udpUsageElem == null)
								continue;
							
							short usageValue = udpUsageElem.getInfoOnUDPFunctionUsage(pouLinks, task.getPasProject());
							returnValue = combineUDPUsageDataForExtension(usageValue, returnValue);
							// Once the value reaches 3 no later extension can change it, because
							// combineUDPUsageDataForExtension keeps 3.
							if(returnValue == 3) // for optimization we return early if conflicting usage found
								return returnValue;
						}catch(CoreException coreEx){
							ExceptionLogger.logException(coreEx);
						}
					}					
				}
			}
		}
		return returnValue;
	}
	
	
	/**
	 * Merge rules: 3 on either side gives 3, a 0 usage leaves the value unchanged, 1 followed by 2
	 * or 2 followed by 1 gives 3, and otherwise the new value replaces the old. For example,
	 * inputs 1, 0, 2 give 1, then 1, then 3; inputs 2, 2 stay at 2.
	 */
	static private short combineUDPUsageDataForExtension(short usageValue, short returnValue )
	{
		
		if (usageValue == 3 || returnValue == 3) // conflicting/combining usage already found
			return 3;
		if (usageValue != 0) {
			if (returnValue == 1 && usageValue > 1)
				returnValue = 3;
			else if (returnValue == 2 && (usageValue == 1 || usageValue == 3))
				returnValue = 3;
			else
				returnValue = usageValue;
		}
		return returnValue;
		
		
	}
	
	
	/**
	 * getUDPUsageForTaskInBuildForCRC
	 * 
	 * Return the UDP usage for task
	 * 
	 * @return the combined UDP usage value
	 */
	static public short getUDPUsageForTaskInBuildForCRC(Task task) {
		short returnValue = 0;
		if (task != null) {			
			// Same merge as getUDPUsageForResource, but each leaf's name is sent to the IEC1131
			// data service; a missing service gives 0.
			IIEC1131DataService service = ((IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName()));
			if (service != null) {
				for (IDeploymentNode node : NodeUtils.collectAllLeaves(task.getDeployedNodes())) {
					DeployedNode depNode = (DeployedNode)node;
					String pouName = depNode.getName();
							
					short usageValue = service.getInfoOnUDPFunctionUsageForBuild(pouName, task.getPasProject());
					returnValue = combineUDPUsageDataForExtension(usageValue, returnValue);
					if(returnValue == 3) // for optimization we return early if conflicting usage found
							return returnValue;
				}

			}
		}
		return returnValue;
	}
	
	
	/**
	 * deviceSupportsUDPCommsWithBlocks
	 * 
	 * Checking if device supports some UDP communications
	 */
    static public boolean deviceSupportsUDPCommsWithBlocks(String orderNumber, int releaseCycleNumber)
    {
		// True only when the DDF service reports the Modbus capability with this variation point
		// for the given order number and release cycle; the service is used without a null check.
		IDDFService ddfService = ((IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName()));
		
		if(ddfService.isCapabilitySupportedVarPt(orderNumber, releaseCycleNumber, SupportedCapabilities.MODBUS_CAPABILITY, VariationPoint.FL1403UDPBLOCKS))
			return true;
		
		return false;
    }
    
    static public Image getDeviceImage(IPasProject pasProject, String deviceName){
        // Assumes the device service finds a device for this name, since the result is used
        // without a check.
        ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
        ISSPDevice sspDevice = deviceService.getSSPDevice(pasProject, deviceName);
        IPasDevice pasDevice = sspDevice.convertToIPASDevice();
        return DeploymentUtilities.getDeviceImage(pasDevice);
    }
    
    static public Image getDeviceImage(IPasDevice pasDevice){
        // The device must implement IAdaptable or the cast throws; the adapter may return null,
        // and that null is passed on.
        Image image = (Image) ((IAdaptable) pasDevice).getAdapter(Image.class);        
        return image;
    }
    

}
