/*
 * Opens in-place editing for a rung comment. The base direct-edit manager is given the edit part,
 * locator and initial text, and the cell editor it asks for is a multi-line, wrapping
 * LadderTextCellEditor whose control carries the CellEditorMenuHandler menu.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.CellEditorMenuHandler;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class CommentObjectEditManager extends AbstractLadderDirectEditManager
{
    /**
     * Kept so that createCellEditorOn, which the base class calls later, can pass the edit part to
     * the cell editor.
     */
    GraphicalEditPart _source = null;



    /**
     * Constructor of the CommentObjectEditManager class.
     */
    public CommentObjectEditManager(GraphicalEditPart source, CellEditorLocator locator, String initialLabelText) {
        super(source, locator, initialLabelText);
        _source = source;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.gef.tools.DirectEditManager#createCellEditorOn(org.eclipse.swt.widgets.Composite)
     *
     * Creates a multi-line, wrapping text cell editor with a context menu.
     */
    @Override
    protected CellEditor createCellEditorOn(Composite composite) {
        LadderTextCellEditor cellEditor = new LadderTextCellEditor(_source, composite, SWT.MULTI | SWT.WRAP);
        cellEditor.getControl().setMenu(new CellEditorMenuHandler(cellEditor).getEditorMenu());
        return cellEditor;
    }

}
