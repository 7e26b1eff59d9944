/*
 * Declares boolean checks for a motion device module: validate() overall, the module name as a
 * String, and its EList of MotionDevice entries.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.MotionDeviceModule}.
 */
public interface MotionDeviceModuleValidator {
  boolean validate();

  boolean validateModuleName(String value);
  boolean validateDevices(EList<MotionDevice> value);
}
