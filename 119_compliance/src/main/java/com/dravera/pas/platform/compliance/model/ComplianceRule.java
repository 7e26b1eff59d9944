package com.dravera.pas.platform.compliance.model;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * Compliance Rule contains the rule which applies to project Rules can have
 * multiple attributes through which can be executed for the project These rules
 * and their attributes are used to generate the configuration XML for the
 * compliance check
 * 
 */
public interface ComplianceRule extends EObject {
	/**
	 * It returns current rule's type.
	 * 
	 * @return
	 */
	CRuleType getType();

	/**
	 * It Sets Compliance rule type.
	 * 
	 * @param type
	 */
	void setType(CRuleType type);

	/**
	 * It returns current state of the compliance rule.
	 * 
	 * @return
	 */
	CRuleState getState();

	/**
	 * It sets state of the compliance rule.
	 * 
	 * @param state
	 */
	void setState(CRuleState state);

	/**
	 * Gets attributes for this ComplianceRule.
	 * 
	 * @return
	 */
	EMap<String, Object> getAttributes();
}
