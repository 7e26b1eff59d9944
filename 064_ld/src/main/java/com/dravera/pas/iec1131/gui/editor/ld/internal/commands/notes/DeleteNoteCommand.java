package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import org.eclipse.gef.commands.Command;

/**
 * Command to delete a note from a {@link INode}
 */
public class DeleteNoteCommand extends Command {

	private INode _parentNode;

	/**
	 * Command constructor. Any {@link INode} can have a note
	 * 
	 * @param node
	 */
	public DeleteNoteCommand(INode node) {
		this._parentNode = node;
	}

	@Override
	public void execute() {
		// Removes the note by clearing the node's reference; nothing is kept for an undo.
		_parentNode.setNote(null);
	}

}
