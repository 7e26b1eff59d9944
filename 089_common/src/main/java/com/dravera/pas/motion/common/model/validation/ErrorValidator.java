package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.Error}.
 */
public interface ErrorValidator {
  /**
   * Declares only the whole-object check and no per-attribute checks.
   */
  boolean validate();
}
