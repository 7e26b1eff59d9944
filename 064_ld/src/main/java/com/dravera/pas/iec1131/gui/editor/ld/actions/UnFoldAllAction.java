/*
 * Makes every folded rung and comment of the open ladder diagram visible again. run walks the
 * diagram's top-level elements in order, looks up each element's edit part in the viewer's
 * registry, which is keyed by model object, and expands only the hidden ones. A single refresh of
 * the viewer contents at the end updates the layout once instead of once per element.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.Map;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action for unfolding all rungs and comments in the graphical editor.
 */
public class UnFoldAllAction extends WorkbenchPartAction {

	private LadderEditor _ladderEditor;
	public final static String UNFOLD_ALL_ACTION = "unfoldAll";

	public UnFoldAllAction(IWorkbenchPart part) {
		super(part);
		// The part must be a LadderEditor; any other part type throws ClassCastException here.
		_ladderEditor = (LadderEditor)part;
		setId(UNFOLD_ALL_ACTION);
		setText(ResourceMessages.Unfold_All);
	}

	@Override
	protected boolean calculateEnabled() {
		return true;
	}

	@Override
	public void run() {

		LadderDiagram ld = _ladderEditor.getEditorContents();
		GraphicalViewer viewer = _ladderEditor.getGraphicalViewer();
		Map registry = viewer.getEditPartRegistry();
		// Grid visibility is the print-mode flag passed to each rung, so an unfolded rung matches
		// the current page-break display.
		Boolean isPrintMode = (Boolean) viewer.getProperty(SnapToGrid.PROPERTY_GRID_VISIBLE);
		for (PLadderDiagramElement rung : ld.getRungs()) {
			if (rung instanceof Rung) {
				RungEditPart rep = (RungEditPart)registry.get(rung);
				// Rungs that are already visible are skipped, so running the action again changes
				// nothing.
				if (!rep.isRungVisible()) {
					rep.setRungVisible(true, isPrintMode, false);
				}
			}
			else if (rung instanceof Comment) {
				CommentEditPart cep = (CommentEditPart)registry.get(rung);
				if (!cep.isCommentVisible()) {
					cep.setCommentVisible(true);
				}
			}
		}
		// A single refresh after the loop lays out all the expanded rungs and comments together.
		viewer.getContents().refresh();
	}

}
