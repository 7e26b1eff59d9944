package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;

import java.util.Set;

/**
 * This class encapsulates the important information of a {@link CRuleType} that has changed and is passed to all its
 * listeners.
 */
public class ComplianceRuleChangeEvent {

	private CRuleType _type;
	private CRuleState _state;
	/**
	 * Stays null unless setAffectedPOUsIds is called, so readers must handle null.
	 */
	private Set<String> _affectedPOUsIds = null; // The IDs of the POUs affected by the change

	/**
	 * Constructor
	 *
	 * @param type
	 */
	public ComplianceRuleChangeEvent(CRuleType type) {
		// The state is left null, which getCRuleState reports as not set.
		this(type, null);
	}

	/**
	 * Constructor
	 *
	 * @param type
	 * @param state
	 */
	public ComplianceRuleChangeEvent(CRuleType type, CRuleState state) {
		_type = type;
		_state = state;
	}

	/** @return the compliance rule type that has changed */
	public CRuleType getCRuleType() {
		return _type;
	}

	/**
	 * Gets the state that the rule has changed to.  State may be null if not set.
	 *
	 * @return the new rule state or null if not set
	 */
	public CRuleState getCRuleState() {
		return _state;
	}

	/**
	 * Sets the IDs of the POUs affected by the change.
	 *
	 * @param affectedIds
	 */
	public void setAffectedPOUsIds(Set<String> affectedIds) {
		_affectedPOUsIds = affectedIds;
	}

	/**
	 * Get the field set by setAffectedPOUsIds()
	 *
	 * @see ComplianceRuleChangeEvent#setAffectedPOUsIds(Set)
	 * @return the IDs of the affected POUs, or null if not set
	 */
	public Set<String> getAffectedPOUsIds() {
		return _affectedPOUsIds;
	}

}
