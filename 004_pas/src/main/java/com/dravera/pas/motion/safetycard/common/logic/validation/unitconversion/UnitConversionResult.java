/*
 * Mutable holder for a conversion's output. All three strings start empty rather than null, so a
 * result that is never filled reads as empty text.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion;

public class UnitConversionResult implements IUnitConversionResult {
    private String _convertedValue = "";
    private String _lowerRoundedOption = "";
    private String _higherRoundedOption = "";

    @Override
    public String getConvertedValue() {
        return _convertedValue;
    }

    @Override
    public void setConvertedValue(String convertedValue) {
        // Stores the argument as given, so passing null replaces the empty default.
        _convertedValue = convertedValue;
    }

    @Override
    public String getLowerRoundedOption() {
        return _lowerRoundedOption;
    }

    @Override
    public String getHigherRoundedOption() {
        return _higherRoundedOption;
    }

    @Override
    public void setLowerRoundedOption(String lowerRoundedOption) {
        _lowerRoundedOption = lowerRoundedOption;
    }

    @Override
    public void setHigherRoundedOption(String higherRoundedOption) {
        _higherRoundedOption = higherRoundedOption;
    }
}
