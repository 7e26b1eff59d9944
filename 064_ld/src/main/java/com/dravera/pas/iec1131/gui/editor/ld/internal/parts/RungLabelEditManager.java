/*
 * Builds the single-line text cell editor used to edit a rung label in place and attaches the
 * shared cell-editor context menu to its control.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.CellEditorMenuHandler;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Direct edit manager for rung labels.
 */
public class RungLabelEditManager extends AbstractLadderDirectEditManager {

	/**
	 * Set by the constructor so the cell editor can be created against the same edit part.
	 */
	GraphicalEditPart _source = null;

	public RungLabelEditManager(GraphicalEditPart source, CellEditorLocator locator, String initialLabelText) {
		super(source, locator, initialLabelText);
		_source = source;
	}

	@Override
	protected CellEditor createCellEditorOn(Composite composite) {
		// SWT.SINGLE limits the label to one line of text.
		LadderTextCellEditor cellEditor = new LadderTextCellEditor(_source, composite, SWT.SINGLE);
		cellEditor.getControl().setMenu(
				new CellEditorMenuHandler(cellEditor).getEditorMenu());
		return cellEditor;
	}
}
