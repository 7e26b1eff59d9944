/*
 * Declares a no-argument validate plus String checks for Pos_win and Hyst_value.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SOS_MAxisValidator
{
  boolean validate();

  boolean validatePos_win(String value);
  boolean validateHyst_value(String value);
}
