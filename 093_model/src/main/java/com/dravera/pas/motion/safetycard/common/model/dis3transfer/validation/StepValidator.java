/*
 * Declares a no-argument validate and five per-field checks; even Num, Current and Duration arrive
 * as Strings.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface StepValidator
{
  boolean validate();

  boolean validateNum(String value);
  boolean validateEnable(String value);
  boolean validateCurrent(String value);
  boolean validateDuration(String value);
  boolean validateBrake(String value);
}
