/*
 * Command that, after nodes are added to a rung, refreshes the rung's edit part, replaces the
 * viewer selection with the edit parts of the given nodes, and then highlights the rung.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;

public class SetFocusAfterCommand implements ICommand  {

	private RungEditPart _parenteditPart;
	private List<INode> _editPartsToSetFocus;
	
	public SetFocusAfterCommand(RungEditPart parenteditPart, List<INode> newObjectsToSetFocus) {
		this._parenteditPart = parenteditPart;
		this._editPartsToSetFocus = newObjectsToSetFocus;
	}

	public void execute() {
		// Refreshing first lets edit parts for newly created nodes exist before findEditPart looks
		// them up.
		_parenteditPart.refresh();
		
		EditPartViewer viewer = _parenteditPart.getViewer();
		viewer.deselectAll();
		for (INode node : _editPartsToSetFocus) {
			EditPart editPart = GEFUtils.findEditPart(viewer, node);
			// Nodes with no matching edit part, or whose edit part is not a LadderNodeEditPart,
			// are skipped. An empty list leaves nothing selected, yet the rung is still
			// highlighted.
			if (editPart instanceof LadderNodeEditPart) {
				viewer.appendSelection(editPart);	
			}
			
		}

		_parenteditPart.highlight(true);
	}
}
