/*
 * Boolean checks for a firmware version: validate() overall, and one per part (main version,
 * subversion, suffix, test version, full firmware string), all Strings.
 */
package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.FirmwareVersion}.
 */
public interface FirmwareVersionValidator {
  boolean validate();

  boolean validateMainversion(String value);
  boolean validateSubversion(String value);
  boolean validateSuffix(String value);
  boolean validateTestVersion(String value);
  boolean validateFirmwareString(String value);
}
