/*
 * Declares a no-argument validate and three String field checks, all returning boolean.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SSRConfigValidator
{
  boolean validate();

  boolean validateDelay_time(String value);
  boolean validateTol_active(String value);
  boolean validateConst_mon(String value);
}
