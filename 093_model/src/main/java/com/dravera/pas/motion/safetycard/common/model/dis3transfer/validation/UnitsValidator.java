/*
 * Declares a no-argument validate and checks that take model objects rather than Strings.
 * validatePosition is overloaded for PositionDec and Position, and Java resolves the call by the
 * argument's compile-time type.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Position;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Time;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Usage;

public interface UnitsValidator
{
  boolean validate();

  boolean validatePosition(PositionDec value);
  boolean validatePosition(Position value);
  boolean validateTime(Time value);
  boolean validateUsage(Usage value);
}
