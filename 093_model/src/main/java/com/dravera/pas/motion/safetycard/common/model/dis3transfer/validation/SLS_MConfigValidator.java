/*
 * Declares a no-argument validate plus one String check for Hyst_active.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SLS_MConfigValidator
{
  boolean validate();

  boolean validateHyst_active(String value);
}
