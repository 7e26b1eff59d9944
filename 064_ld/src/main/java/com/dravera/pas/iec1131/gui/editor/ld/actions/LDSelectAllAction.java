/*
 * Builds the selection only from the direct children of the viewer's contents edit part, so edit
 * parts nested inside those children are never selected by it. Without a viewer or contents, the
 * current selection stays as it is.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.SelectAllAction;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Select All of the ladder editor: selects every rung and comment of the diagram that can be
 * selected.
 */
public class LDSelectAllAction extends SelectAllAction {

	private final LadderEditor _editor;

	public LDSelectAllAction(LadderEditor editor) {
		super(editor);
		_editor = editor;
	}

	@Override
	public void run() {
		GraphicalViewer viewer = _editor.getGraphicalViewer();
		if (viewer == null || viewer.getContents() == null) {
			return;
		}
		List<EditPart> parts = new ArrayList<EditPart>();
		// Children that are not selectable are skipped. When none qualifies, an empty selection is
		// still set, which clears any earlier one.
		for (Object child : viewer.getContents().getChildren()) {
			EditPart part = (EditPart) child;
			if (part.isSelectable()) {
				parts.add(part);
			}
		}
		viewer.setSelection(new StructuredSelection(parts));
	}
}
