/*
 * Boolean checks for an SDrive card: validate() overall, its ErrorLog, and its serial number,
 * product number and speed, each an int.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.ErrorLog;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.SDriveCard}.
 */
public interface SDriveCardValidator {
  boolean validate();

  boolean validateErrorLog(ErrorLog value);
  boolean validateSerialNumber(int value);
  boolean validateProductNumber(int value);
  boolean validateSpeed(int value);
}
