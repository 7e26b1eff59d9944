package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link java.util.Map.Entry} entries mapping a String key to a String value.
 */
public interface StringToStringMapValidator {
  /**
   * Whole-object check for one map entry.
   */
  boolean validate();

  /**
   * Key and value are checked separately as strings.
   */
  boolean validateTypedKey(String value);
  boolean validateTypedValue(String value);
}
