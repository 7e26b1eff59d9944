/*
 * Declares a no-argument validate and three String field checks, each returning a boolean result.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SOSConfigValidator
{
  boolean validate();

  boolean validateDelay_time(String value);
  boolean validateStandstill_thr(String value);
  boolean validateAuto_sos(String value);
}
