/*
 * Builds instance-tree nodes for the deployment tree. Both overloads wrap the model object in a
 * DeviceInstanceTreeNode together with a name, a second label and an image id string.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public class DeploymentInstanceTreeUtils
{
	/**
	 * Create resource node
	 * 
	 * @param resource
	 * @return the resource node
	 */
	public static IPlatformInstanceTreeNode getInstanceTreeNode(PLCResource resource)
	{
		String imageId = null;
		// The image id is picked by resource kind; an FS resource gets the FS image and any other
		// resource the ST image.
		if (resource.isFS())
		{
			imageId = "images.obj16.FS_Resource.gif";
		}
		else
		{
			imageId = "images.obj16.ST_Resource.gif";
		}

		IPlatformInstanceTreeNode resourceNode = new DeviceInstanceTreeNode(resource, resource.getName(), resource.getResourceSSPName(), imageId);

		return resourceNode;
	}

	/**
	 * Create task node
	 * 
	 * @param task
	 * @return the task node
	 */
	public static IPlatformInstanceTreeNode getInstanceTreeNode(Task task)
	{
		// A task node uses the task's name for both labels, whereas a resource node uses its SSP
		// name as the second label.
		IPlatformInstanceTreeNode resourceNode = new DeviceInstanceTreeNode(task, task.getName(), task.getName(), "images.obj16.Task.gif");

		return resourceNode;
	}
}
