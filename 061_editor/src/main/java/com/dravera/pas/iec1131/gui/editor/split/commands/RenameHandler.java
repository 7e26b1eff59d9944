package com.dravera.pas.iec1131.gui.editor.split.commands;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler that starts the rename refactoring for the POU of the active editor.
 */
@SuppressWarnings("deprecation")
public class RenameHandler extends AbstractHandler {

	/**
	 * Starts the rename for the POU of the active editor; other editor types are ignored and the
	 * result is always null.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Getting the currently selected editor,
		Object page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		POU currentPOU = null;

		if (page instanceof SplitEditorMain) {
			// For a split editor the POU comes from the split editor itself, not from the editor
			// inside it.
			currentPOU = ((SplitEditorMain) page).getPOU();
			RefactorRenameAction action = new RefactorRenameAction();
			action.run(currentPOU);
		} else if (page instanceof A1131TextEditor) {
			A1131TextEditor editor = (A1131TextEditor) page;
			// The text editor's POU is cast, so a value of another type fails here with a
			// ClassCastException.
			currentPOU = (POU) editor.getPOU();
			RefactorRenameAction action = new RefactorRenameAction();
			action.run(currentPOU);
		}
		return null;
	}

}
