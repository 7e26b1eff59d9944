package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Map;

/**
 * Supplies the markers of each compliance rule type found in a project.
 */
public interface IComplianceProblemReporter {

	/**
	 * Returns a mapping between rule types and their markers.
	 * 
	 * @param pasProject
	 *            To search in.
	 * 
	 * @return A mapping between rule types and their markers.
	 */
	public Map<CRuleType, Collection<MarkerWrapper>> getCRuleTypeMarkers(IPasProject pasProject);

}
