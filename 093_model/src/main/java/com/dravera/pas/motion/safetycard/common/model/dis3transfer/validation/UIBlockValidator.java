/*
 * Declares a no-argument validate and five field checks; Row and Col take ints, the other three
 * take Strings.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

public interface UIBlockValidator
{
  boolean validate();

  boolean validateId(String value);
  boolean validateRow(int value);
  boolean validateCol(int value);
  boolean validateType(String value);
  boolean validateEquipId(String value);
}
