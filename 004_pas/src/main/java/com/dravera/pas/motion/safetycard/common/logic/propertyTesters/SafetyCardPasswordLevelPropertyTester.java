/*
 * Evaluates three property names, matched case-insensitively, against a SafetyCard receiver.
 * canEdit asks the full-access permission, canMaintain accepts the FULL or MAINTENANCE password
 * level, and isPasswordLevel compares the card's current level with the expected value. Receivers
 * that are not safety cards and unknown property names give false.
 */
package com.dravera.pas.motion.safetycard.common.logic.propertyTesters;

import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.expressions.PropertyTester;

public class SafetyCardPasswordLevelPropertyTester extends PropertyTester {

  public static final String PROP_ISPASSWORDLEVEL = "isPasswordLevel"; //$NON-NLS-1$
  public static final String PROP_READWRITE = "canEdit"; //$NON-NLS-1$
  public static final String PROP_READONLY = "canMaintain"; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean test(Object pReceiver, String pProperty, Object[] pArgs, Object pExpectedValue) {
    boolean testResult = false;
    if (pReceiver instanceof SafetyCard) {
      SafetyCard sc = (SafetyCard) pReceiver;
      if (pProperty.equalsIgnoreCase(PROP_READWRITE)) {
        testResult = ((SafetyCardPermissions.FullAccess.hasPermission(sc) == true));
      }
      else if (pProperty.equalsIgnoreCase(PROP_READONLY)) {
        PasswordLevel currentLevel = sc.getInformation().getPasswordLevel();
        // Both levels pass this test, so a card at the full level also satisfies canMaintain.
        testResult = currentLevel.equals(PasswordLevel.FULL) || currentLevel.equals(PasswordLevel.MAINTENANCE) ? true : false;
      }
      else if (pProperty.equalsIgnoreCase(PROP_ISPASSWORDLEVEL)) {
        // A missing or non-string expected value gives false. The match compares the level's
        // toString without regard to case, so an expected value of "full" matches a level whose
        // toString is "FULL".
        if (pExpectedValue instanceof String) {
          final String val = sc.getInformation().getPasswordLevel().toString();
          if (val.equalsIgnoreCase((String) pExpectedValue)) {
            testResult = true;
          }
        }
      }
    }
    return testResult;
  }

}
