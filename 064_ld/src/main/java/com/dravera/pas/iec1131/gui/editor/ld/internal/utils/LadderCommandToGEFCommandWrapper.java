package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.gef.commands.Command;

/**
 * A simple GEF command that acts as a wrapper for a ladder model command.
 *
 */
public class LadderCommandToGEFCommandWrapper extends Command {

	/**
	 * This is the ladder model command that the GEF command stack runs.
	 */
	private ICommand _command;
	
	
	public LadderCommandToGEFCommandWrapper (ICommand cmd) {
		this._command = cmd;
	}
	
	
	public ICommand getCommand() {
		return this._command;
	}

	
	/**
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	@Override
	public void execute() {
		this._command.execute();		
	}
	
}
