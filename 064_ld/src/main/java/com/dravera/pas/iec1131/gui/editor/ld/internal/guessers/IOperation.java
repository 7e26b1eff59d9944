package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

/**
 * The guesser's operation computing the edit and preview commands.
 */
public interface IOperation {

	/**
	 * Returns true if this operation can act for the passed parameter.
	 */
	public boolean understand(GuesserContext context);
	
	/**
	 * Creates a command acting on GEF nodes.
	 */
	public ICommand createEditCommand();
	
	/**
	 * Creates command to compute preview model.
	 */
	public ICommand createPreviewCommand();
}
