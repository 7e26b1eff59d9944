/*
 * Sets a note's text to the trimmed input and puts the earlier text back on undo. setModel and
 * setNewName must be called before execute.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;

import org.eclipse.gef.commands.Command;

public class NoteChangeTextCommand extends Command {

	private String _oldText;
	private String _newText;
	private Note _model;

	/** {@inheritDoc} */
	@Override
	public void execute() {
		// Read at execute time, so undo restores the text held just before this run.
		_oldText = _model.getText();
		commitText(_newText);
	}

	/** {@inheritDoc} */
	public void undo() {
		commitText(_oldText);
	}

	private void commitText(String text) {
		_model.setText(text.trim());
	}

	public void setNewName(String newName) {
		_newText = newName;
	}

	public void setModel(Note model) {
		this._model = model;
	}

}
