/*
 * Boolean checks for DIS online data: validate() overall, plus ArtNo, SerialNo and Version checks,
 * each taking a String.
 */
package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.DISOnlineData}.
 */
public interface DISOnlineDataValidator {
  boolean validate();

  boolean validateArtNo(String value);
  boolean validateSerialNo(String value);
  boolean validateVersion(String value);
}
