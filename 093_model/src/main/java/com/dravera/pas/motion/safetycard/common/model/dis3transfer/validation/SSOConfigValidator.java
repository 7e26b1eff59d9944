/*
 * Declares only a no-argument boolean validate, with no per-field checks.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SSOConfigValidator
{
  boolean validate();

}
