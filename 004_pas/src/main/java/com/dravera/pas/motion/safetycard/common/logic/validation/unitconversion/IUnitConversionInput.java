/*
 * Describes one value to convert between user-defined and card units: its text, category,
 * direction and optional parameter name, plus a rule that can be set later.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

public interface IUnitConversionInput {
    ConversionDirection getConversionDirection();

    String getValueToConvert();

    UserDefinedUnitCategory getUserDefinedUnitCategory();

    String getParameterName();

    /**
     * The category's unit and the value's unit are separate questions and need not agree.
     */
    boolean categoryIsInUserDefinedUnits();

    boolean categoryIsInCardUnits();

    boolean valueToConvertIsInUserDefinedUnits();

    boolean valueToConvertIsInCardUnits();

    void setRule(IRule rule);

    IRule getRule();
}
