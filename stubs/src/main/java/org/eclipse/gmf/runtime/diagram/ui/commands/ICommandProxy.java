// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A GEF command that runs a GMF command (an undoable operation): the bridge from the diagram's
 * command stack to the operations.
 */
public class ICommandProxy extends Command {

	private final ICommand command;

	public ICommandProxy(ICommand command) {
		super(command.getLabel());
		this.command = command;
	}

	public ICommand getICommand() {
		return command;
	}

	@Override
	public boolean canExecute() {
		return command.canExecute();
	}

	@Override
	public boolean canUndo() {
		return command.canUndo();
	}

	@Override
	public void execute() {
		try {
			command.execute(null, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void undo() {
		try {
			command.undo(null, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void redo() {
		try {
			command.redo(null, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
