package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Builds the instance tree shown for a deployed device: device, then resources, then tasks, then
 * deployed POUs.
 */
public class DeploymentInstanceTreeOrgananiser
{

	/**
	 * Get the instance tree of a deployed device
	 * 
	 * @param showFS include FS resources
	 * @param showST include ST resources
	 * @param includeMulti_p include multi iec task nodes
	 */
	public IPlatformInstanceTreeNode getInstanceTree(AbstractDeploymentTarget device, boolean showFS, boolean showST, boolean includeMulti_p)
	{
		// create the device root node
		IPlatformInstanceTreeNode deviceNode = createDeviceNode(device);

		IPasProject pasProject = device.getPasProject();

		// Resources are looked up by device name in the project, not taken from the device object
		// itself.
		List<PLCResource> resources = DeploymentUtilities.getResources(pasProject, device.getName());
		for (PLCResource resource : resources)
		{
			// A resource is included only if its kind, FS or ST, was requested; with both flags
			// false the device node has no children.
			if ((showFS && resource.isFS()) || (showST && (!resource.isFS())))
			{
				IPlatformInstanceTreeNode resourceNode = resource.getInstanceTree(pasProject);
				// add this resource node as a child of the root node
				deviceNode.addChild(resourceNode);

				for (IPlatformInstanceTreeNode resourceChild : resourceNode.getChildren())
				{

					Object node = resourceChild.getNode();
					// Only task children are expanded; other nodes under a resource are kept as
					// they are.
					if (node instanceof TaskImpl)
					{
						addTaskChildren(pasProject, resourceChild, includeMulti_p);
					}
				}
			}
		}

		return deviceNode;
	}

	/**
	 * create device node
	 * 
	 * @param device
	 * @return the device node
	 */
	private IPlatformInstanceTreeNode createDeviceNode(AbstractDeploymentTarget device)
	{
		String deviceName = device.getName();
		Image image = DeploymentUtilities.getDeviceImage(device.getPasProject(), device.getName());
		DeviceInstanceTreeNode deviceNode = new DeviceInstanceTreeNode(device, deviceName, deviceName, image);

		return deviceNode;
	}

	/**
	 * Add the children of a task node
	 * 
	 * @param pasProject
	 * @param taskNode
	 * @param includeMulti_p
	 */
	public void addTaskChildren(IPasProject pasProject, IPlatformInstanceTreeNode taskNode, boolean includeMulti_p)
	{
		TaskImpl task = (TaskImpl) taskNode.getNode();
		// 1.) get children
		List<Link> deployed1131Links = DeploymentUtilities.getDeployedLeafLinks(task, Link.Domain.IEC1131);
		// Only IEC 1131 leaf links are shown, and links that do not resolve or have no interface
		// are skipped quietly.
		for (Link link : deployed1131Links)
		{
			// resolve the link; links that fail or have no interface are skipped
			LinkResult result = LinkResolverService.getInstance().resolve(pasProject, link);
			IMInterface imi = result.getInterface();
			if ((result.getError() == null) && (imi != null))
			{
				// get a handle to the IEC service to instance tree
				IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
				if (service != null)
				{
					// The POU tree is built from the link type, so two deployed instances of the
					// same type each add their own node.
					IPlatformInstanceTreeNode itNode = service.getInstanceTreeForPou(link.getType(), pasProject);
					if (itNode != null)
					{
						// add the POU IT-node to this parent
						taskNode.addChild(itNode);
					}
				}
			}
		}

		// multi iec tasks
		if (includeMulti_p)
		{
			addMultiNodesToTask(task, taskNode);
		}
	}

	/**
	 * Create nodes for multi iec tasks
	 * @param task 
	 * @param resourceChild
	 * 
	 */
	private void addMultiNodesToTask(TaskImpl task, IPlatformInstanceTreeNode resourceChild)
	{
		// getRoot is assumed to return non-null whenever the service exists; its children are
		// moved under the task node.
		IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
		if (service != null)
		{
			IPlatformInstanceTreeNode node = service.getRoot(task);
			List<IPlatformInstanceTreeNode> children = node.getChildren();
			if (children != null)
			{
				for (IPlatformInstanceTreeNode child : children)
				{
					resourceChild.addChild(child);
				}
			}
		}
	}
}
