/*
 * Declares a whole-object validate() and a single check that receives the component type of a
 * SafetyFunctionAdditions object as a SafetyComponentType value.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionAdditions}.
 */
public interface SafetyFunctionAdditionsValidator
{
  boolean validate();

  boolean validateComponentType(SafetyComponentType value);
}
