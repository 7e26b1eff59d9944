/*
 * Declares a no-argument validate and five per-field checks, covering Speed_min, Speed_max and
 * three Tol_ fields, all taking Strings.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SSRAxisValidator
{
  boolean validate();

  boolean validateSpeed_min(String value);
  boolean validateSpeed_max(String value);
  boolean validateTol_time(String value);
  boolean validateTol_period(String value);
  boolean validateTol_value(String value);
}
