package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.ModelCommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;

/**
 * Command Utility - casts/wraps a ICommand to a generic GEF undo/redo
 * interfaces, and generate a model change command for an ICommand and a EMF
 * editing domain.
 */
public class CommandUtil {

	/**
	 * Static helpers only; no instances.
	 */
	private CommandUtil() {
	}

	/**
	 * Conversion from our generic command to
	 * a GEF Command
	 * 
	 * @param cmd
	 * @return {@link Command} or <code>null</code>
	 */
	public static Command convertToGEFCommand(final ICommand cmd) {
		if (cmd != null) {
			// Each conversion wraps the command; null input gives null rather than an empty
			// wrapper.
			return new LadderCommandToGEFCommandWrapper(cmd);
		}
		return null;
	}

	/**
	 * Conversion from an EMF Command to
	 * a GEF Command
	 * 
	 * @param emfCmd
	 * @return {@link Command} or <code>null</code>
	 */
	public static Command convertToGEFCommand(org.eclipse.emf.common.command.Command emfCmd) {
		if (emfCmd != null) {
			return new EMFToGEFCommandWrapper(emfCmd);
		}
		return null;
	}

	/**
	 * Conversion from a GEF Command to
	 * our Ladder Command
	 * 
	 * @param command
	 * @return {@link ICommand} or <code>null</code>
	 */
	public static ICommand convertToLadderCommand(final Command command) {
		if (command != null) {
			return new GEFtoLadderCommandWrapper(command);
		}
		return null;
	}

	/*
	 * Generates an undo/redo operation for an own ICommand to enable the
	 * undo/redo function for a model change.
	 */

	public static IUndoableOperation createOperation(ICommand cmd,
			TransactionalEditingDomain editingDomain) {
		// Unlike the converters, cmd is passed through unchecked, so a null command reaches the
		// operation.
		return new ModelCommand(editingDomain, cmd);
	}
}
