/*
 * Base for unit-conversion rule inputs. It stores the card-units flag and lets subclasses check
 * their value and category through the abstract getters.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules.unitconversion;

public abstract class AUnitConversionRuleValueInput implements IUnitConversionRuleInput{
	private boolean _isInCardUnits;

	protected AUnitConversionRuleValueInput(boolean isInCardUnits)
	{
		_isInCardUnits = isInCardUnits;
	}
	
	/**
	 * Calls the subclass getters, so a subclass must call it only after its own fields are
	 * assigned.
	 */
	protected void checkValues()
	{
		if (getValue() == null || getCategory() == null) {
			throw new IllegalArgumentException("parameter cannot be null");
		}
	}
	
	
	
	@Override
	public boolean isInCardUnits() {
		return _isInCardUnits;
	}
}
