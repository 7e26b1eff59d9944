package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Finds the instances a type (e.g. a POU) could have once it is used.
 */
public interface IPotentialInstances {

	/**
	 * @return the links of the potential instances of the element
	 */
	public List<Link> getPotentialInstances(Link link, IPasProject project);

	/**
	 * @return true if the element has potential instances
	 */
	public boolean hasPotentialInstances(Link link, IPasProject project);
}
