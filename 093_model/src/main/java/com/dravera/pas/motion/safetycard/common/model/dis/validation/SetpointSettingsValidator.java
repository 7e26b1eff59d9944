package com.dravera.pas.motion.safetycard.common.model.dis.validation;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings}.
 */
public interface SetpointSettingsValidator
{
  /**
   * Has only the whole-object check; no field check is declared.
   */
  boolean validate();
}
