/*
 * Declares a no-argument validate plus one String check for Velocity_monitoring.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SetpointValidator
{
  boolean validate();

  boolean validateVelocity_monitoring(String value);
}
