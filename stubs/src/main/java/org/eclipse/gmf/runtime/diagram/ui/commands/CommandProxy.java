// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.commands;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A GMF command (an undoable operation) that runs a GEF command: the bridge from the operation
 * history to the diagram's commands.
 */
public class CommandProxy extends AbstractOperation implements ICommand {

	private final Command command;

	private CommandResult commandResult;

	public CommandProxy(Command command) {
		super(command.getLabel() == null ? "" : command.getLabel()); //$NON-NLS-1$
		this.command = command;
	}

	public Command getCommand() {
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
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		command.execute();
		return ok();
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		command.undo();
		return ok();
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		command.redo();
		return ok();
	}

	private IStatus ok() {
		commandResult = CommandResult.newOKCommandResult();
		return Status.OK_STATUS;
	}

	@Override
	public CommandResult getCommandResult() {
		return commandResult;
	}

	@Override
	public List getAffectedFiles() {
		return Collections.EMPTY_LIST;
	}
}
