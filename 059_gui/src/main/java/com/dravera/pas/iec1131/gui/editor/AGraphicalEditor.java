package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.texteditor.IEC1131Editor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Set;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalEditor;
import org.eclipse.jface.viewers.ISelection;

/**
 * Represents the static contract for graphical editors.
 */
public abstract class AGraphicalEditor extends GraphicalEditor implements IEC1131Editor, IContextHelpProvider {

    /**
     * The property change support instance for watching changes to this editor.
     */
    public PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    // Makes the graphical viewer accessible from outside the editor.

    @Override
    public GraphicalViewer getGraphicalViewer() {
        // This is overridden only to make the method public.
        return super.getGraphicalViewer();
    }

    /**
     * Purge all highlighting from the graphical viewer.
     */
    public abstract void clearHighlighting();

    /**
     * Refresh the view.
     */
    public abstract void refreshEditor();
    
    /**
	 * Refresh the given edit parts.
	 * This allows a subset of edit parts to be marked as dirty,
	 * instead of forcing an update of the entire diagram.
	 * 
	 * @param parts the collection of edit parts to be updated
	 */
    public abstract <T> void refreshEditorParts(Set<T> parts);
    
    /**
     * Adds a listener for the given type of property change.
     * 
     * @param listener
     *            The property change listener to add.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    /**
     * Removes a listener for the given type of property change.
     * 
     * @param listener
     *            The property change listener to remove.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    @Override
    public void dispose() {
        super.dispose();

        // The listener support is dropped after dispose, so adding or removing listeners
        // afterwards throws a NullPointerException.
        listeners = null;
    }

    public ISelection getEditorSelection() {
        return getGraphicalViewer().getSelection();
    }

}
