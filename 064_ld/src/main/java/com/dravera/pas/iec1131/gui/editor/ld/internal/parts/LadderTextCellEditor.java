package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * TextCellEditor that supports undo to the text held when the editor gained focus
 * (undo functionality)
 *
 */
public class LadderTextCellEditor extends TextCellEditor {

    /**
     * Text captured each time the editor gains focus; performUndo restores to this value, so undo
     * never reaches past the latest focus.
     */
    private String myString = null;

    public LadderTextCellEditor(GraphicalEditPart source, Composite parent, int style) {
        this(source, parent, style, null);
    }

    public LadderTextCellEditor(GraphicalEditPart source, Composite parent, int style,
            CellEditorLocator cellLocator) {
        super(parent, style);

        // hack to get traverse listener to work on the figure label
        IFigure labelFigure = null;
        // Only a LadderCellEditorLocator exposes a figure; with any other locator, or none, the
        // traverse listener gets a null label figure.
        if (cellLocator instanceof LadderCellEditorLocator) {
            labelFigure = ((LadderCellEditorLocator) cellLocator).getFigure();
        }
        getControl().addTraverseListener(new CellEditorTraverseListener(source, labelFigure));
    }

    @Override
    protected void doSetFocus() {
        // Captured before super.doSetFocus so the snapshot is the text as it was when focus
        // arrived.
        myString = text.getText();
        super.doSetFocus();
    }

    @Override
    public boolean isUndoEnabled() {
        // Undo is offered whenever the text widget exists and is not disposed, even if the text is
        // unchanged.
        if (text != null && !text.isDisposed()) {
            return true;
        }
        return false;
    }

    @Override
    public void performUndo() {
        // Skipping setText when nothing changed avoids a redundant modify event.
        if (!text.getText().equals(myString)) {
            text.setText(myString);
        }
        // ensure caret is at the end of text
        int pos = text.getCaretPosition();
        // Caret position plus text length is always at or past the end, so the caret lands after
        // the last character.
        text.setSelection(pos + text.getText().length());
    }

}
