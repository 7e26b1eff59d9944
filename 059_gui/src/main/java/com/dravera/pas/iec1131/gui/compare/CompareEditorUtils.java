/*
 * Finds open compare editors on the active workbench page and closes those that show a given POU.
 * Conflict editors are matched by a case-insensitive name, and POU compare editors by the id of
 * either side. Each close returns false as soon as one editor is kept open, and true when there is
 * no workbench, page or POU.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.iec1131.model.POU;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Closes the compare editors that show a POU before the POU is opened, changed or compared anew:
 * the POU compare editors ({@link CompareInput}) and the conflict editors of the team support
 * (compare editors named after the POU).
 */
public class CompareEditorUtils {

	private CompareEditorUtils() {
	}

	/**
	 * Returns null when the workbench is not running or has no active window, and callers treat
	 * that as nothing to close.
	 */
	private static IWorkbenchPage getPage() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		return window != null ? window.getActivePage() : null;
	}

	/**
	 * Closes the conflict editor of the POU, the user saving its changes if he wants.
	 *
	 * @return false if the user kept it open.
	 */
	public static boolean closeConflictEditor(POU pou) {
		IWorkbenchPage page = getPage();
		// With no page or no POU there is nothing to close, so the callers may go on.
		if (page == null || pou == null) {
			return true;
		}
		for (IEditorReference reference : page.getEditorReferences()) {
			IEditorInput input = getInput(reference);
			// CompareInput is excluded here because closeCompareEditor handles it, so only other
			// compare inputs whose title equals the POU name in any case count as conflict
			// editors.
			if (input instanceof CompareEditorInput && !(input instanceof CompareInput)
					&& pou.getName().equalsIgnoreCase(input.getName())) {
				// Passing true restores an editor that is not yet materialized, so it can be
				// closed.
				IEditorPart editor = reference.getEditor(true);
				// closeEditor with save true lets the user cancel. A refusal stops the loop, and
				// the remaining editors stay open.
				if (editor != null && !page.closeEditor(editor, true)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Closes the conflict editors of both POUs.
	 *
	 * @return false if the user kept one open.
	 */
	public static boolean closeConflictEditors(POU pou1, POU pou2) {
		// Short-circuits: when the user keeps the first POU's editor open, the second POU's
		// editors are not touched.
		return closeConflictEditor(pou1) && closeConflictEditor(pou2);
	}

	/**
	 * Closes the POU compare editors showing the POU on either side.
	 *
	 * @param save Whether the user is asked to save changes first.
	 * @return false if the user kept one open.
	 */
	public static boolean closeCompareEditor(POU pou, boolean save) {
		IWorkbenchPage page = getPage();
		if (page == null || pou == null) {
			return true;
		}
		for (IEditorReference reference : page.getEditorReferences()) {
			IEditorInput input = getInput(reference);
			if (input instanceof CompareInput) {
				CompareInput compareInput = (CompareInput) input;
				// Matches by id rather than by name, so renamed or same-named POUs are told apart.
				if (pou.getId().equals(compareInput.getLeftPOU().getId())
						|| pou.getId().equals(compareInput.getRightPOU().getId())) {
					IEditorPart editor = reference.getEditor(true);
					// When save is false, the editor closes without asking, and any pending
					// changes are dropped.
					if (editor != null && !page.closeEditor(editor, save)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * An editor whose input cannot be restored yields null, which fails every instanceof test, so
	 * it is skipped.
	 */
	private static IEditorInput getInput(IEditorReference reference) {
		try {
			return reference.getEditorInput();
		} catch (org.eclipse.ui.PartInitException e) {
			return null;
		}
	}
}
