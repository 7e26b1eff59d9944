/*
 * Handles the editor-link callbacks for the diagnostic aspect editor. No editor input maps back to
 * a tree object, and no object is reported as modified, so closing is the only real work.
 * closeEditor acts only on an exact ProjectImpl. It skips the close when the shared diagnostic
 * tree viewer shows another project's DiagnosticAspect. Otherwise it closes each created
 * DiagnosticAspectEditor on the active workbench page without saving.
 */
package com.dravera.pas.diag.ui.aspect.project;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ProjectImpl;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DiagnosticEditorLinkProvider implements IEditorLinkProvider {
	public PBaseObject linkToTree(IEditorInput editorInput) {
		return null;
	}

	public boolean isOpenInEditorModified(PBaseObject baseObject) {
           	return false;
	}

	public void closeEditor(PBaseObject baseObject) {
		// This compares getClass() exactly rather than using instanceof, so a subclass of
		// ProjectImpl returns here and closes nothing.
		if (baseObject.getClass () != ProjectImpl.class) {
			return;
		}
		// The diagnostic editor shows the diagnostics of one project; it closes only with that project.
		DiagnosticTreeViewer viewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer();
		// When the viewer is null or its input is not a DiagnosticAspect, this check passes and
		// the editors are closed anyway.
		if (viewer != null && viewer.getInput() instanceof DiagnosticAspect
				&& ((DiagnosticAspect) viewer.getInput()).getProject() != baseObject) {
			return;
		}
		IWorkbenchWindow win = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();

		if (win != null) {
			IWorkbenchPage benchPage = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage();

			if (benchPage != null) {

				IEditorReference[] editorRefs = benchPage
						.getEditorReferences();

				for (int i = 0; i < editorRefs.length; i++) {

					IEditorReference reference = editorRefs[i];
					// getEditor(false) does not restore an editor that was never created and
					// returns null for it, so only already instantiated diagnostic editors match.
					if (editorRefs[i].getEditor(false) instanceof DiagnosticAspectEditor) {
						IEditorPart editorPart = reference.getEditor(true);

						// Passing false discards unsaved changes without prompting the user.
						reference.getPage().closeEditor(editorPart, false);
					}
				}

			}
		}

	}

}
