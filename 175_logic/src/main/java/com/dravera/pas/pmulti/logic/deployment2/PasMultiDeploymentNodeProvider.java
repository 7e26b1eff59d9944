/*
 * Returns a list with at most one node, the pmulti root, for a project's deployment tree; a
 * project without a pmulti program gets an empty list.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNodeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the pmulti root node of a project that holds a pmulti program.
 */
public class PasMultiDeploymentNodeProvider implements IDeploymentNodeProvider {

	@Override
	public List<DeployableItemNode> getDeploymentNodes(IPasProject project) {
		List<DeployableItemNode> deploymentNodes = new ArrayList<DeployableItemNode>();
		// The root node looks up the program again itself, so this check only stops a root from
		// being created over a missing program.
		if (MultiModelUtils.getPasMultiProgramFromProject(project.getModel()) != null) {
			deploymentNodes.add(new PasMultiDeploymentNode(project));
		}
		return deploymentNodes;
	}

}
