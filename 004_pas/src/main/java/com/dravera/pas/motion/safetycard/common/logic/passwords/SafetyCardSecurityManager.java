/*
 * Maps a card's current password level to the SecurityStatus that tells callers whether to ask for
 * a password. Only the NONE level looks at the card's security entries, through arePasswordsSet.
 */
package com.dravera.pas.motion.safetycard.common.logic.passwords;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import org.eclipse.emf.common.util.EList;

/**
 * The SafetyCardSecurityManager Class provides functionality to verify required security data.
 */
public class SafetyCardSecurityManager
{
    public static SecurityStatus getCardSecurityStatus(SafetyCard card)
    {
        SecurityStatus result = SecurityStatus.PROMT_PASSWORD;
        PasswordLevel currentLevel = SafetyCardPasswordUtils.getPasswordLevel(card);
        switch (currentLevel)
        {
            case NONE:
                boolean passwordSet = arePasswordsSet(card.getSafetyCardSecurity());
                // At NONE a prompt is only useful when passwords exist; if any entry lacks one,
                // the status is PASSWORD_NOT_SET.
                result = passwordSet ? SecurityStatus.PROMT_PASSWORD : SecurityStatus.PASSWORD_NOT_SET;
                break;
            case FULL:
            case MAINTENANCE:
                // FULL and MAINTENANCE need no further password, while READONLY gets its own
                // status.
                result = SecurityStatus.PASSWORD_NOT_REQUIRED;
                break;
            case READONLY:
                result = SecurityStatus.READ_ONLY_ACCESS;
                break;
            default:
                // Reached only for a PasswordLevel constant not listed above; it is logged and
                // reported as ERROR.
                MotionLogger.logError(new Exception("Unidentified Access Level"));
                result = SecurityStatus.ERROR;
                break;
        }
        return result;
    }

    private static boolean arePasswordsSet(EList<SecurityData> safetyCardSecurity)
    {
        // Starts true, so an empty security list counts as all set and gives PROMT_PASSWORD; the
        // first null or empty password ends the scan.
        boolean passwordSet = true;
        for (SecurityData securityData : safetyCardSecurity)
        {
            if (securityData.getPassword() == null || securityData.getPassword().isEmpty())
            {
                passwordSet = false;
                break;
            }
        }
        return passwordSet;
    }
}
