package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Holds configuration constants applicable to the note implementation
 */
public interface NoteConstants {

	/** Controls how small the notes are allowed to be. */
	int MINIMUM_NOTE_WIDTH = 112;
	int MINIMUM_NOTE_HEIGHT = 33;

	/** Controls how large the notes are allowed to be */
	int MAXIMUM_NOTE_WIDTH = 300;
	int MAXIMUM_NOTE_HEIGHT = 340;

	/** defines the "out of the box" values when a new note is created. */
	int DEFAULT_NOTE_WIDTH = 150;
	/**
	 * New notes are 150 by 33 and sit 33 above the node, so their bottom edge meets the node's
	 * top.
	 */
	Rectangle DEFAULT_NOTE_POSITION_DATA = new Rectangle(0, -33, DEFAULT_NOTE_WIDTH, 33);

	/** Preference key for whether all notes are hidden. */
	String LD_ALL_NOTES_HIDDEN_PREFERENCE = "ld.all.notes.hidden.preference";

}
