/*
 * Graphical viewer for the SFC editor that keeps the selection to a single edit part and, for
 * divergent parts, asks the workbench to re-evaluate expressions that depend on the selection.
 */
package com.dravera.pas.iec1131.gui.editor.sfc;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.DivergentEditPart;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.services.IEvaluationService;

public class SFCScrollingGraphicalViewer extends ScrollingGraphicalViewer {

	public SFCScrollingGraphicalViewer() {
		super();
		setSelectionManager(new SfcSelectionManager());
	}

	@Override
	public void select(EditPart editpart) {
		// Avoid reselecting the same selection
		// select call rebuilds the multi select list...
		if (getSelectedEditParts().size() == 1 && getSelectedEditParts().get(0) == editpart) {
			// A divergent part is processed again even when it is already the sole selection, so
			// reselecting it still reaches the evaluation request below.
			if (editpart instanceof DivergentEditPart == false)
				return;
		}

		List list = primGetSelectedEditParts();
		for (int i = 0; i < list.size(); i++) {
			EditPart part = (EditPart) list.get(i);
			part.setSelected(EditPart.SELECTED_NONE);
		}
		list.clear();
		appendSelection(editpart);

		IEvaluationService evaluationService = (IEvaluationService) PlatformUI.getWorkbench().getService(
				IEvaluationService.class);
		if (evaluationService != null) {
			// Requesting evaluation of the selection property makes the core expressions that
			// depend on it recompute.
			if (editpart instanceof DivergentEditPart)
				evaluationService.requestEvaluation("selection"); 
		}

	}

}
