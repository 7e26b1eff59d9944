/*
 * Answers the mapping registry's deployment question for pmulti links: it checks the link's domain
 * and leaves the rest to DeploymentUtilities.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IDeploymentProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Whether a pmulti link (a program page, or a variable or block of it) is deployed, as the mapping
 * registry asks it of each mapped link: its page is deployed to a task.
 */
public class PmultiDeploymentProvider implements IDeploymentProvider {

	@Override
	public boolean isDeployed(IPasProject project, IMappingRegistry mappingRegistry, Link link) {
		// A link of any other domain answers false before the deployment lookup is made.
		return link.getDomain() == getDomain() && DeploymentUtilities.isDeployedItem(project, link);
	}

	@Override
	public Link.Domain getDomain() {
		return Link.Domain.MULTI;
	}
}
