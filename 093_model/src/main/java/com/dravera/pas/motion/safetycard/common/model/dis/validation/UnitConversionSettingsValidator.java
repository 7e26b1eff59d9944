/*
 * Declares a whole-object validate() plus checks for the settings' UnitsConversionModelCalculator
 * and its int axis ID, each taking the value to test as its argument.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.UnitsConversionModelCalculator;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings}.
 */
public interface UnitConversionSettingsValidator
{
  boolean validate();

  boolean validateUnitsCalculator(UnitsConversionModelCalculator value);
  boolean validateAxisID(int value);
}
