package com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion;

/**
 * Class to hold the result of a conversion between Card and user defined unit systems based on the given
 * {@link IUnitConversionInput}
 *
 */
public class UnitParameterConversionResult extends UnitConversionResult {
    private IUnitConversionInput _input;

    /**
     * The input is kept as given, and the name and toString read from it on each call.
     */
    public UnitParameterConversionResult(IUnitConversionInput input) {
        _input = input;
    }

    public String getParameterName() {
        return _input.getParameterName();
    }

    @Override
    public String toString() {
        String s = "Parameter name: " + _input.getParameterName()
                + " - valueToConvert: " + _input.getValueToConvert() + " - convertedValue: " + getConvertedValue();
        return s;
    }
}
