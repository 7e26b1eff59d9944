/*
 * Feeds UnitConversionRule a parameter's value and unit category together with a fixed card-units
 * flag.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules.unitconversion;

import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

/**
 * Adapts a {@link SafeUserDefinableParameter} to a {@link IUnitConversionRuleInput}
 *
 *
 */
public final class UnitConversionRuleParameterInput extends AUnitConversionRuleValueInput implements IUnitConversionRuleInput {

    final SafeUserDefinableParameter _parameter;

    /**
     * Nothing is checked here. The getters read the parameter on each call, so they return
     * whatever it holds at that moment.
     */
    public UnitConversionRuleParameterInput(SafeUserDefinableParameter parameter, boolean isInCardUnits) {
        super(isInCardUnits);
        _parameter = parameter;
    }

    @Override
    public UserDefinedUnitCategory getCategory() {
        return _parameter.getUserDefinedUnitCategory();
    }

    @Override
    public String getValue() {
        return _parameter.getValue();
    }

}
