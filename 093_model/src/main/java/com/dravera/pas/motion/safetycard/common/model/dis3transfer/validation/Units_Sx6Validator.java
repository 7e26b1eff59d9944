/*
 * Declares a no-argument validate and one check over an EMF EList of Units_Axis objects.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Axis;

import org.eclipse.emf.common.util.EList;

public interface Units_Sx6Validator
{
  boolean validate();

  boolean validateAxis(EList<Units_Axis> value);
}
