/*
 * Declares a whole-object validate() and a single check that receives the function type of a
 * SafetyFunctionInformation object as a SafetyFunctionType value.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation}.
 */
public interface SafetyFunctionInformationValidator
{
  boolean validate();

  boolean validateFunctionType(SafetyFunctionType value);
}
