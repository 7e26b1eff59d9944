/*
 * Applies a GEF change-bounds request to a note's model. The move delta is added to the note's
 * offsets, and the size delta to its width and height, which stay within the size limits in
 * NoteConstants.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

public class MoveAndResizeNoteCommand extends Command {

	private Note _note;
	private ChangeBoundsRequest _changeBoundsRequest;

	/**
	 * Command constructor
	 * 
	 * @param note
	 * @param request
	 */
	public MoveAndResizeNoteCommand(Note note, ChangeBoundsRequest request) {
		this._note = note;
		this._changeBoundsRequest = request;
	}

	@Override
	public boolean canExecute() {
		return true;
	}

	@Override
	public void execute() {

		// Offsets are not clamped, so a note can move any distance from its node.
		int newXOffset = _note.getOffsetX() + _changeBoundsRequest.getMoveDelta().x();
		int newYOffset = _note.getOffsetY() + _changeBoundsRequest.getMoveDelta().y();

		// The lower bound is applied here and the upper bound below: width 80 plus 10 gives 112,
		// and 290 plus 50 gives 300.
		int newWidth = Math.max(NoteConstants.MINIMUM_NOTE_WIDTH, _note.getWidth() + _changeBoundsRequest.getSizeDelta().width());
		int newHeight = Math.max(NoteConstants.MINIMUM_NOTE_HEIGHT, _note.getHeight() + _changeBoundsRequest.getSizeDelta().height());

		newWidth = Math.min(NoteConstants.MAXIMUM_NOTE_WIDTH, newWidth);
		newHeight = Math.min(NoteConstants.MAXIMUM_NOTE_HEIGHT, newHeight);

		_note.setOffsetX(newXOffset);
		_note.setOffsetY(newYOffset);
		_note.setWidth(newWidth);
		_note.setHeight(newHeight);
	}

}
