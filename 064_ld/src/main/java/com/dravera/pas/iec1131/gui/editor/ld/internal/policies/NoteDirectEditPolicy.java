/*
 * Turns a committed direct edit of a note into a NoteChangeTextCommand for the host's Note model.
 * GEF calls getDirectEditCommand when the cell editor's value is applied.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes.NoteChangeTextCommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

/**
 * Direct editing of a note: the text typed into the note's cell editor becomes the note's text.
 */
public class NoteDirectEditPolicy extends DirectEditPolicy {

	@Override
	protected Command getDirectEditCommand(DirectEditRequest request) {
		Object value = request.getCellEditor().getValue();
		// A value that is not text, or a host whose model is no Note, gives null. GEF takes null
		// as no command, so nothing changes.
		if (!(value instanceof String) || !(getHost().getModel() instanceof Note)) {
			return null;
		}
		NoteChangeTextCommand command = new NoteChangeTextCommand();
		command.setModel((Note) getHost().getModel());
		// The whole typed text replaces the note's text; an empty string is passed on as it is.
		command.setNewName((String) value);
		return command;
	}

	/**
	 * The note shows the new text once the command runs; nothing is shown while typing.
	 */
	@Override
	protected void showCurrentEditValue(DirectEditRequest request) {
	}
}
