// Stand-in for org.eclipse.gmf.runtime.common.core.command.OneTimeCommand of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * A command that runs once and cannot be undone or redone. Subclasses do their work in
 * doExecuteWithResult; its result is kept as the command result.
 */
public abstract class OneTimeCommand extends AbstractOperation {

	private CommandResult commandResult;

	public OneTimeCommand(String label) {
		super(label);
	}

	/**
	 * Does the work of the command.
	 */
	protected abstract CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException;

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		commandResult = doExecuteWithResult(monitor, info);
		return commandResult == null ? CommandResult.newOKCommandResult().getStatus() : commandResult.getStatus();
	}

	/**
	 * Unlike GMF's OneTimeCommand, this class is no ICommand, so a CompositeCommand collects no
	 * affected files from it.
	 */
	public CommandResult getCommandResult() {
		return commandResult;
	}

	@Override
	public boolean canUndo() {
		return false;
	}

	@Override
	public boolean canRedo() {
		return false;
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		throw new ExecutionException("A one time command cannot be undone"); //$NON-NLS-1$
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		throw new ExecutionException("A one time command cannot be redone"); //$NON-NLS-1$
	}
}
