package com.dravera.pas.motion.safetycard.common.logic.ddf.rules.unitconversion;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

/**
 * This rule checks if a value converted from user units into card units or
 * vice versa is a whole number.
 *
 *
 */
public class UnitConversionRule implements IRule {
    private final UnitsConversionCalculator _unitCalculator;
    private final UnitConversionSettings _unitSetting;

    /**
     * Constructor of the UnitsConversionRule custom rule.
     *
     * @param unitCalculator
     *            This is a paramater needed to convert a value from the User
     *            Units to the Card Units.
     * @param usage
     *            Unit Conversion settings.
     */
    public UnitConversionRule(UnitsConversionCalculator unitCalculator,
            UnitConversionSettings usage) {
        _unitCalculator = unitCalculator;
        _unitSetting = usage;
    }

    @Override
    public boolean checkRule(Object value) {

        boolean isValid = false;

        // Any input not implementing IUnitConversionRuleInput fails this cast with a
        // ClassCastException.
        IUnitConversionRuleInput ruleInput = (IUnitConversionRuleInput) value;

        if (needToValidate(ruleInput)) {
            // Fails when the value, converted to the other unit system, is not a whole number.
            isValid = _unitCalculator.isConvertedValueAWholeNumber(
                    ruleInput.getValue(), ruleInput.getCategory(), ruleInput.isInCardUnits());
        } else {
            isValid = true; // don't need to check the rule as no user defined units
            // are used for that value
        }

        return isValid;
    }

    /**
     * A value given in user units is always checked; a value in card units is checked only if its
     * category's units usage flag is set.
     */
    private boolean needToValidate(IUnitConversionRuleInput ruleInput) {
        boolean needToValidate = true;

        // if user unit value is specified, it needs to be validated. even if the
        // units usage for that value is not checked
        boolean isValueInUserUnits = !ruleInput.isInCardUnits();
        boolean isUsageInUserUnits = false;

        // A null category throws NullPointerException at this switch.
        switch (ruleInput.getCategory()) {
            case POSITION: {
                isUsageInUserUnits = SafetyCardConfigUtil
                        .getParameterBooleanValue(_unitSetting,
                                SafetyParameterNames.UNITS_USAGE_POSITION
                                        .getParamName());
                break;
            }
            case SPEED: {
                isUsageInUserUnits = SafetyCardConfigUtil
                        .getParameterBooleanValue(_unitSetting,
                                SafetyParameterNames.UNITS_USAGE_SPEED
                                        .getParamName());
                break;
            }
            case ACCELERATION: {
                isUsageInUserUnits = SafetyCardConfigUtil
                        .getParameterBooleanValue(_unitSetting,
                                SafetyParameterNames.UNITS_USAGE_ACC
                                        .getParamName());
                break;

            }
            // For other categories usage stays false, so only user unit values are checked.
            default:
                break;
        }

        needToValidate = isValueInUserUnits || isUsageInUserUnits;

        return needToValidate;
    }

    @Override
    public String getErrorMessage() {
        // An empty message is returned even when the check fails.
        return "";
    }
}
