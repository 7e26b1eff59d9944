package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.ControllerMotionCapability}.
 */
public interface ControllerMotionCapabilityValidator {
  /**
   * Declares only the whole-object check and no per-attribute checks.
   */
  boolean validate();
}
