/*
 * Declares a no-argument validate plus two String checks, Delay_time and Const_mon, each returning
 * boolean.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SLPConfigValidator
{
  boolean validate();

  boolean validateDelay_time(String value);
  boolean validateConst_mon(String value);
}
