/*
 * Implements the variable selector by handing each query to the implementations registered under
 * an extension point and combining their answers, so it keeps no state of its own. Single-answer
 * queries (mappable variable, type and instance model nodes, deployed path, default instance
 * variable) ask the implementors in list order and return the first non-null result, or null when
 * none answers. List queries (diagnostic variables and viewer filters) gather the results from
 * every implementor, skipping null or empty ones, and return a new list that is empty rather than
 * null when nothing is found.
 */
package com.dravera.pas.services.diag.variableSelector;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This class is a service that belongs to the diagnostics service
 *
 */
public class VariableSelectorServiceWrapper implements IVariableSelector {

	@Override
	public Link getMappablePIVariableFrom(IPasProject pasProject, Link variable){
		// A null from one implementor passes the query to the next, so when several could answer,
		// the order of the extension helper's list decides which link is returned.
		Link l = null;
		for (IVariableSelector type : getExtnPtImplementors()) {
			l = type.getMappablePIVariableFrom(pasProject, variable);
			if (l != null) {
				return l;
			}
		}
		return null;
	}

	@Override
	public IPlatformInstanceTreeNode getModelForTypePIVar(IPasProject pasProject, Link varLink) {
		IPlatformInstanceTreeNode node = null;
		for (IVariableSelector type : getExtnPtImplementors()) {
			node = type.getModelForTypePIVar(pasProject, varLink);
			if (node != null) {
				return node;
			}
		}
		return null;
	}

	@Override
	public IPlatformInstanceTreeNode getModelForInstancePIVar(IPasProject pasProject, Link varLink) {
		IPlatformInstanceTreeNode node = null;
		for (IVariableSelector type : getExtnPtImplementors()) {
			node = type.getModelForInstancePIVar(pasProject, varLink);
			if (node != null) {
				return node;
			}
		}
		return null;
	}

	@Override
	public List<Link> getVariablesForDiag(IPasProject pasProject, Link rootType, Optional<Link> _currentSelectedLink) {
		// Results are appended in implementor order and duplicates are kept, since nothing checks
		// for them: implementors returning [a, b] and [b] give [a, b, b].
		List<Link> retval = new ArrayList<Link>();
		
		for (IVariableSelector type : getExtnPtImplementors()) {
			List<Link> foundLinks = null;
			foundLinks = type.getVariablesForDiag(pasProject, rootType, _currentSelectedLink);
			if ((foundLinks != null) && (!foundLinks.isEmpty())) {
				retval.addAll(foundLinks);
			}
		}
		return retval;
	}
	
	/**
	 * Builds a new ExtensionHelper on each call, so every public method fetches its implementor
	 * list again instead of sharing one.
	 */
	private List<IVariableSelector> getExtnPtImplementors() {
		ExtensionHelper<IVariableSelector> helper  = new ExtensionHelper<>("com.dravera.pas.services.core.logic.interfaces.IVariableSelectorClient");
		List<IVariableSelector> services =  helper.getList();
		return  services;
	}
	
	@Override
	public String getDeployedPathForDiag(String pProgramName, BuildContext buildContext, Link programInstanceLink, Link conditionVarLink) {
		// Null here means no implementor produced a deployed path for this program and condition
		// variable.
		String l = null;
		for (IVariableSelector implementor : getExtnPtImplementors()) {
			l = implementor.getDeployedPathForDiag(pProgramName, buildContext, programInstanceLink, conditionVarLink);
			if (l != null) {
				return l;
			}
		}
		return null;
	}

	@Override
	public Link getDefaultPIInstanceVariable(IPasProject pasProject, Link typeVarLink, Link instanceLink) {
		Link l = null;
		for (IVariableSelector type : getExtnPtImplementors()) {
			l = type.getDefaultPIInstanceVariable(pasProject, typeVarLink, instanceLink);
			if (l != null) {
				return l;
			}
		}
		return null;
	}

	@Override
	public Collection<ViewerFilter> getFiltersForAvailableDiagnosticVariables(IPasProject pasProject,
			Link diagTypeProgram) {
		// Filters from all implementors go into one new list, which stays empty when none supplies
		// any.
		List<ViewerFilter> availableVariableFilters = new ArrayList<ViewerFilter>();

		for (IVariableSelector type : getExtnPtImplementors()) {
			Collection<ViewerFilter> foundFilters = null;
			foundFilters = type.getFiltersForAvailableDiagnosticVariables(pasProject, diagTypeProgram);
			if ((foundFilters != null) && (!foundFilters.isEmpty())) {
				availableVariableFilters.addAll(foundFilters);
			}
		}
		return availableVariableFilters;
	}
}
