/*
 * Implements a copy action that works on whatever editor is active when it is asked. Each time it
 * looks up the active editor, accepts it only if its input is a single project check sum view, and
 * reports itself enabled only while that view's left tree has a selection. Running the action
 * repeats the check and then lets the editor input copy the selection to the clipboard. The action
 * keeps no state of its own.
 */
package com.dravera.pas.platform.gui.compare.internal.handlers;

import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareEditorInput;
import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Copies the check sums of the rows selected in the check sum view of a project (the project
 * compare editor with a single project) to the clipboard. The action works on the compare editor
 * that is active when it is asked, so it may be created afresh whenever it is needed; it is
 * enabled only while that editor has rows selected.
 */
public class CopyCheckSumsAction extends Action {

	public CopyCheckSumsAction() {
		super(PASMessages.Copy_MENU);
		// Uses the id and command id of the standard copy action, so the copy key binding and the
		// copy slot of the action bars reach this action.
		setId(ActionFactory.COPY.getId());
		setActionDefinitionId(ActionFactory.COPY.getCommandId());
	}

	@Override
	public boolean isEnabled() {
		// The enablement is worked out afresh on every call from the current active editor, rather
		// than stored.
		ProjectCompareEditorInput input = getCheckSumEditorInput();
		if (input == null) {
			return false;
		}
		TreeViewer viewer = input.getLeftTreeViewer();
		// Reports the action disabled rather than failing when the tree is gone or has not been
		// created.
		if (viewer == null || viewer.getControl() == null || viewer.getControl().isDisposed()) {
			return false;
		}
		ISelection selection = viewer.getSelection();
		return selection != null && !selection.isEmpty();
	}

	@Override
	public void run() {
		// Checks again on run, because the active editor or its selection may have changed since
		// the menu was shown.
		if (isEnabled()) {
			getCheckSumEditorInput().copySelectionToClipboard();
		}
	}

	/**
	 * Returns the input of the active editor if it is the check sum view of a single project,
	 * otherwise null.
	 */
	private static ProjectCompareEditorInput getCheckSumEditorInput() {
		// Returns null when no workbench is running, for example in a headless run.
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null) {
			return null;
		}
		IWorkbenchPage page = window.getActivePage();
		if (page == null) {
			return null;
		}
		IEditorPart editor = page.getActiveEditor();
		if (editor == null) {
			return null;
		}
		IEditorInput editorInput = editor.getEditorInput();
		// The input must also be a single project input. A compare of two projects gives null.
		if (editorInput instanceof ProjectCompareEditorInput
				&& ((ProjectCompareEditorInput) editorInput).isSingleInput()) {
			return (ProjectCompareEditorInput) editorInput;
		}
		return null;
	}
}
