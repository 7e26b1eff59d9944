/*
 * Declares a no-argument validate and four per-field checks, each receiving the field's value as a
 * String.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SLSAxisValidator
{
  boolean validate();

  boolean validateSpeed_thr(String value);
  boolean validateTol_time(String value);
  boolean validateTol_period(String value);
  boolean validateTol_value(String value);
}
