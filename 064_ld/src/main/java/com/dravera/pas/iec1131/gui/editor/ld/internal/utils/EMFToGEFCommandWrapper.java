/*
 * Adapts an EMF command to GEF's command stack. Every query and every action is delegated, so undo
 * and redo on the GEF stack drive the EMF command directly.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import org.eclipse.gef.commands.Command;

/**
 * A GEF command that runs an EMF command: executable, undoable and redoable as the EMF command is.
 */
public class EMFToGEFCommandWrapper extends Command {

	/**
	 * The EMF command that the GEF command stack runs.
	 */
	private final org.eclipse.emf.common.command.Command _command;

	public EMFToGEFCommandWrapper(org.eclipse.emf.common.command.Command cmd) {
		// The label is copied from the EMF command once, at construction. A null command fails
		// here with a NullPointerException.
		super(cmd.getLabel());
		this._command = cmd;
	}

	public org.eclipse.emf.common.command.Command getCommand() {
		return this._command;
	}

	@Override
	public boolean canExecute() {
		return _command.canExecute();
	}

	@Override
	public boolean canUndo() {
		return _command.canUndo();
	}

	@Override
	public void execute() {
		_command.execute();
	}

	@Override
	public void undo() {
		_command.undo();
	}

	@Override
	public void redo() {
		_command.redo();
	}

	@Override
	public void dispose() {
		// Disposing the wrapper disposes the wrapped command too, so the EMF command is not to be
		// run again after the GEF stack has disposed the wrapper.
		_command.dispose();
	}
}
