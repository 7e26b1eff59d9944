/*
 * Provides the action that collapses every rung and comment in the ladder diagram. run walks all
 * diagram elements, looks each one up in the viewer's edit part registry and hides any that is
 * visible. It then refreshes the contents once. The action is always enabled and only hides
 * elements; it never shows them.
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
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * 
 * Folds all rungs and comments.
 * 
 *
 */
public class FoldAllAction extends WorkbenchPartAction {

	
	private LadderEditor _ladderEditor;
	public static final String FOLD_ALL_ACTION = "foldAll"; //$NON-NLS-1$
	

	public FoldAllAction(IWorkbenchPart part) {
		super(part);
		_ladderEditor = (LadderEditor)part;
		setId(FOLD_ALL_ACTION);
		setText(ResourceMessages.Fold_All); 
	}

	protected boolean calculateEnabled() {
		return true;
	}
	
	
	
	@Override
    public void run() {
		// loop rungs and fold them
		LadderDiagram ld = _ladderEditor.getEditorContents();
		GraphicalViewer viewer = _ladderEditor.getGraphicalViewer();
		Map registry = viewer.getEditPartRegistry();
		// getRungs yields both rungs and comments, which is why both kinds are handled in the
		// loop.
		for (PLadderDiagramElement rung : ld.getRungs()) {
			
			if (rung instanceof Rung) {
				// The registry maps each model object to its edit part; an element without a
				// registered part would make the next line throw a NullPointerException.
				RungEditPart rep = (RungEditPart) registry.get(rung);
				if (rep.isRungVisible()) {
					rep.setRungVisible(false);
				}
			}
			else if (rung instanceof Comment) {
				CommentEditPart cep = (CommentEditPart) registry.get(rung);
				if (cep.isCommentVisible()) {
					cep.setCommentVisible(false);
				}	
			}
		}
		
		// A single refresh after the loop lets the diagram lay itself out again with all elements
		// collapsed.
		viewer.getContents().refresh();
		
	}
	
	

	
}
