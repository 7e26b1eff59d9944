/*
 * Answers potential-instance queries for a link by gathering every IPotentialInstances
 * implementation registered under one extension ID and combining their answers. The list query
 * concatenates all results, while the boolean query returns as soon as one implementation reports
 * a match. The implementations are looked up again on each call, so contributions registered later
 * are picked up without any caching here.
 */
package com.dravera.pas.services.diag.potentialInstances;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.IPotentialInstances;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PotentialInstancesServiceWrapper implements IPotentialInstances {

	/**
	 * The extension ID is the name of the client interface, and the implementations found under it
	 * are cast to IPotentialInstances.
	 */
	private static final String ID = "com.dravera.pas.services.core.logic.interfaces.IPotentialInstancesClient" ;//$NON-NLS-1$
	
	/**
	 * @see com.dravera.pas.services.core.logic.interfaces.IPotentialInstances#getPotentialInstances(com.dravera.pas.platform.logicaladdress.model.Link, com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public List<Link> getPotentialInstances(Link link, IPasProject project) {
		List<Link> links = new ArrayList<Link>();
		// With no registered implementations the loop does nothing and the result is an empty
		// list.
		List<IPotentialInstances> services  = new ExtensionHelper(ID).getList();
		for (Iterator<IPotentialInstances> iterator = services.iterator(); iterator.hasNext();) {
			IPotentialInstances iPotentialInstances = iterator.next();
			// Results are appended in implementation order without removing duplicates, so a link
			// returned by two implementations appears twice.
			links.addAll(iPotentialInstances.getPotentialInstances(link, project));
		}
		return links;
	}

	/**
	 * @see com.dravera.pas.services.core.logic.interfaces.IPotentialInstances#hasPotentialInstances(com.dravera.pas.platform.logicaladdress.model.Link, com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public boolean hasPotentialInstances(Link link, IPasProject project) {
		List<IPotentialInstances> services  = new ExtensionHelper(ID).getList();
		for (Iterator<IPotentialInstances> iterator = services.iterator(); iterator.hasNext();) {
			IPotentialInstances iPotentialInstances = iterator.next();
			// Later implementations are not queried once one of them returns true.
			if (iPotentialInstances.hasPotentialInstances(link, project)){
				return true;
			}
		}
		return false;
	}

}
