/*
 * Includes or excludes one deployable item node, found by its name in the active project, through
 * the DeploymentController.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;

import java.util.Collections;

/**
 * Include or exclude an individual deployable item, or task, in the tool assignment tree.
 */
public class PAS_deploymentIncludeExclude extends DeploymentCommand {

	/**
	 * Key under which this command is reached through the server API.
	 */
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deploymentIncludeExclude";
	}

	@Override
	protected void startDeploymentCommand() throws DeploymentAPIException {
		String item = (String) getParamData().get("item"); 
		// The Boolean is unboxed, so a missing "include" parameter throws a NullPointerException.
		boolean include = (Boolean) getParamData().get("include");
		DeployableItemNode node = DeploymentUtilitiesPasServer.getNode(getPasProject(), item);
		DeploymentController dc = DeploymentController.getInstance(getPasProject());
		if (include) {
			// The controller works on collections, so the node is wrapped in a singleton set.
			dc.include(Collections.singleton(node));
		} else {
			dc.exclude(Collections.singleton(node));
		}
	}

}
