/*
 * Declares a whole-object validate() and one check that receives the container's units as an EList
 * of UnitConversionSettings elements rather than of Units.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.UnitContainer}.
 */
public interface UnitContainerValidator
{
  boolean validate();

  boolean validateUnits(EList<UnitConversionSettings> value);
}
