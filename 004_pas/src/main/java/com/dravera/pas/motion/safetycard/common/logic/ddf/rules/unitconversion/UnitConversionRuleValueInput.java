/*
 * Holds a fixed value string and unit category for UnitConversionRule, together with the
 * card-units flag.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules.unitconversion;

import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

public class UnitConversionRuleValueInput extends AUnitConversionRuleValueInput {
	private String _value;
	private UserDefinedUnitCategory _category;

	public UnitConversionRuleValueInput(String value, UserDefinedUnitCategory category, boolean isInCardUnits) {
		super(isInCardUnits);
		_value = value;
		_category = category;
		// Runs last because it reads the fields through getValue and getCategory. A null value or
		// null category throws IllegalArgumentException.
		checkValues();
	}

	@Override
	public UserDefinedUnitCategory getCategory() {
		return _category;
	}

	@Override
	public String getValue() {
		return _value;
	}

}
