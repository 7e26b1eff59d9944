/*
 * Opens the editor for a safety card, either from the project tree selection or from other code
 * through the public static entry point. The work runs on the display thread via syncExec, which
 * blocks until it finishes, so a caller such as the marker handler can look up the editor part
 * right after the call. An editor that is already open is only brought to the front. Otherwise a
 * device check and then a permission check, which may show password dialogs, must both pass before
 * the editor is opened.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorInput;
import com.dravera.pas.motion.safetycard.common.gui.passwords.PasswordLevelSelector;
import com.dravera.pas.motion.safetycard.common.gui.passwords.UpdatePasswordDialog;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.model.SetPasswordLevelModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardSecurityManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;

/**
 * This handler opens the selected SafetyCard editor.
 * 
 */
public class OpenSafetyCardPartHandler {

	/**
	 * Execute the handler.
	 */
	@Execute
	public void execute() {
		// Acts only when the selected tree item carries a SafetyCard; any other selection, or
		// none, does nothing.
		TreeItem item = ProjectManagerTreeUtils.getSelectedTreeItem();
		if (item != null && item.getData() instanceof SafetyCard) {
			SafetyCard safetyCard = (SafetyCard) item.getData();
			openSafetyCardPart(safetyCard);
		}
	}

	private static boolean deviceIsValidForOpen(SafetyCard safetyCard) {
		boolean deviceIsValidForOpen = true;

		MotionDevice md = SafetyCardConfigUtil.getMotionDevice(safetyCard);
		// Opening is blocked only when the device is connected but the card is not online; a
		// disconnected device always passes, and the card state is not looked at in that case.
		if (MotionDeviceInspectorUtils.isDeviceConnected(md) && !SafetyCardConfigUtil.isSafetyCardOnline(safetyCard)) {
			GUIUtils.displayWarningDialog(Messages.SafetyModule_DoesNotExist);
			deviceIsValidForOpen = false;
		}

		return deviceIsValidForOpen;
	}

	public static void openSafetyCardPart(SafetyCard safetyCard) {
		GUIUtils.getDisplay().syncExec(() -> doOpen(safetyCard));
	}

	private static void doOpen(SafetyCard safetyCard) {
		IEditorPart editorPart = SafetyCardUIUtils.getEditorPart(safetyCard);
		if (editorPart == null) {
			// The nested ifs keep the order: the permission dialogs are shown only after the
			// device check has passed, and neither check runs when an editor for this card is
			// already open.
			if (deviceIsValidForOpen(safetyCard)) {
				if (permissionsAreValidForOpen(safetyCard)) {
					openEditorWithoutPasswordValidation(safetyCard);
				}
			}
		} else {
			GUIUtils.bringEditorToFront(editorPart, true);
		}
	}

	private static boolean permissionsAreValidForOpen(SafetyCard safetyCard) {
		boolean permissionsAreValidForOpen = true;
		switch (SafetyCardSecurityManager.getCardSecurityStatus(safetyCard)) {

		// Falls through to READ_ONLY_ACCESS, so neither status asks for anything here and only the
		// final permission check below decides.
		case PASSWORD_NOT_REQUIRED:
			;
		case READ_ONLY_ACCESS:
			break;
		case PASSWORD_NOT_SET:
			// password not set
			if (!SafetyCardConfigUtil.isSafetyCardOnline(safetyCard)) {
				// For an offline card with no password, the user must set one, and cancelling the
				// dialog refuses the open; an online card skips this step.
				UpdatePasswordDialog updatePasswordDialog = new UpdatePasswordDialog(GUIUtils.getActiveShell(),
						safetyCard, Messages.OpenSafetyCard_SetPassword_Title,
						Messages.OpenSafetyCard_SetPassword_Description, Messages.OpenSafetyCard_SetPassword_Title);
				int result = updatePasswordDialog.open();
				if (result == Window.CANCEL) {
					permissionsAreValidForOpen = false;
				}
			}
			break;
		case PROMT_PASSWORD:
			if (SafetyCardConfigUtil.isSafetyCardOnline(safetyCard)) {
				try {
					// For an online card the password level is forced to read-only without undo
					// support; if that fails, the error is only logged and the open still goes on
					// to the final check.
					SetPasswordLevelModifier pwlm = new SetPasswordLevelModifier(safetyCard,
							PasswordLevel.READONLY);
					EMFResourceModifier.modifyWithoutUndoRedoSupport(pwlm);
				} catch (ExecutionException e) {
					MotionLogger.logError("Failed to init safety card password level to read-only", //$NON-NLS-1$
							"com.dravera.pas.motion.safetycard.common.gui", e); //$NON-NLS-1$
				}
			} else {
				// Offline, the user picks among the card's password levels plus read-only, and
				// only a SUCCESS result lets the open go on.
				List<PasswordLevel> pwlList = SafetyCardUIUtils.getSafetyCardPasswordLevel(safetyCard);
				pwlList.add(PasswordLevel.READONLY);

				PasswordLevelSelector pwlSelector = new PasswordLevelSelector(GUIUtils.getActiveShell(), safetyCard);
				PasswordLevelSelector.PasswordLevelSelectionResult selectPasswordLevel = pwlSelector
						.selectPasswordLevel(true, false, pwlList);
				permissionsAreValidForOpen = selectPasswordLevel == PasswordLevelSelector.PasswordLevelSelectionResult.SUCCESS;
			}
			break;
		default:
			MotionMessageBox.showMessage(Messages.OpenSafetyCardPartError);
		}
		if (permissionsAreValidForOpen) {
			// Even after the status handling has passed, the card must grant either the Open or
			// the OnlineSync permission.
			permissionsAreValidForOpen = SafetyCardPermissions.Open.hasPermission(safetyCard)
					|| SafetyCardPermissions.OnlineSync.hasPermission(safetyCard);
		}
		return permissionsAreValidForOpen;
	}

	public static void openEditorWithoutPasswordValidation(SafetyCard safetyCard) {
		SafetyCardEditorInput input = new SafetyCardEditorInput(safetyCard);
		try {
			String orderNumber = safetyCard.getInformation().getOrderNumber();
			String editorId = ""; //$NON-NLS-1$
			// The editor id is chosen by the card's order number; the two checks compare against
			// different literals, so at most one of them sets it.
			if (orderNumber.equals("680110")) { //$NON-NLS-1$
				editorId = "safetycard.common.gui.editor.safetycardpart"; //$NON-NLS-1$
			}
			if (orderNumber.equals("680120")) { //$NON-NLS-1$
				editorId = "safetycard.common.gui.editor.sx6cardpart"; //$NON-NLS-1$
			}
			GUIUtils.openEditor(input, editorId);
			// After the editor opens, focus goes back to the project tree view.
			GUIUtils.setFocusOnProjectTreeView();
		} catch (PartInitException e) {
			// A failure to create the editor part is logged with its message and cause and
			// reported to the user, so no exception leaves the method.
			MotionLogger.getLog().log(
					new Status(Status.ERROR, "com.dravera.pas.motion.safetycard.common.gui", e.getMessage(), e)); //$NON-NLS-1$
			MotionMessageBox.showMessage(Messages.OpenSafetyCardPartError);
		}
	}
}
