/*
 * Declares a no-argument validate and three String checks: position, speed and acceleration.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface UsageValidator
{
  boolean validate();

  boolean validatePosition(String value);
  boolean validateSpeed(String value);
  boolean validateAcceleration(String value);
}
