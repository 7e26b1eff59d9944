/*
 * Declares a no-argument validate plus one String check for Hyst_value.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SLP_MAxisValidator
{
  boolean validate();

  boolean validateHyst_value(String value);
}
