/*
 * Boolean checks for DIS3 online data: validate() covers the whole object, and each field check
 * receives that field's value as a String, including velocity and both positions.
 */
package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.DIS3OnlineData}.
 */
public interface DIS3OnlineDataValidator {
  boolean validate();

  boolean validateStatus(String value);
  boolean validateError(String value);
  boolean validateIoStatus(String value);
  boolean validateVelocity(String value);
  boolean validateInternalPosition(String value);
  boolean validateExternalPosition(String value);
  boolean validateIntSigned(String value);
}
