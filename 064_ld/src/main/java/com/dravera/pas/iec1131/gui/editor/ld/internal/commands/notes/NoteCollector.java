package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Iterates over ladder diagram and collects all notes. A {@link Note} is contained in appropriate {@link INode}s - but as a node can not have more than one note, we can use a Set to collect Notes.
 */
public class NoteCollector extends LldSwitch<EObject> {

	/**
	 * A set, so a note reached over more than one path during the walk is held only once.
	 */
	private Set<Note> _notes = new HashSet<>();

	@Override
	public EObject caseINode(INode node) {
		// Nodes without a note are skipped, so the set never holds null.
		if (node.getNote() != null) {
			_notes.add(node.getNote());
		}
		// A non-null result ends the switch for this object, so no further case is tried.
		return node;
	}

	public Set<Note> getNotes() {
		return _notes;
	}

}
