/*
 * Searches the editors of the active workbench page for one that can be reused and whose input
 * equals a given compare input, and returns the first such editor.
 */
package com.dravera.pas.device.gui.compare.editor;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Finds the open compare editor that already shows a compare.
 */
public final class ReusableEditorFinder {

	private ReusableEditorFinder() {
	}

	/**
	 * @return the open editor of the active page whose input is equal to the input, or null
	 */
	public static IReusableEditor findReusableEditor(CompareEditorInput input) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Without an active window or page nothing is searched and null is returned.
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		if (page == null) {
			return null;
		}
		for (IEditorReference reference : page.getEditorReferences()) {
			try {
				if (input.equals(reference.getEditorInput())) {
					// false keeps editors that are not yet restored from being created; such a
					// reference gives null here and is passed over.
					IEditorPart editor = reference.getEditor(false);
					if (editor instanceof IReusableEditor) {
						return (IReusableEditor) editor;
					}
				}
			} catch (PartInitException e) {
				// an editor whose input cannot be read is not reused
			}
		}
		return null;
	}
}
