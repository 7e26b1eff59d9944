/*
 * Handles the paste command for EquipID values. After a user-action log entry it finds the active
 * hardware configuration multi-page editor and stops if its EquipID page is read only. Otherwise
 * that page turns the clipboard into a compound model update. The update runs on the command stack
 * of the transactional editing domain that belongs to the project of the editor's hardware device,
 * and the table is then refreshed to show the changed model.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.handlers;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.EquipIdEditor;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class EquipIDPasteHandler extends AbstractHandler {

	/**
	 * Pastes the clipboard content into the EquipID editor, unless the editor
	 * is read only.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {

		String message = "Pasting IO Points into the EquipID Editor";
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), message);
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IEditorPart editorPart = window.getActivePage().getActiveEditor();
		if (editorPart instanceof HwconfigMultiPageEditor) {
			HwconfigMultiPageEditor hwconfigEditor = (HwconfigMultiPageEditor) editorPart;
			EquipIdEditor equipIdEditor = (EquipIdEditor) hwconfigEditor.getEquipIDEditor();

			// Checked before the clipboard is read, so a read-only editor leaves both the model
			// and the table untouched.
			if (!equipIdEditor.isEditable()) {
				getLogger().debug("Did not perform IO Point Paste due to editor being read only");
				return null;
			}

			CompoundCommand updateCommand = equipIdEditor.pasteSelectionFromClipboard();
			// A null command means the page produced no update, and the device lookup, execution
			// and refresh are then all skipped.
			if (updateCommand != null) {
				HardwareDevice device = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(hwconfigEditor);
				TransactionalEditingDomain ted = getTransactionalEditingDomain(device);
				// The boolean result is not used: if execution throws, the exception is logged and
				// the table is still refreshed.
				execute(ted, updateCommand);
				equipIdEditor.updateTable();
			}
		}

		return null;
	}

	private static Logger logger;

	/**
	 * 
	 * @return the top level logger, which is PlatformCorePlugin.Logger, mapped
	 *         to the class of the handler
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EquipIDPasteHandler.class);

		}
		return logger;
	}

	/**
	 * Returns true once the command stack has run the command without throwing; any exception is
	 * logged through ExceptionLogger and false is returned.
	 */
	private boolean execute(TransactionalEditingDomain ted, Command c) {
		boolean result = false;
		try {
			ted.getCommandStack().execute(c);
			result = true;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return result;
	}

	/**
	 * 
	 * @param e
	 *            whose model has a PasProject with a TransactionalEditingDomain
	 * @return the editing domain of the project containing e
	 */
	private TransactionalEditingDomain getTransactionalEditingDomain(EObject e) {
		// Goes from the model object to its project through the project manager, then takes that
		// project's editing domain.
		return PlatformLogicPlugin.getProjectManager().getPasProject(e).getTransactionalEditingDomain();
	}

}
