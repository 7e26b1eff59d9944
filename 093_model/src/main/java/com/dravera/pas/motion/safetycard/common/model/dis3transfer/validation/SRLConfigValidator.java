/*
 * Declares a no-argument validate plus one String check for Reset_action.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SRLConfigValidator
{
  boolean validate();

  boolean validateReset_action(String value);
}
