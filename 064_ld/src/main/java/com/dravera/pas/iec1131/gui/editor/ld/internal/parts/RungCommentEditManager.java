/*
 * Direct-edit manager for rung comments; it opens a multi-line, wrapping text editor that carries
 * the standard cell editor context menu.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.CellEditorMenuHandler;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class RungCommentEditManager extends AbstractLadderDirectEditManager {

	/**
	 * Kept so createCellEditorOn can pass the edit part on to the cell editor.
	 */
	GraphicalEditPart _source = null;

	public RungCommentEditManager(GraphicalEditPart source,
			CellEditorLocator locator, String initialLabelText) {
		super(source, locator, initialLabelText);
		_source = source;
	}

	@Override
	protected CellEditor createCellEditorOn(Composite composite) {

		LadderTextCellEditor cellEditor = new LadderTextCellEditor(_source,
				composite, SWT.MULTI | SWT.WRAP);

		// set the menu
		cellEditor.getControl().setMenu(new CellEditorMenuHandler(cellEditor).getEditorMenu());

		return cellEditor;
	}
}
