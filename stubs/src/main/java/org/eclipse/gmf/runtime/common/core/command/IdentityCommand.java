// Stand-in for org.eclipse.gmf.runtime.common.core.command.IdentityCommand of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * A command that changes nothing; executing, undoing and redoing it always succeed.
 */
public class IdentityCommand extends AbstractOperation {

	/** The shared instance. */
	public static final IdentityCommand INSTANCE = new IdentityCommand();

	public IdentityCommand() {
		super(""); //$NON-NLS-1$
	}

	public IdentityCommand(String label) {
		super(label);
	}

	/**
	 * Unlike GMF's IdentityCommand, this class is no ICommand, so
	 * CompositeCommand.getAffectedFiles skips it.
	 */
	public CommandResult getCommandResult() {
		return CommandResult.newOKCommandResult();
	}

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
		return getCommandResult().getStatus();
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
		return getCommandResult().getStatus();
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
		return getCommandResult().getStatus();
	}
}
