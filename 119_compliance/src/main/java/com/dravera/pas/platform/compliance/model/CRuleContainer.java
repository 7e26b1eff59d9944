package com.dravera.pas.platform.compliance.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Compliance Rules Container</b></em>'.
 *
 */
public interface CRuleContainer extends PObject {
	/**
	 * Returns the value of the '<em><b>Compliance Rule</b></em>' containment
	 * reference list. Elements of type {@link ComplianceRule} ,are contained
	 * in this Collection
	 * 
	 * @return
	 */

	EList<ComplianceRule> getComplianceRules();

	/**
	 * Method that lets to add rule to {@link ComplianceRule} container.
	 * 
	 * @param rule
	 */
	void addRule(ComplianceRule rule);

	/**
	 * It provides collection of compliance rules list.
	 * 
	 * @return
	 */
	EList<ComplianceRule> getAllComplianceRules();
}
