/*
 * Boolean checks for a motion configuration: validate() overall, serial number, cpu speed and boot
 * loader version as Strings, and its FirmwareVersion object.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.FirmwareVersion;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.MotionConfiguration}.
 */
public interface MotionConfigurationValidator {
  boolean validate();

  boolean validateSerialNumber(String value);
  boolean validateFirmwareVersion(FirmwareVersion value);
  boolean validateCpuSpeed(String value);
  boolean validateBootLoaderVersion(String value);
}
