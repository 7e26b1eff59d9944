package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;

/**
 * Direct edit of an element's text: the cell editor of the given type starts with the element's
 * current text; the edit part's direct edit policy turns the entered text into a command.
 */
public class LabelDirectEditManger extends DirectEditManager {

	private final String _initialText;

	public LabelDirectEditManger(GraphicalEditPart source, Class<?> editorType, CellEditorLocator locator,
			String initialText) {
		super(source, editorType, locator);
		_initialText = initialText;
	}

	@Override
	protected void initCellEditor() {
		getCellEditor().setValue(_initialText == null ? "" : _initialText); //$NON-NLS-1$
	}
}
