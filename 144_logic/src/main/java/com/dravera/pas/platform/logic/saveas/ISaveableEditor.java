package com.dravera.pas.platform.logic.saveas;

/**
 * An editor whose title follows the name of the file it edits, so that a rename can move it on.
 */
public interface ISaveableEditor {

	/**
	 * Shows the new name in the title of the editor.
	 *
	 * @param newTitle the new name of the edited file
	 */
	public void updateTitle(String newTitle);
}
