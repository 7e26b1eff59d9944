package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.List;

/**
 * Interface for SetData operations to edit the passwords for {@link SafetyCard}s.
 * 
 */
public interface ISafetyCardPasswordSetEditorController {

  /**
   * The possible results.
   */
  public static enum SafetyCardPasswordValidationResult {
    /**
     * NONE and OK are the non-error outcomes; the rest name why setPassword rejected the input.
     */
    NONE,
    OK,
    TOO_SHORT,
    TOO_LONG,
    INVALID,
    NO_CONFIRMATION,
    CONFIRMATION_INCOMPLETE,
    CONFIRMATION_NOT_MATCHING,
    /**
     * Reported when the new password matches one used at another level.
     */
    SAME_LEVEL_PASSWORD_ERROR,
    NO_PASSWORD_ENTERED
  }

  /**
   * Returns the encrypted password of the given level as String, or null
   * 
   * @return encrypted String or null
   */
  public String getEncryptedPassword(PasswordLevel pPasswordLevel);

  /**
   * check the new and confirmation password and set it to the IO if valid
   * 
   * @param pPasswordLevel
   *          the level that passwords shall be set
   * @param pNewInputPassword
   *          the new input password
   * @param pConfiramtionPassword
   *          the confiramtion password
   * @param pCurrentPassword
   *          the current password for information and comparison
   * @return the validation result
   */
  public SafetyCardPasswordValidationResult setPassword(PasswordLevel pPasswordLevel, String pNewInputPassword, String pConfiramtionPassword, String pCurrentPassword);

  /**
   * return a list with all passwords from the IO list
   * 
   * @return a list, with a SecurityData object for every IO. An empty list is possible.
   */
  public List<SecurityData> getPasswords();

}
