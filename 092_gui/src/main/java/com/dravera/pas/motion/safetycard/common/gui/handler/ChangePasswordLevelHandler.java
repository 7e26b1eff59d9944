/*
 * Changes a safety card's password level from the project tree. It reads the selected tree item.
 * If the item is a SafetyCard, it finds the card's open editor and first asks to save a dirty
 * editor. Only then does it show the level selection dialog. The current tab is refreshed only
 * when the dialog succeeds and the level actually changed. Without an editor, or with a
 * SafetyCardEditorWrapper, it also checks the legacy unit time settings and may save before
 * refreshing.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPart;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPartUnitSettingsTimeUsageDiscardUtil;
import com.dravera.pas.motion.safetycard.common.gui.passwords.PasswordLevelSelector;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardPart;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;
import java.util.Objects;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;

public class ChangePasswordLevelHandler {
    /**
     * Passed as the first two arguments of selectPasswordLevel.
     */
    final boolean NO_RETRY = true;
    final boolean LEVEL_CHANGE_SELECTION = true;

	@Execute
	public void execute() {
        TreeItem item = ProjectManagerTreeUtils.getSelectedTreeItem();
        // A selection that is not a SafetyCard is ignored.
        if (item.getData() instanceof SafetyCard) {
            SafetyCard card = (SafetyCard) item.getData();
            
            IEditorPart editorPart = SafetyCardUIUtils.getEditorPart(card);
            // This branch handles an open editor that is not a SafetyCardEditorWrapper. Only an
            // Sx6CardEditorWrapper is acted on, and any other editor type leaves the handler
            // without doing anything.
            if (editorPart != null && !(editorPart instanceof SafetyCardEditorWrapper)) {
                if (editorPart == null || editorPart instanceof Sx6CardEditorWrapper) {
                     Sx6CardEditorWrapper safetyCardEditor = (Sx6CardEditorWrapper) null;
                     if (editorPart != null) {
                         safetyCardEditor = (Sx6CardEditorWrapper) editorPart;
                     }
                     // The && short-circuits, so the dialog opens only after validation passes,
                     // and the refresh runs only when the level changed.
                     if(validatePasswordLevelChange(card, safetyCardEditor)
                             && passwordLevelSelection(card)) {
                                 refreshCurrentTab(safetyCardEditor);
                     }
                 }
              } else {
                  /**
                   * validate the editor and do usual steps 
                   * check for user password level selection
                   *  refresh the editor
                   */
                  SafetyCardEditorWrapper safetyCardEditor = (SafetyCardEditorWrapper) null;
                  // A null editorPart means the card is not open. Validation then passes, the
                  // dialog is still shown, and the refresh and legacy check do nothing.
                  if (editorPart != null) {
                      safetyCardEditor = (SafetyCardEditorWrapper) editorPart;
                  }
                  if(validatePasswordLevelChange(card, safetyCardEditor)
                          && passwordLevelSelection(card)) {
                      // The legacy settings are checked before the refresh, so any save it
                      // triggers is done before the tab is redrawn.
                      checkLegacyUnitSettingsAfterPasswordLevelChange(card, editorPart);
                      refreshCurrentTab(safetyCardEditor);
                  }
              }
        }
	}

    private void checkLegacyUnitSettingsAfterPasswordLevelChange(SafetyCard card, IEditorPart editorPart) {
        if (editorPart != null) {
            SafetyCardPartUnitSettingsTimeUsageDiscardUtil util =
                    new SafetyCardPartUnitSettingsTimeUsageDiscardUtil(card);
            // A true result saves the editor at once, without a progress monitor.
            if(util.checkUnitTimeSettingsAfterAccessLevelSelection(card)) {
                editorPart.doSave(null);
            }
        }
    }
    
    private boolean passwordLevelSelection(SafetyCard card) {
        
        // The level is captured before the dialog so that the result can be compared with it
        // afterwards.
        PasswordLevel oldPWLevel = card.getInformation().getPasswordLevel();
        PasswordLevelSelector ctrl = new PasswordLevelSelector(GUIUtils.getActiveShell(), card);
        List<PasswordLevel> safetyCardPasswordLevels = SafetyCardUIUtils.getSafetyCardPasswordLevel(card);
        // READONLY level will be shown always.
        safetyCardPasswordLevels.add(PasswordLevel.READONLY);
        PasswordLevelSelector.PasswordLevelSelectionResult rslt =
            ctrl.selectPasswordLevel(NO_RETRY, LEVEL_CHANGE_SELECTION, safetyCardPasswordLevels);
        // Choosing the level the card already has returns false, so no save or refresh follows.
        // Objects.equals also accepts null levels.
        if (PasswordLevelSelector.PasswordLevelSelectionResult.SUCCESS.equals(rslt) &&
                !Objects.equals(oldPWLevel, card.getInformation().getPasswordLevel())) {
            return true;
        }
        return false;
    }

    private boolean validatePasswordLevelChange(SafetyCard card, IEditorPart safetyCardEditor) {
        boolean canChange = true;
        // A missing or clean editor allows the change without a prompt. With a dirty editor, the
        // save prompt's answer decides.
        if (safetyCardEditor != null && safetyCardEditor.isDirty()) {
            String[] promptMsgArgs = { card.getInformation().getName() };
            String promptMsg =
                    ResourceStringFormatter.formatResource(Messages.SafetyCard_Save_Changes_For_Password_Level_Prompt,
                            promptMsgArgs);
            canChange =
                    SafetyCardUIUtils.saveDirtyEditorWithPrompt(safetyCardEditor, Messages.SafetyCard_Save_Resource,
                            promptMsg, SafetyCardUIUtils.SaveButtonType.OK);
        }
        return canChange;
    }

    /**
     * Picks the editor's component by wrapper type. A null component or any other editor type
     * refreshes nothing.
     */
    private void refreshCurrentTab(IEditorPart safetyCardEditor) {
        if (safetyCardEditor != null) {
            if (safetyCardEditor instanceof SafetyCardEditorWrapper) {
                SafetyCardPart component =
                        (SafetyCardPart) ((SafetyCardEditorWrapper) safetyCardEditor).getComponent();
                if (component != null) {
                    component.getContainer().refreshCurrentTab();
                }
            } else if (safetyCardEditor instanceof Sx6CardEditorWrapper) {
                Sx6CardPart component = (Sx6CardPart) ((Sx6CardEditorWrapper) safetyCardEditor).getComponent();
                if (component != null) {
                    component.getContainer().refreshCurrentTab();
                }
            }
        }
    }
}
