/*
 * A provider for one link domain that decides whether a link counts as deployed in a project, with
 * a mapping registry passed in for it to consult.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public interface IDeploymentProvider {

	boolean isDeployed(IPasProject project, IMappingRegistry mappingRegistry, Link link);

	Link.Domain getDomain();

}
