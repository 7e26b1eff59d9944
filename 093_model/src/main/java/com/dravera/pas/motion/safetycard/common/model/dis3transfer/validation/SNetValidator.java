/*
 * Declares a no-argument validate plus one String check for Safe_id.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SNetValidator
{
  boolean validate();

  boolean validateSafe_id(String value);
}
