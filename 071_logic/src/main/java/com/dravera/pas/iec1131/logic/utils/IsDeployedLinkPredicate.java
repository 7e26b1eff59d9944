/*
 * Decides whether a link is deployed: global variables are checked directly, and any other link is
 * cut to its first two elements and checked as that shorter link. A null link yields false.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.function.Predicate;

/**
 * Predicate to test if a given link is deployed.
 *
 */
public class IsDeployedLinkPredicate implements Predicate<Link> {

	private IPasProject _pasProject;

	public IsDeployedLinkPredicate(IPasProject pasProject) {
		this._pasProject = pasProject;
	}

	@Override
	public boolean test(Link link) {
		boolean isDeployed = false;
		if (link != null) {
			if (link.isGlobalVariable()) {
				isDeployed = DeploymentUtilities.isGlobalVariableDeployed(_pasProject, link);
			} else {
				Link[] linkElements = link.getElements();
				// Requires at least two elements; e.g. elements [p, q, r] are tested as [p, q], so
				// deeper members share their parent's result.
				Link rootedPOULink = new Link(new Link[] { linkElements[0], linkElements[1] });
				isDeployed = DeploymentUtilities.isDeployed(_pasProject, rootedPOULink);
			}
		}
		return isDeployed;
	}

}
