package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.gef.commands.Command;

/**
 * Wraps a GEF command as a ladder model command.
 */
public class GEFtoLadderCommandWrapper implements ICommand {
	private Command _command;

	/**
	 * The command is stored as given; null is not checked until execute runs.
	 */
	public GEFtoLadderCommandWrapper(Command command) {
		_command = command;
	}

	@Override
	public void execute() {
		_command.execute();
	}

	/**
	 * @return the wrapped GEF command
	 */
	public Command getCommand() {
		return _command;
	}
}
