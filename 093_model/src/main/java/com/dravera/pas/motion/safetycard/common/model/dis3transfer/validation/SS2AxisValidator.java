/*
 * Declares a no-argument validate and four per-field checks, each receiving the field's value as a
 * String.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SS2AxisValidator
{
  boolean validate();

  boolean validateDec_ramp(String value);
  boolean validateRamp_mon(String value);
  boolean validatePos_win(String value);
  boolean validatePos_err(String value);
}
