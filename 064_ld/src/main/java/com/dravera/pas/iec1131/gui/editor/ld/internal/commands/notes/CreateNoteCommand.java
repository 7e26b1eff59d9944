package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.NoteEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;

import java.util.Optional;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.DirectEditRequest;

/**
 * Command to create a note in the ladder diagram
 */
public class CreateNoteCommand extends Command {

	private INode _parentNode;
	private Dimension _parentNodeDimensions;
	private EditPart _parentEditPart;

	/**
	 * Command constructor. A note can be created on any node.
	 * 
	 * @param node
	 * @param parentEditPart
	 * @param nodeDimensions
	 */
	public CreateNoteCommand(INode node, EditPart parentEditPart, Dimension nodeDimensions) {
		this._parentNode = node;
		this._parentNodeDimensions = nodeDimensions;
		this._parentEditPart = parentEditPart;
	}

	@Override
	public void execute() {

		Note note = LadderCreationFactory.createNote();
		note.setWidth(NoteConstants.DEFAULT_NOTE_POSITION_DATA.width());
		note.setHeight(NoteConstants.DEFAULT_NOTE_POSITION_DATA.height());
		// The note is placed to the right of its node: its x offset equals the node width, e.g. a
		// node 80 wide gives an offset of 80.
		note.setOffsetX(_parentNodeDimensions.width());
		// The default y of -33 equals the default height, so the note sits directly above the
		// node's top edge.
		note.setOffsetY(NoteConstants.DEFAULT_NOTE_POSITION_DATA.y());
		// Replaces any note the node already had, since a node holds at most one note.
		_parentNode.setNote(note);

		/**
		 * refresh the ladder node edit part so that the edit part of the new note is available.
		 */
		if (_parentEditPart instanceof LadderNodeEditPart) {
			// The refresh must come before the lookup, or the edit part of the new note does not
			// exist yet.
			_parentEditPart.refresh();
			LadderNodeEditPart ladderNodeEditPart = (LadderNodeEditPart) _parentEditPart;
			Optional<NoteEditPart> noteOptional = ladderNodeEditPart.getNoteEditPart();
			if (noteOptional.isPresent()) {
				NoteEditPart noteEditPart = noteOptional.get();

				/**
				 * activate direct edit
				 */
				DirectEditRequest req = new DirectEditRequest();
				// Opens the text editor at once, so a new note can be typed into without a further
				// click.
				noteEditPart.performRequest(req);
			}
		}

	}
}
