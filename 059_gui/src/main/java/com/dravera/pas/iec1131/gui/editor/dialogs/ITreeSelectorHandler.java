package com.dravera.pas.iec1131.gui.editor.dialogs;

import org.eclipse.jface.viewers.CheckStateChangedEvent;

/** 
 * The handler is responsible for notifying about changes on the
 * tree selector.
 * 
 */
public interface ITreeSelectorHandler {

    /**
     * Called once for every check toggle, after the subtree and ancestors are updated and the
     * element is selected.
     */
    public void notifyNodeSelected( CheckStateChangedEvent event );
    
}
