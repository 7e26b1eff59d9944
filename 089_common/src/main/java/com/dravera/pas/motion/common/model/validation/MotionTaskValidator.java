package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.MotionTask}.
 */
public interface MotionTaskValidator {
  /**
   * Whole-object check for a motion task.
   */
  boolean validate();

  /**
   * The task number is a plain int with no range stated.
   */
  boolean validateNumber(int value);
  boolean validateOrderString(String value);
}
