/*
 * Declares a no-argument validate and checks that each take a whole settings sub-object, such as
 * IOs, Reset, SNet, MLink or Encoder, rather than a String. Three names are overloaded across
 * several parameter types: validateCurrent, validateMotor and validateUnits.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.AMotor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Encoder;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.ICurrent;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IMotor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IOs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.MLink;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Reset;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SNet;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Setpoint;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units;

public interface SettingsValidator
{
  boolean validate();

  boolean validateIo(IOs value);
  boolean validateReset(Reset value);
  /**
   * Java picks between the ICurrent and Current overloads by the argument's compile-time type, so
   * a reference declared as ICurrent always reaches this version, whatever object it holds.
   */
  boolean validateCurrent(ICurrent value);
  boolean validateCurrent(Current value);
  boolean validateSetpoint(Setpoint value);
  boolean validateSnet(SNet value);
  boolean validateMlink(MLink value);
  boolean validateEncoder(Encoder value);
  /**
   * validateMotor has three overloads (IMotor, AMotor, Motor) and validateUnits two (IUnits,
   * Units), scattered through the list; the same compile-time choice applies to both.
   */
  boolean validateMotor(IMotor value);
  boolean validateUnits(IUnits value);
  boolean validateMotor(AMotor value);
  boolean validateMotor(Motor value);
  boolean validateUnits(Units value);
}
