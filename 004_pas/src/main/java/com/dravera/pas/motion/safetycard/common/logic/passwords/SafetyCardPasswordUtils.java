/*
 * Static helpers that decide when a card needs a password to change its password level, check
 * passwords against the card and against a per-project password cache, and hash passwords for that
 * cache. The card's current level is always read from its information object through
 * getPasswordLevel, and isPasswordRequired and getPossibleTargetPasswordLevels build on that.
 * Cached entries and the last used level live in the configuration of the project that
 * SafetyCardProjectManager has registered for the card. Every method that reads them returns an
 * empty list or NONE when no project is registered.
 */
package com.dravera.pas.motion.safetycard.common.logic.passwords;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Util methods for Safetycard Passwords.
 */
public class SafetyCardPasswordUtils
{

    /**
     * Standard MessageDigest algorithm name that sha1AndBase64Encode passes to
     * hashAndBase64Encode.
     */
    private static final String HASH_ALGORITHM = "SHA-1";

    /**
     * SHA-1 Hash passwords and encode them with base64 because we do not want
     * to store plain text passwords.
     * 
     * @param key
     *            key was the string to SHA1 hash and Base64 encode.
     * @return hashed key or "" if error
     */
    public static String sha1AndBase64Encode(String key)
    {
        // Stays empty when the algorithm is unavailable, so callers get an empty string instead of
        // an exception.
        String result = "";
        try
        {
            result = hashAndBase64Encode(HASH_ALGORITHM, key);
        }
        catch (NoSuchAlgorithmException e)
        {
            MotionLogger.logError(e);
        }
        return result;
    }

    /**
     * Hash the input with the given algorithm and encode the result with base64.
     * 
     * @param hashingAlgorithm
     *            used by the messageDigest.
     * @param toHash
     *            used as input for the message digest.
     * @return hashed and base64 encoded input
     * @throws NoSuchAlgorithmException
     *             if hashingAlgorithm is not found
     */
    public static String hashAndBase64Encode(String hashingAlgorithm, String toHash)
            throws NoSuchAlgorithmException
    {
        MessageDigest md = MessageDigest.getInstance(hashingAlgorithm);
        // The string is turned into bytes with the platform default charset before it is digested.
        byte[] hashedArr = md.digest(toHash.getBytes());
        byte[] b64Encoded = Base64.getEncoder().encode(hashedArr);
        // Base64 output is plain ASCII, so building the string with the default charset keeps it
        // intact; a 20-byte SHA-1 digest gives 28 characters.
        String resultStr = new String(b64Encoded);
        return resultStr;
    }

    /**
     * @param safetyCard
     *            we want to get if a password for the targetpasswordlevel is required.
     * @param targetPasswordLevel
     *            which we want to check if a password is required for.
     * @return true if a password is required for the target password level of the safetycard.
     *         False otherwise.
     */
    public static boolean isPasswordRequired(SafetyCard safetyCard, PasswordLevel targetPasswordLevel)
    {
        // Starts at true: a password is needed unless one of the branches below shows that the
        // current level already covers the target.
        boolean result = true;
        // The current level is dereferenced at the third check, so it must be non-null unless one
        // of the first two branches applies.
        PasswordLevel currentPWLevel = getPasswordLevel(safetyCard);
        if (currentPWLevel == PasswordLevel.NONE && targetPasswordLevel.equals(PasswordLevel.READONLY))
        {
            result = false;
        }
        else if (targetPasswordLevel.equals(PasswordLevel.NONE))
        {
            // Moving to NONE never needs a password, whatever the current level.
            result = false;
        }
        else if (currentPWLevel.equals(targetPasswordLevel))
        {
            // Staying at the current level needs no password.
            result = false;
        }
        else
        {
            // Only real changes reach this switch: FULL may move to any level and MAINTENANCE only
            // down to READONLY, while READONLY and NONE fall to default and keep true. Example:
            // READONLY to MAINTENANCE gives true; MAINTENANCE to READONLY gives false.
            switch (currentPWLevel)
            {
                case FULL:
                    result = false;
                    break;
                case MAINTENANCE:
                    if (targetPasswordLevel.equals(PasswordLevel.READONLY))
                    {
                        result = false;
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * @param safetyCard
     *            for which we want to check if a password is already cached.
     * @return the list of password that are already cached for the password levels of the
     *         SafetyCard.
     */
    public static List<SecurityData> getMatchingCachedPasswords(SafetyCard safetyCard)
    {
        List<SecurityData> result = new ArrayList<>();
        // Without a registered project there is no password cache, so the result stays empty.
        SafetyCardProject safetyCardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(
                safetyCard);
        if (safetyCardProject != null)
        {
            // For each card entry, the first cache entry with the same level and password is
            // added, and the labeled continue skips the rest of the cache. Each card entry
            // therefore adds at most one result, but a cache entry matching several card entries
            // is added once per match.
            outer: for (SecurityData csd : safetyCard.getSafetyCardSecurity())
            {
                for (SecurityData sd : safetyCardProject.getSafetyCardProjectDataContainer()
                        .getSafetyCardConfigurations().getPasswordCache())
                {
                    if (doesSecurityDataMatch(csd, sd))
                    {
                        result.add(sd);
                        continue outer;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param safetyCard
     *            for which we want to get the possible target password levels.
     * @return the password levels other than NONE that differ from the current password level.
     *         If the card has e.g. the Fullacces level this list will contain MAINTENANCE, READONLY.
     */
    public static List<PasswordLevel> getPossibleTargetPasswordLevels(SafetyCard safetyCard)
    {
        List<PasswordLevel> result = new ArrayList<PasswordLevel>();
        // Result order follows PasswordLevel.values(). Example: a card at MAINTENANCE yields every
        // level except NONE and MAINTENANCE; a card whose level is null yields every level except
        // NONE.
        for (PasswordLevel pwl : PasswordLevel.values())
        {
            if (!pwl.equals(PasswordLevel.NONE))
            {
                PasswordLevel cardPasswordLevel = getPasswordLevel(safetyCard);
                if (cardPasswordLevel != null)
                {
                    if (!pwl.equals(cardPasswordLevel))
                    {
                        result.add(pwl);
                    }
                }
                else
                {
                    result.add(pwl);
                }
            }
        }
        return result;
    }

    /**
     * @param safetyCard
     *            for which we want to check if the password is correct
     * @param pwl
     *            which must be in the safetycards securitly data list
     * @param password
     *            which is checked for the given pwl of the safetycards security data.
     * @return true if the password equals the securitly data for the passwordlevel. False
     *         otherwise.
     */
    public static boolean isPasswordMatching(SafetyCard safetyCard, PasswordLevel pwl, String password)
    {
        boolean result = false;
        // Uses the card's stored password for that level; a null stored password never matches,
        // even when password is also null.
        String pw = SafetyCardInspector.getPassword(safetyCard, pwl);
        if (pw != null && pw.equals(password))
        {
            result = true;
        }
        return result;
    }

    /**
     * @param project
     *            for which we want to get the cached passwords.
     * @param pwl
     *            for which we want to get the cached passwords.
     * @return a list of security data which are currently cached in the safetycard project and
     *         have the required passwordlevel.
     */
    public static List<SecurityData> getCachedPasswordsForPasswordLevel(SafetyCardProject project,
            PasswordLevel pwl)
    {
        List<SecurityData> result = new ArrayList<SecurityData>();
        if (project != null)
        {
            // Filters the project's cache by exact level, so entries for other levels are never
            // returned; each cached entry must carry a non-null level.
            for (SecurityData sd : project.getSafetyCardProjectDataContainer().getSafetyCardConfigurations()
                    .getPasswordCache())
            {
                if (sd.getPasswordLevel().equals(pwl))
                {
                    result.add(sd);
                }
            }
        }
        return result;
    }

    /**
     * @param sc
     *            for which we want to get the last used password level.
     * @return the lastPassword level or PasswordLevel.NONE if there was no session active
     *         or last password level could not be detected.
     */
    public static PasswordLevel getLastUsedPasswordlevel(SafetyCard sc)
    {
        // Resolves the card to its registered project and delegates, so an unregistered card
        // reports NONE.
        SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(sc);
        return getLastUsedPasswordlevel(project);
    }

    /**
     * @param safetyCardProject
     *            for which we want to get the last used password level.
     * @return the lastPassword level or PasswordLevel.NONE if there was no session active
     *         or last password level could not be detected.
     */
    public static PasswordLevel getLastUsedPasswordlevel(SafetyCardProject safetyCardProject)
    {
        PasswordLevel pwl = null;
        if (safetyCardProject != null)
        {
            pwl = safetyCardProject.getSafetyCardProjectDataContainer().getSafetyCardConfigurations()
                    .getLastUsedPasswordLevel();
        }
        // Covers both a missing project and a project that never stored a level, so callers never
        // receive null.
        if (pwl == null)
        {
            pwl = PasswordLevel.NONE;
        }
        return pwl;
    }

    /**
     * @param first
     *            securitly data obj1
     * @param second
     *            securitly data obj2
     * @return true if password level and password are matching. False otherwise.
     */
    public static boolean doesSecurityDataMatch(SecurityData first, SecurityData second)
    {
        boolean result = false;
        // Both fields of first are dereferenced, so first must carry a non-null level and
        // password; a null password on second just fails the equals.
        if (first.getPasswordLevel().equals(second.getPasswordLevel())
                && first.getPassword().equals(second.getPassword()))
        {
            result = true;
        }
        return result;
    }

    /**
     * @param sc
     *            for which we want to check if we should prompt the user for a password.
     * @return true if the card currently has the password level NONE and we should prompt the
     *         user for a password, false otherwise.
     */
    public static boolean shouldPromptForPassword(SafetyCard sc)
    {
        // Only the NONE level decides here; unlike getCardSecurityStatus, whether passwords are
        // set is not considered.
        PasswordLevel pl = sc.getInformation().getPasswordLevel();
        if (pl == PasswordLevel.NONE)
        {
            return true;
        }
        return false;
    }

    /**
     * @param sc
     *            for which we want to get the current password level.
     * @return the password level from the safetycard.
     */
    public static PasswordLevel getPasswordLevel(SafetyCard sc)
    {
        // Single point through which the other helpers read the current level; the card and its
        // information object must be non-null.
        return sc.getInformation().getPasswordLevel();
    }

    public static void clearPasswordLevel(SafetyCard sc)
    {
        // Writes the model directly, not through an EMFResourceModifier command as
        // SetPasswordLevelController does.
        sc.getInformation().setPasswordLevel(PasswordLevel.NONE);
    }

}
