/*
 * Raises or lowers the password level of one card, either from passwords already cached in the
 * card's registered project or from a password the user enters. Both paths first ask
 * SafetyCardPasswordUtils.isPasswordRequired and check a password only when one is needed. They
 * then apply the new level through an EMFResourceModifier command without undo support. Only the
 * entered-password path also records the level as last used and caches a SHA-1 Base64 hash of the
 * password in the project.
 */
package com.dravera.pas.motion.safetycard.common.logic.passwords;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.CacheSecurityDataModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetLastPasswordLevelModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetPasswordLevelModifier;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;

public class SetPasswordLevelController
{
    private SafetyCard _safetyCard;

    public SetPasswordLevelController(SafetyCard safetyCard)
    {
        _safetyCard = safetyCard;
    }

    public boolean setPasswordLevel(PasswordLevel targetPasswordLevel) throws ExecutionException
    {
        boolean result = false;
        boolean pwOK = false;
        // When no password is required, the level is applied straight away.
        boolean pwRequired = SafetyCardPasswordUtils.isPasswordRequired(_safetyCard, targetPasswordLevel);
        if (pwRequired)
        {
            SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(
                    _safetyCard);
            // Only cached entries for exactly the target level are tried, each against the card's
            // stored password for that level. An unregistered project yields no entries, which
            // leaves pwOK false and the level unchanged.
            for (SecurityData sd : SafetyCardPasswordUtils.getCachedPasswordsForPasswordLevel(project, targetPasswordLevel))
            {
                if (SafetyCardPasswordUtils
                        .isPasswordMatching(_safetyCard, sd.getPasswordLevel(), sd.getPassword()))
                {
                    pwOK = true;
                    break;
                }
            }
        }
        else
        {
            pwOK = true;
        }
        if (pwOK)
        {
            // This path does not update the last used level or the password cache.
            result = modifyPasswordLevel(targetPasswordLevel);
        }
        return result;
    }

    public boolean setPasswordLevel(PasswordLevel pwl, String password) throws ExecutionException
    {
        boolean result = false;
        boolean pwRequired = SafetyCardPasswordUtils.isPasswordRequired(_safetyCard, pwl);
        boolean pwOK = false;
        if (pwRequired)
        {
            // Only the entered password for pwl is compared with the card's stored password.
            pwOK = SafetyCardPasswordUtils.isPasswordMatching(_safetyCard, pwl, password);
        }
        else
        {
            pwOK = true;
        }

        if (pwOK)
        {
            result = modifyPasswordLevel(pwl);
            // The last level and the cache are touched only after the card's level was actually
            // changed.
            if (result)
            {
                storeLastPasswordLevel(pwl);
                // A password is cached only when one was needed, so free changes such as dropping
                // to NONE never add cache entries.
                if (pwRequired && !pwl.equals(PasswordLevel.NONE))
                {
                    cachePasswordInformation(pwl, password);
                }
            }
        }
        return result;
    }

    /**
     * Wrapper on EMFModifier to store the last password level.
     * 
     * @param pwl
     *            which was used when accessing the card
     * @throws ExecutionException
     *             if command could not be executed.
     */
    public void storeLastPasswordLevel(PasswordLevel pwl) throws ExecutionException
    {
        SafetyCardProject safetyCardProject = SafetyCardProjectManager.getInstance()
                .getRegisteredSafetyCardProject(_safetyCard);
        // Does nothing when the card has no registered project.
        if (safetyCardProject != null)
        {
            SetLastPasswordLevelModifier modifier = new SetLastPasswordLevelModifier(safetyCardProject, pwl);
            EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
        }
    }

    /**
     * Caches a hashed SecurityData object from the password parameter for the given PasswordLevel.
     * 
     * @param pwl
     *            the cached password target.
     * @param password
     *            to be cached.
     * @throws ExecutionException
     *             if command could not be executed.
     */
    private void cachePasswordInformation(PasswordLevel pwl, String password) throws ExecutionException
    {
        SafetyCardProject safetyCardProject = SafetyCardProjectManager.getInstance()
                .getRegisteredSafetyCardProject(_safetyCard);
        if (safetyCardProject != null)
        {
            List<SecurityData> list = new ArrayList<SecurityData>();
            SecurityData sd = DisFactory.eINSTANCE.createSecurityData();
            // The hash is stored, not the entered text.
            sd.setPassword(SafetyCardPasswordUtils.sha1AndBase64Encode(password));
            sd.setPasswordLevel(pwl);
            list.add(sd);
            // Hands the one-element list to CacheSecurityDataModifier for the card's project.
            CacheSecurityDataModifier csdm = new CacheSecurityDataModifier(safetyCardProject, list);
            EMFResourceModifier.modifyWithoutUndoRedoSupport(csdm);
        }
    }

    private boolean modifyPasswordLevel(PasswordLevel pwl) throws ExecutionException
    {
        boolean result;
        SetPasswordLevelModifier pwlm = new SetPasswordLevelModifier(_safetyCard, pwl);
        // The command's boolean result becomes the return value, so a failed command stops the
        // follow-up steps in setPasswordLevel(PasswordLevel, String).
        result = EMFResourceModifier.modifyWithoutUndoRedoSupport(pwlm);
        return result;
    }

    /**
     * @return the safetyCard
     */
    public SafetyCard getSafetyCard()
    {
        return this._safetyCard;
    }

}
