package com.dravera.pas.iec1131.aparameters.deployment;

import com.dravera.pas.iec1131.aparameters.control.AParamDAO;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalPredicate;
import com.dravera.pas.iec1131.aparameters.control.filter.StartWithLinkPredicate;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class APDeploymentUtil {


	/**
	 * Returns an unmodifiable collection; it is empty when the resource has no deployed leaf links
	 * in the IEC1131 domain, even if global parameters exist.
	 */
	public static Collection<ApplicationParameter> getDeployedParameters(AParamDAO dao, PLCResource resource, boolean includeGlobalParameters) {
		
		Predicate<ApplicationParameter> startsWithPredicate = null;
		Collection<ApplicationParameter> deployedParameters = new ArrayList<>();
		List<Link> deployedLeafLinks = DeploymentUtilities.getDeployedLeafLinks(resource, Link.Domain.IEC1131);

		if (!deployedLeafLinks.isEmpty()) {

			// All leaf links are chained with or, so a parameter is kept if its link starts with
			// any deployed link.
			for (Link depLink : deployedLeafLinks) {
				startsWithPredicate = startsWithPredicate == null ?
						new StartWithLinkPredicate(depLink) : startsWithPredicate.or(new StartWithLinkPredicate(depLink));
			}

			
			
			// The predicate is never null here because the loop ran at least once.
			deployedParameters = dao.getApplicationParameters(startsWithPredicate);
			
			if (includeGlobalParameters) {

				/* We have to consider global application parameters on all resources (could be a
				 * nightmare if there was a naming conflict of a global var with old program
				 * name on a different resource... this would be bad...) */

				/* First get a map of deployed global parameters of all resources */
				Map<PLCResource, Collection<ApplicationParameter>> globalParametersAllResources = collectAllDeployedGlobalParameters(dao, resource.getPasProject());
				// Walks every global parameter of the project only to pick this resource's entry,
				// so a call per resource repeats that work.
				Collection<ApplicationParameter> globalParametersOnResource = globalParametersAllResources.get(resource);
				if (globalParametersOnResource != null && !globalParametersOnResource.isEmpty()) {
					// This adds to the collection returned by the DAO call.
					deployedParameters.addAll(globalParametersOnResource);
				}
			}
			
		}
		
		
		return Collections.unmodifiableCollection(deployedParameters);
		
	}
	



	/**
	 * Collect the deployed global variable parameters grouped by resources
	 * @param dao
	 * @param pasProject
	 * @return
	 */
	public static Map<PLCResource, Collection<ApplicationParameter>> collectAllDeployedGlobalParameters(AParamDAO dao, IPasProject pasProject) {
		
		/* We first need a map where we map from PLCResource to a collection of global variable parameters deployed on 
		 * these resources */
		Map<PLCResource, Collection<ApplicationParameter>> globalParametersAllResources = new LinkedHashMap<>();
		
		/*
		 * Get all global variable parameters
		 */
		Collection<ApplicationParameter> allGlobalParameters = dao.getApplicationParameters(new IsGlobalPredicate());
		// Globals whose task cannot be found are left out of the map entirely, so callers must
		// handle a resource with no entry.
		for (ApplicationParameter p : allGlobalParameters) {
			Link link = p.getInstanceLink();

			/* It's possible that the link has a domain if we read a resource collection
			 * from file, where we just didn't write out the domain... In this case the 
			 * link might well be an "old" link which is a long time ago resolved, so let's
			 * make sure to remove the potential domain here
			 */
			if (link.getDomain() != null) {
				// Only the domain head is dropped here, so the global name is always taken at the
				// same position whether or not a domain was stored.
				link = link.removeHead();
			}
			String globalVarname = link.removeHead().getHead().getInstance();
			
			Task task = DeploymentUtilities.findTaskForGlobal(pasProject, globalVarname);
			
			if (task != null) {
				PLCResource resource = task.getResource();
				
				
				Collection<ApplicationParameter> globalsOnResource = globalParametersAllResources.get(resource);
				if (globalsOnResource == null) {
					globalsOnResource = new ArrayList<>();
					globalParametersAllResources.put(resource, globalsOnResource);
				}
				globalsOnResource.add(p);
			}
		}
		// Keys keep first-seen order; a resource appears only if at least one global maps to it.
		return globalParametersAllResources;
	}
	
}
