/*
 * Declares a whole-object validate() and one check that receives the container's parameters as an
 * EMap from String keys to SafeParameter values.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;

import org.eclipse.emf.common.util.EMap;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer}.
 */
public interface SafetyParametersContainerValidator
{
  boolean validate();

  boolean validateSafetyParameters(EMap<String, SafeParameter> value);
}
