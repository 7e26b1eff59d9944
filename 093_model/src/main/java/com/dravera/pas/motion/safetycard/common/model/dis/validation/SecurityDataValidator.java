/*
 * Declares checks for a SecurityData entry: validate() for the whole entry, plus separate checks
 * for the password string, its PasswordLevel and the boolean cache flag.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.SecurityData}.
 */
public interface SecurityDataValidator
{
  boolean validate();

  boolean validatePassword(String value);
  boolean validatePasswordLevel(PasswordLevel value);
  boolean validateCache(boolean value);
}
