/*
 * Starts direct editing of a note with the text flow's current text, in a multi-line cell editor
 * that wraps words, scrolls vertically and has its own context menu.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.CellEditorMenuHandler;

import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gmf.runtime.gef.ui.internal.parts.WrapTextCellEditor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Extends {@link AbstractLadderDirectEditManager}, and creates a cell editor which
 * wraps text and scrolls vertically
 *
 */
public class NoteDirectEditManager extends AbstractLadderDirectEditManager {

    public NoteDirectEditManager(GraphicalEditPart source, Class editorType,
            CellEditorLocator locator, TextFlow textFlow) {
        // The text flow's text at creation time becomes the initial value that the superclass
        // gives to the editor.
        super(source, locator, textFlow.getText());
    }

    @Override
    protected CellEditor createCellEditorOn(Composite composite) {
        // MULTI with WRAP makes long notes break at the control width instead of scrolling
        // sideways; V_SCROLL lets text taller than the note be reached.
        CellEditor cellEditor = new WrapTextCellEditor(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
        // add custom context menu
        cellEditor.getControl().setMenu(new CellEditorMenuHandler(cellEditor).getEditorMenu());
        return cellEditor;
    }

}
