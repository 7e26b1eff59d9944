/*
 * Declares a no-argument validate and nine per-field checks. Every field value, including ones
 * such as Auto_sto or Use_stoact, is handed over as a String, so any parsing of the text is left
 * to implementations.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SS1ConfigValidator
{
  boolean validate();

  boolean validateDelay_time(String value);
  boolean validateStandstill_thr(String value);
  boolean validateEmrg_time(String value);
  boolean validateBrake_override(String value);
  boolean validateRamp_ctrl(String value);
  boolean validateAuto_sto(String value);
  boolean validateUse_sil3sto(String value);
  boolean validateUse_stoact(String value);
  boolean validateCtrl_fallback(String value);
}
