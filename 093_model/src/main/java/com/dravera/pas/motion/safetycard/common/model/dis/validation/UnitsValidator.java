/*
 * Declares checks for a Units object: validate() for the whole object, plus checks for its int
 * axis ID, its UnitConversionSettings and its UserDefinedUnitCategory unit, each taking the value
 * to test.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.Units}.
 */
public interface UnitsValidator
{
  boolean validate();

  boolean validateAxisID(int value);
  boolean validateUnitConversionSettings(UnitConversionSettings value);
  boolean validateUnit(UserDefinedUnitCategory value);
}
