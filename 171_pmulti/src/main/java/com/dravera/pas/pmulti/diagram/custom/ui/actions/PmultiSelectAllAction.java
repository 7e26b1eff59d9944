/*
 * Action registered under the workbench Select All id, so the editor's Select All runs it. It
 * collects the block edit parts of the viewer that are not filtered out and makes them the
 * selection.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Select All of the multi editor: selects the blocks of the page that are shown (not the cells,
 * interfaces and wires).
 */
public class PmultiSelectAllAction extends Action {

	private final PmultiDiagramEditor editor;

	public PmultiSelectAllAction(PmultiDiagramEditor editor) {
		this.editor = editor;
		// Both ids are needed: the first replaces the global Select All handler, and the second
		// ties the action to the key binding of the select-all command.
		setId(ActionFactory.SELECT_ALL.getId());
		setActionDefinitionId("org.eclipse.ui.edit.selectAll"); //$NON-NLS-1$
	}

	@Override
	public void run() {
		GraphicalViewer viewer = editor.getViewer();
		if (viewer == null) {
			return;
		}
		List<Object> blocks = new ArrayList<Object>();
		// Scans the whole edit-part registry and keeps only block edit parts, so cells, interfaces
		// and wires are skipped.
		for (Object part : viewer.getEditPartRegistry().values()) {
			if (part instanceof AbstractBlockEditPart && !((AbstractBlockEditPart) part).isFilteredOut()) {
				blocks.add(part);
			}
		}
		// An empty list still replaces the selection, so Select All on a page with no shown block
		// clears it.
		viewer.setSelection(new StructuredSelection(blocks));
	}
}
