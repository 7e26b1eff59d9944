package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

/**
 * Let select all elements with ctrl + a pressed.
 *
 */
public class SelectAllKeyListener extends KeyAdapter {

    private TableViewer _tableViewer;

    /**
     * Constructor.
     *
     * @param tableViewer the table viewer
     */
    public SelectAllKeyListener(final TableViewer tableViewer) {
        this._tableViewer = tableViewer;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.
     * KeyEvent)
     */
    @Override
    public void keyPressed(final KeyEvent e) {
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.swt.events.KeyAdapter#keyReleased(org.eclipse.swt.events
     * .KeyEvent)
     */
    @Override
    public void keyReleased(final KeyEvent e) {
        // The action runs on key release, not on key press; keyPressed deliberately does nothing.
        final boolean ctrlDown = (e.stateMask & SWT.CONTROL) != 0;

        char character = e.character;
        // with control held, letters arrive as control characters below ' '
        if (ctrlDown && e.character != e.keyCode && e.character < ' ') {
            // map the control character back to its upper-case letter
            character += 64;
            if (character == 'A') {
                _tableViewer.getTable().selectAll();
                // Setting the selection to itself makes the viewer fire selection-changed, because
                // selectAll on the table widget does not notify listeners.
                _tableViewer.setSelection(_tableViewer.getSelection());
            }
        }
    }
}
