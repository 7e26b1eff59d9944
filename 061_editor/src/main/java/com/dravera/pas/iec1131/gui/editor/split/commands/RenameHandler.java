package com.dravera.pas.iec1131.gui.editor.split.commands;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler that starts the rename refactoring for the POU of the active editor, or of the POU
 * selected in the Project view.
 */
@SuppressWarnings("deprecation")
public class RenameHandler extends AbstractHandler {

	/**
	 * Starts the rename for the POU selected in the Project view or of the active editor; other
	 * editor types are ignored and the result is always null.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Getting the currently selected editor,
		Object page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		POU currentPOU = null;

		// a POU selected in the Project view (the view is the active part) is renamed the same way
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (!(HandlerUtil.getActivePart(event) instanceof IEditorPart) && selection instanceof IStructuredSelection
				&& ((IStructuredSelection) selection).getFirstElement() instanceof POU) {
			new RefactorRenameAction().run((POU) ((IStructuredSelection) selection).getFirstElement());
		} else if (page instanceof SplitEditorMain) {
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
