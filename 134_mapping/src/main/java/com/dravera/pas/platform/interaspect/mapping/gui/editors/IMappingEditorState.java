/*
 * Contract for saving an editor's state to an IMemento and restoring it.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import org.eclipse.ui.IMemento;

public interface IMappingEditorState {
	void loadState(IMemento memento);
	void saveState(IMemento memento);
}
