/*
 * Builds, for each device of a project, the list of IEC 1131 variables that can be mapped, and
 * answers a few instance-tree questions for the IEC 1131 domain. The public map method asks the
 * device service for all devices and calls the private per-device method once for each device.
 * That method resolves the device to a deployment target and walks its resources, their tasks and
 * each task's deployed IEC 1131 program links. For each program it builds an instance tree,
 * collects its variables and wraps each one with the task's cycle time.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.iec1131.dataservices.internal.IEC1131PasConnectVariable;
import com.dravera.pas.iec1131.dataservices.internal.PasConnectVarCollector;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentPITNodeFactory;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectDataProvider;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IEC1131PasConnectDataProvider implements IPASconnectDataProvider {
	

	/**
	* Get all mappable variables, that belong to the given device.
	* 
	* @param project_p The project to get the data from
	* @param deviceName_p The name of the device
	* @return All mappable variables, which belong to the given device.
	 */	
	private List<IPASconnectVar> getMappableVariables(final IPasProject project_p, final String deviceName_p) {
		// This list gathers results from every resource and task; the early exits below return an
		// immutable empty list instead.
		final List<IPASconnectVar> pasConnectVars = new ArrayList<IPASconnectVar>();

		// If the IEC 1131 data service is not registered, the device gets no variables rather than
		// an error.
		final IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		if (service == null) {
			return Collections.emptyList();
		}

		// A device name with no matching deployment target also yields an empty list.
		final AbstractDeploymentTarget device = DeploymentUtilities.findDeploymentTarget(project_p, deviceName_p);
		if (device == null) {
			return Collections.emptyList();
		}

		for (final PLCResource resource : device.getResources()) {
			for (final Task task : resource.getTasks()) {
				// Only leaf links in the IEC 1131 domain count. The link's type holds the program
				// name used in the lookup below.
				final Collection<Link> deplProgLinks = DeploymentUtilities.getDeployedLeafLinks(task, Link.Domain.IEC1131);
				for (final Link deplProgLink : deplProgLinks) {
					final String progName = deplProgLink.getType();
					// Deployed programs are looked up by their type name; getInstanceTreeForPou
					// may return null, in which case the program is skipped.
					final IPlatformInstanceTreeNode itProg = service.getInstanceTreeForPou(progName, project_p);
					if (itProg == null) {
						continue;
					}
					
					// A new collector is made for each program, so variables from one program tree
					// never mix with another's.
					final PasConnectVarCollector varCollector = new PasConnectVarCollector(project_p);
					itProg.apply(varCollector);
					final Collection<IEC1131InstanceTreeNode> itVars = varCollector.getVars();
					
					for (IEC1131InstanceTreeNode itVar : itVars) {
						// Each variable takes the cycle time of the task that runs its program. A
						// program deployed in two tasks is walked twice and gives two entries with
						// different cycle times.
						final IEC1131PasConnectVariable pasConnectVar = new IEC1131PasConnectVariable(itVar, project_p, task.getCycleTime());
						pasConnectVars.add(pasConnectVar);
					}
				}
			}
		}

		return pasConnectVars;
	}
	
	/**
	 * The map is keyed by device name and gets an entry for every device, even one with no
	 * variables. Two devices with the same name would share one key, and the later one wins.
	 */
	public Map<String, List<IPASconnectVar>> getMappableVariables(IPasProject pasProject) {
		Map<String, List<IPASconnectVar>> vars = new HashMap<String, List<IPASconnectVar>>();
		
		final List<ISSPDevice> sspDevices = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getAllSSPDevices(pasProject);
		
		for(final ISSPDevice device : sspDevices) {
			List<IPASconnectVar> mappableOnDevice = getMappableVariables(pasProject, device.getName());
			vars.put(device.getName(), mappableOnDevice);
		}
		
		return vars;
	}

	


	/**
	 * Parent lookup is offered only for IEC 1131 instance tree nodes; findNodeParent then returns
	 * the node's own parent link.
	 */
	@Override
	public boolean canFindParentInstanceTreeNode(IPlatformInstanceTreeNode node) {

		return node instanceof IEC1131InstanceTreeNode;
	}


	@Override
	public IPlatformInstanceTreeNode findNodeParent(IPlatformInstanceTreeNode node) {

		return node.getParent();
	}


	/**
	 * Only the IEC 1131 domain gets a folder node, and createDomainFolderNode builds it as the
	 * POUs folder.
	 */
	@Override
	public boolean canCreateDomainFolderInstanceTreeNode(Link.Domain domain) {

		if(domain == Link.Domain.IEC1131)
			return true;

		return false;
	}


	@Override
	public IPlatformInstanceTreeNode createDomainFolderNode() {

		return DeviceIndependentPITNodeFactory.createPOUsFolderNode();
	}
}
