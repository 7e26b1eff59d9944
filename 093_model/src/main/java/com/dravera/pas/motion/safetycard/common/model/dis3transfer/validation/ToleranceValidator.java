/*
 * Declares a no-argument validate and four String checks on the Tol_ fields.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface ToleranceValidator
{
  boolean validate();

  boolean validateTol_active(String value);
  boolean validateTol_time(String value);
  boolean validateTol_period(String value);
  boolean validateTol_value(String value);
}
