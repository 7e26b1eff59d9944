/*
 * Declares a no-argument validate plus one String check for Pos_win.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface SOSAxisValidator
{
  boolean validate();

  boolean validatePos_win(String value);
}
