package com.dravera.pas.platform.gui.texteditor;

/**
 * The editors of IEC 61131-3 sources (text and graphical): they can be told apart from other
 * editors (e.g. when asking for unsaved changes) and show the state of their POU (errors,
 * protection) in their title image.
 */
public interface IEC1131Editor {

	/**
	 * Shows the current state of the edited POU in the editor's title image.
	 */
	void refreshEditorImage();
}
