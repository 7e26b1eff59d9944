/*
 * Boolean checks for a drive parameter: validate() overall, command text and command value as
 * Strings, and the save type as a DriveParamaterSaveType.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.DriveParamaterSaveType;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.DriveParameter}.
 */
public interface DriveParameterValidator {
  boolean validate();

  boolean validateCommandText(String value);
  boolean validateCommandValue(String value);
  boolean validateSaveType(DriveParamaterSaveType value);
}
