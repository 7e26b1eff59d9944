package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.ConnectionSettings}.
 */
public interface ConnectionSettingsValidator {
  /**
   * Whole-object check of the connection settings.
   */
  boolean validate();

  /**
   * Checks a proposed name before it is applied.
   */
  boolean validateName(String value);
  boolean validateFavourite(boolean value);
}
