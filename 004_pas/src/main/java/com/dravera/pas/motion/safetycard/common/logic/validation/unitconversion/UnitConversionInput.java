/*
 * Holds one conversion request. The constructor rejects a null value, category, direction or
 * category unit, and the unit queries derive their answers from the direction's source unit or
 * from the stored category unit. The rule is the only field that can change, and it stays null
 * until setRule is called.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

public final class UnitConversionInput implements IUnitConversionInput {
    private final String _parameterName;
    private final String _valueToConvert;
    private final UserDefinedUnitCategory _category;
    private final ConversionDirection _direction;
    /**
     * Unit of the category, independent of the direction; for example, a CARD_TO_USER input can
     * still carry a USER category unit.
     */
    private final Unit _categoryUnit;
    private IRule _rule;

    /**
     * @param parameterName  - Parameter name can also be null
     */
    public UnitConversionInput(String parameterName, String valueToConvert, UserDefinedUnitCategory category,
            ConversionDirection direction,
            Unit categoryUnit) {
        // Runs before any field is assigned, so a null argument throws IllegalArgumentException
        // naming this class; parameterName is the only argument allowed to be null.
        checkParameters(valueToConvert, category, direction, categoryUnit);
        _parameterName = parameterName;
        _valueToConvert = valueToConvert;
        _category = category;
        _direction = direction;
        _categoryUnit = categoryUnit;
    }

    @Override
    public String getParameterName() {
        return _parameterName;
    }

    @Override
    public UserDefinedUnitCategory getUserDefinedUnitCategory() {
        return _category;
    }

    @Override
    public ConversionDirection getConversionDirection() {
        return _direction;
    }

    @Override
    public String getValueToConvert() {
        return _valueToConvert;
    }

    @Override
    public boolean categoryIsInUserDefinedUnits() {
        return _categoryUnit.equals(Unit.USER);
    }

    @Override
    public boolean categoryIsInCardUnits() {
        return _categoryUnit.equals(Unit.CARD);
    }

    @Override
    public boolean valueToConvertIsInUserDefinedUnits() {
        // Reads the direction's source unit: USER_TO_CARD gives true here, and CARD_TO_USER gives
        // false.
        return _direction.sourceUnit().equals(Unit.USER);
    }

    @Override
    public boolean valueToConvertIsInCardUnits() {
        return _direction.sourceUnit().equals(Unit.CARD);
    }

    @Override
    public void setRule(IRule rule) {
        _rule = rule;
    }

    @Override
    public IRule getRule() {
        return _rule;
    }

    private void checkParameters(String valueToConvert, UserDefinedUnitCategory category,
            ConversionDirection direction, Unit categoryUnit) {
        if ((valueToConvert == null) || (category == null) || (direction == null) || (categoryUnit == null)) {
            throw new IllegalArgumentException(getClass().getName() + " constructor arguments cannot be null.");
        }
    }
}
