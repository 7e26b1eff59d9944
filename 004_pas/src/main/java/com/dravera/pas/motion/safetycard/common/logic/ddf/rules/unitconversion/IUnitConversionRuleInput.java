package com.dravera.pas.motion.safetycard.common.logic.ddf.rules.unitconversion;

import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

/**
 * Provides the necessary information for {@link UnitConversionRule}
 *
 *
 */
public interface IUnitConversionRuleInput {
    /**
     * Selects which units usage setting decides whether the value must be checked.
     */
    UserDefinedUnitCategory getCategory();

    String getValue();

    /**
     * Returns true if the value is given in card units
     *
     * @return true if the value is in card units, false if in user units
     */
    boolean isInCardUnits();
}
