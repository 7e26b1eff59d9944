/*
 * Gathers the instance trees of all deployment targets of a project under one hardware
 * configuration root. getInstanceTree creates that root, asks a single
 * DeploymentInstanceTreeOrgananiser for each target's subtree and attaches the subtrees in the
 * order the targets are returned.
 */
package com.dravera.pas.platform.deployment2.logic.pasconnectinterface;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentInstanceTreeOrgananiser;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.DeviceInstanceTreeNode;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;

public class CrossDomainInstanceTreeOrganiser
{
	private static Logger _logger = null;
	
	public static Logger getLogger() {
		// The logger is created on first use and then kept in the static field.
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(CrossDomainInstanceTreeOrganiser.class);
		}
		return _logger;
	}

	
	public IPlatformInstanceTreeNode getInstanceTree(IPasProject project, boolean includeMulti)
	{
		DeviceInstanceTreeNode root = new DeviceInstanceTreeNode(null, Messages.HARDWARE_CONFIGURATION,
				Messages.HARDWARE_CONFIGURATION, "images.obj16.DeviceContainer.gif");

		DeploymentInstanceTreeOrgananiser deploymetITOrg = new DeploymentInstanceTreeOrgananiser();
		// With no deployment targets the root is returned with no children. The includeMulti flag
		// is passed on unchanged for every target.
		for(AbstractDeploymentTarget d : DeploymentUtilities.getAllDeploymentTargets(project))
		{
			IPlatformInstanceTreeNode deviceTree = deploymetITOrg.getInstanceTree(d, true, true, includeMulti);
			root.addChild(deviceTree);
		}
		return root;
	}
	
}
