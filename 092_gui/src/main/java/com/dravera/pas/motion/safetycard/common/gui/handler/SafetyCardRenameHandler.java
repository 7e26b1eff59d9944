/*
 * Renames a safety card chosen from the project manager context. execute forwards only SafetyCard
 * objects to doRenameCard. doRenameCard requires full access and has any dirty editor saved. It
 * then opens a name dialog that is pre-filled with the current name and validated against the
 * card's project. After the user confirms, it applies the name without undo support, refreshes the
 * tree and saves the card's resource. Without full access, a warning tells the user whether the
 * card's online status or missing privileges blocked the rename.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.handler.AMotionRenameHandler;
import com.dravera.pas.motion.common.gui.properties.PropertyEditDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.model.SetSafetyCardNameModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyCardNameValidator;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;

/**
 * Handler for renaming {@link SafetyCard} in Project Manager tree. 
 */
public class SafetyCardRenameHandler extends AMotionRenameHandler{
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.gui.handler.AMotionRenameHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Object renameObjectFromContext = getRenameObjectFromContext(event);
		
		// Any other object, including null, is ignored and nothing is shown.
		if(renameObjectFromContext instanceof SafetyCard){
			SafetyCard card = (SafetyCard) renameObjectFromContext;			
			doRenameCard(card);
			
		}
		
		return null;
	}

	/**
	 * Lets the user enter a new name for the card and saves it, if the user has full access.
	 * @param card the card to rename
	 */
	public static void doRenameCard(SafetyCard card) {
	    // Permission is checked before anything else, so a user without full access never sees the
	    // save prompt or the name dialog.
	    if (SafetyCardPermissions.FullAccess.hasPermission(card)) {
	        // When this returns false, the rename stops here without any further message.
	        if (SafetyCardUIUtils.saveDirtyEditorWithPrompt(card)) {

                PropertyEditDialog dialog = new PropertyEditDialog(GUIUtils.getActiveShell(), Messages.Name);

                SafetyCardProject proj = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(card);
                // The validator is built from the project the card is registered in, so the
                // dialog's name checks run against that project.
                SafetyCardNameValidator nameValidator = new SafetyCardNameValidator(proj, card);
                dialog.setValidator(nameValidator);
                dialog.setResult(card.getInformation().getName());

                // Cancelling the dialog leaves the card's name unchanged.
                if (dialog.open() == Window.OK) {
                    SetSafetyCardNameModifier modifier = new SetSafetyCardNameModifier(card, dialog.getResult());

                    try {
                        // The change bypasses the undo/redo stack, so the rename cannot be undone
                        // from the editor. The resource is saved directly afterwards instead.
                        EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
                        GUIUtils.refreshProjectManagerTree();
                        
                        // The save comes after the tree refresh and runs only if the modifier
                        // threw no exception.
                        SafetyCardUIUtils.saveSafetyCardResource(card, true);

                    } catch (ExecutionException e) {
                        // On failure the exception is logged as a warning and an error dialog is
                        // shown; the card resource is not saved because the save call is skipped.
                        MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
                        MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Error_SafetyCard,
                                Messages.PropSheet_SafetyCard_ModifyError);
                    }

                }
            }
	    } else if (!SafetyCardPermissions.FullAccess.hasExpectedOnlineStatus(card)) {
            // This warning is reached when full access is missing and the card's online status
            // does not match the expected one.
            MotionMessageBox.showMessage(Messages.SafetyCard_Edit_Not_Allowed_Online, SWT.ICON_WARNING);
        } else {
            // If the online status matches, the missing permission is reported as insufficient
            // privileges.
            MotionMessageBox.showMessage(Messages.SafetyCard_Insufficient_Privilages, SWT.ICON_WARNING);
        }
	}
}
