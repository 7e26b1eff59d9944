/*
 * Declares a no-argument validate and four per-field checks, each receiving the field's value as a
 * String.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SS2ConfigValidator
{
  boolean validate();

  boolean validateDelay_time(String value);
  boolean validateStandstill_thr(String value);
  boolean validateRamp_ctrl(String value);
  boolean validateAuto_sos(String value);
}
