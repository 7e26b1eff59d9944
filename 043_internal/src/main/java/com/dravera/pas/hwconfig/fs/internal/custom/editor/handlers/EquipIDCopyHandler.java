/*
 * Handles the copy command for EquipID values. It records a user-action log entry and looks up the
 * active editor of the active workbench window. When that editor is a hardware configuration
 * multi-page editor, its EquipID page copies its current selection to the clipboard. With any
 * other active editor the command does nothing, and it returns null either way.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.handlers;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.EquipIdEditor;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class EquipIDCopyHandler extends AbstractHandler {

	/**
	 * The constructor.
	 */
	public EquipIDCopyHandler() {
	}

	/**
	 * Copies the current selection of the EquipID editor to the clipboard.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {

		String message = "Copying IO Points from the EquipID Editor";
		// Level.toLevel falls back to DEBUG for a name that log4j does not define, so this entry
		// is logged at that level.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), message);
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IEditorPart editorPart = window.getActivePage().getActiveEditor();
		if (editorPart instanceof HwconfigMultiPageEditor) {
			HwconfigMultiPageEditor hwconfigEditor = (HwconfigMultiPageEditor) editorPart;
			// The cast assumes the multi-page editor hands back an EquipIdEditor; any other type
			// would throw ClassCastException here.
			EquipIdEditor equipIdEditor = (EquipIdEditor) hwconfigEditor.getEquipIDEditor();
			equipIdEditor.copySelectionToClipboard();
		}
		return null;
	}

	private static Logger logger;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EquipIDCopyHandler.class);

		}
		return logger;
	}

}
