/*
 * Runs the password-level flow for one SafetyCard: it decides whether to prompt, opens
 * SelectPasswordLevelDialog with the card's levels, encoded passwords and current level, and on an
 * accepted password writes the chosen level into the model. selectPasswordLevel delegates to
 * doSelectPasswordLevel, which calls passwordSelectionResult and refreshes the project tree on
 * SUCCESS. updatePasswordLevel applies the level through a SetPasswordLevelModifier without undo
 * support and records it with SetPasswordLevelController.
 */
package com.dravera.pas.motion.safetycard.common.gui.passwords;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.model.SetPasswordLevelModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SetPasswordLevelController;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Renders and handles the cancellable Dialog for selecting password level and entering passwords.
 * The dialog is only opened for a level change selection or if the SafetyCard requires a password prompt.
 */
public class PasswordLevelSelector {

    /**
     * Password level selection result
     * SUCCESS - Password ok
     * BAD_PW - Password not ok
     * CANCEL - Operation to set password level cancelled
     * NONE - No password check
     * ERROR - Error occurred
     */
    public enum PasswordLevelSelectionResult {
        /**
         * NONE means no dialog was shown, and CANCEL covers any dialog close other than OK.
         */
        NONE, SUCCESS, BAD_PW, CANCEL, ERROR
    }

    private SafetyCard _safetyCard;
    /**
     * Built once per selector for the card given to the constructor; updatePasswordLevel uses it
     * to record the last level.
     */
    SetPasswordLevelController _pwLvlController;
    private Shell _shell;

    /**
     * Indicates if a password is required for a password level
     */
    public enum PasswordInfo {

        /**
         * Password is required
         */
        REQUIRED,

        /**
         * Password is NOT required
         */
        NOT_REQUIRED
    }

    /**
     * Retains necessary data for checking password
     *
     */
    protected class PasswordData {

        /**
         * Password
         */
        public String _password;
        /**
         * PasswordInfo indicating if a password is required for a password level
         */
        public PasswordInfo _pwInfo;

        /**
         * Constructor
         *
         * @param password String
         * @param pwInfo PasswordInfo
         */
        public PasswordData(String password, PasswordInfo pwInfo) {
            // Plain holder: the password and whether the level needs one, stored as given.
            _password = password;
            _pwInfo = pwInfo;
        }

    }

    /**
     * Constructor
     *
     * @param s
     *            Shell
     * @param safetyCard
     *            SafetyCard
     */
    public PasswordLevelSelector(Shell s, SafetyCard safetyCard) {
        this._safetyCard = safetyCard;
        _pwLvlController = new SetPasswordLevelController(this._safetyCard);
        _shell = s;
    }

    /**
     * @param noRetry not used
     * @param levelChangeSelection true if a level change should be done
     * @param safetyCardPasswordLevels a list of passwords defined for the current SafetyCard
     * @return PasswordLevelSelectionResult
     */
    public PasswordLevelSelectionResult selectPasswordLevel(boolean noRetry, boolean levelChangeSelection, List<PasswordLevel> safetyCardPasswordLevels) {
        // noRetry is handed on unchanged.
        return doSelectPasswordLevel(noRetry, levelChangeSelection, safetyCardPasswordLevels);
    }

    /**
     * Select password level and password
     *
     * @param levelChangeSelection true if a level change should be done
     * @param safetyCardPasswordLevels component passwords really available
     *
     * @return PasswordLevelSelectionResult
     */
    protected PasswordLevelSelectionResult passwordSelectionResult(boolean levelChangeSelection, List<PasswordLevel> safetyCardPasswordLevels) {

        // Starts at NONE, so when no prompt is needed the method returns NONE and leaves the model
        // alone.
        PasswordLevelSelectionResult result = PasswordLevelSelectionResult.NONE;
        PasswordLevel currPasswordLevel = SafetyCardPasswordUtils.getPasswordLevel(this._safetyCard);
        PasswordLevel pwl = null;
        String pw = ""; //$NON-NLS-1$

        if (levelChangeSelection || SafetyCardPasswordUtils.shouldPromptForPassword(this._safetyCard)) {
            // The dialog gets the card's level-to-encoded-password map so it can check the typed
            // password itself.
            SelectPasswordLevelDialog dlg = new SelectPasswordLevelDialog(this._shell, safetyCardPasswordLevels, SafetyCardUIUtils.getSafetyCardPasswordLevelAndPassword(this._safetyCard), levelChangeSelection, currPasswordLevel);
            if (dlg.open() == Window.OK) {
                // The getters read stored fields rather than widgets, so they still work after the
                // dialog has closed.
                currPasswordLevel = pwl = dlg.getSelectedPasswordLevel();
                pw = dlg.getEncryptedPasswordText();
                result =
                    dlg.getResult() ? PasswordLevelSelectionResult.SUCCESS
                            : PasswordLevelSelectionResult.BAD_PW;
            } else
                result = PasswordLevelSelectionResult.CANCEL;
        }

        // Only an accepted password changes the card's level.
        if (result == PasswordLevelSelectionResult.SUCCESS)
            updatePasswordLevel(pwl, pw, levelChangeSelection);

        return result;
    }

    /**
     * @param pwl
     *            PasswordLevel
     * @param password
     *            String password
     * @param levelChangeSelection
     *            boolean
     */
    public void updatePasswordLevel(PasswordLevel pwl, String password, boolean levelChangeSelection) {

        // If the modifier throws ExecutionException, the error is logged and shown and the last
        // level is not stored; the tree refresh after the catch runs in both cases.
        try {
            SetPasswordLevelModifier pwlm = new SetPasswordLevelModifier(this._safetyCard, pwl);
            EMFResourceModifier.modifyWithoutUndoRedoSupport(pwlm);

            List<SafetyCard> safetyCardList = new ArrayList<>();

            if (!levelChangeSelection) {
                MotionProject project =
                    MotionProjectManager.getMotionProject(ProjectManagerTreeUtils.getPMCOfSelectedTreeItem());
                safetyCardList = SafetyCardUIUtils.getAllSafetyCardsFromProject(project);
            } else {
                safetyCardList.add(_safetyCard);
            }
            // Reached only after the model change succeeded.
            _pwLvlController.storeLastPasswordLevel(pwl);

        } catch (ExecutionException e) {
            MotionLogger.logError(e);
            MotionMessageBox.showMessage(Messages.PWDChange_PasswordLevelChangeError);
        }

        GUIUtils.refreshProjectManagerTree();
    }

    protected PasswordLevelSelectionResult doSelectPasswordLevel(boolean noRetry, boolean levelChangeSelection, List<PasswordLevel> safetyCardPasswordLevels) {

        PasswordLevelSelectionResult result = PasswordLevelSelectionResult.NONE;

        // The initial NONE is always replaced by the result of passwordSelectionResult.
        result = passwordSelectionResult(levelChangeSelection, safetyCardPasswordLevels);

        // On SUCCESS the project tree is refreshed here as well.
        if (result.equals(PasswordLevelSelectionResult.SUCCESS)) {
            GUIUtils.refreshProjectManagerTree();
        }

        return result;
    }

    /**
     * Getter for safety card
     *
     * @return SafetyCard
     */
    public SafetyCard getSafetyCard() {
        return _safetyCard;
    }
}
