/*
 * Holds a converted value as text, together with a lower and a higher rounded option, each of
 * which is read and set on its own.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion;

public interface IUnitConversionResult {
    String getConvertedValue();

    void setConvertedValue(String value);

    String getLowerRoundedOption();

    String getHigherRoundedOption();

    void setLowerRoundedOption(String lowerRoundedOption);

    void setHigherRoundedOption(String higherRoundedOption);
}
