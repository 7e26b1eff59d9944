/*
 * Adds a rung from the editor background: when the whole diagram is selected, the new rung goes
 * after the last element. It reuses the parent's request with _after fixed to true. It swaps the
 * diagram-level selection for the edit part of the last rung or comment before building the
 * commands. The parent's isEnabled still applies the rung limit.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.ui.IWorkbenchPart;

public class CreateNewRungFromEditorAction extends CreateNewRungAction {

	
	
	public CreateNewRungFromEditorAction(IWorkbenchPart part) {
		super(part, true);
		// _noSel is set after the parent constructor has already labelled the action, so the label
		// is set a second time with the neutral text.
		_noSel = true;
		setTextBasedOnAfter();
	}

	@Override
	protected boolean calculateEnabled() {
		return true;
	}
	
	/**
	 * Unlike the parent, this neither refreshes actions nor selects the new rung after executing.
	 */
	public void run() {
		CompoundCommand cmds = getCommands(getMySelectedObjects());
		execute(cmds);
	}
	
	
	
	/**
	 * Creates the new Rung after the last element in the diagram
	 * @return List of selected objects.
	 */
	private List getMySelectedObjects() {
		List sel = new ArrayList();
		if (getSelectedObjects() != null && getSelectedObjects().size() == 1 &&
				getSelectedObjects().get(0) instanceof MainEditPart) {
			// last rung
			List rungs = getEditor().getEditorContents().getRungs();
			if (!rungs.isEmpty()) {
				// getRungs includes comments, so the anchor may be a comment; an empty diagram
				// leaves sel empty.
				PLadderDiagramElement rungOrComment = (PLadderDiagramElement) rungs.get(rungs.size() - 1);
				EditPart editPart = GEFUtils.findEditPart(
						((MainEditPart) getSelectedObjects().get(0)).getViewer(), rungOrComment);
				sel.add(editPart);
			}
		}
		else {
			sel = getSelectedObjects();
		}
		
		return sel;
	}
	
}
