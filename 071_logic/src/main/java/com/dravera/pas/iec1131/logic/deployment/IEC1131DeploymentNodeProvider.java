/*
 * Supplies the deployment view with exactly one IEC 1131 root node per project; that node builds
 * its program children itself on first request.
 */
package com.dravera.pas.iec1131.logic.deployment;

import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNodeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

public class IEC1131DeploymentNodeProvider implements IDeploymentNodeProvider {

	@Override
	public List<DeployableItemNode> getDeploymentNodes(IPasProject project) {
		List<DeployableItemNode> deploymentNodes = new ArrayList<DeployableItemNode>();
		deploymentNodes.add(new IEC1131DeploymentNode(project));
		return deploymentNodes;
	}

}
