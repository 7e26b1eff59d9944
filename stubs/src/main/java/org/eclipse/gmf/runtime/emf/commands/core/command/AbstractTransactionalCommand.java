// Stand-in for org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionChangeDescription;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * An undoable operation that changes EMF models in a write transaction of its editing domain.
 * Subclasses do their work in doExecuteWithResult. The changes the transaction records are
 * undone and redone by applying them in reverse, each time in a transaction of its own. A
 * result with an error or cancel status rolls the changes back.
 */
public abstract class AbstractTransactionalCommand extends AbstractOperation implements ICommand {

	private static final String PLUGIN_ID = "org.eclipse.gmf.runtime.emf.commands.core"; //$NON-NLS-1$

	private final TransactionalEditingDomain editingDomain;

	private final List affectedFiles;

	/** The options of the transaction the command executes in. */
	private final Map options;

	private CommandResult commandResult;

	/** The changes of the last execution, undo or redo; applying them reverses it. */
	private TransactionChangeDescription change;

	/**
	 * @param domain the editing domain whose transaction the command runs in
	 * @param label the label of the command
	 * @param affectedFiles the workspace files the command changes (may be null)
	 */
	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, List affectedFiles) {
		this(domain, label, Collections.EMPTY_MAP, affectedFiles);
	}

	/**
	 * @param domain the editing domain whose transaction the command runs in
	 * @param label the label of the command
	 * @param options the options of the transaction the command executes in (may be null)
	 * @param affectedFiles the workspace files the command changes (may be null)
	 */
	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, Map options, List affectedFiles) {
		super(label);
		this.editingDomain = domain;
		this.options = options == null ? Collections.EMPTY_MAP : new java.util.HashMap(options);
		this.affectedFiles = affectedFiles == null ? new ArrayList() : new ArrayList(affectedFiles);
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	/**
	 * @return the files this command changes
	 */
	public List getAffectedFiles() {
		return affectedFiles;
	}

	/**
	 * @return the result of the last execution, or null before it ran
	 */
	public CommandResult getCommandResult() {
		return commandResult;
	}

	protected void setResult(CommandResult result) {
		this.commandResult = result;
	}

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return inTransaction(options, () -> doExecute(monitor, info));
	}

	@Override
	public boolean canUndo() {
		return change != null && change.canApply();
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return inTransaction(Collections.singletonMap(Transaction.OPTION_IS_UNDO_REDO_TRANSACTION, Boolean.TRUE),
				() -> doUndo(monitor, info));
	}

	@Override
	public boolean canRedo() {
		return change != null && change.canApply();
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return inTransaction(Collections.singletonMap(Transaction.OPTION_IS_UNDO_REDO_TRANSACTION, Boolean.TRUE),
				() -> doRedo(monitor, info));
	}

	/**
	 * Runs doExecuteWithResult and keeps its result.
	 */
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		CommandResult result = doExecuteWithResult(monitor, info);
		setResult(result);
		return result != null ? result.getStatus() : Status.OK_STATUS;
	}

	/**
	 * Reverses the changes of the execution.
	 */
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (change != null) {
			change.applyAndReverse();
		}
		return Status.OK_STATUS;
	}

	/**
	 * Makes the changes of the execution again.
	 */
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (change != null) {
			change.applyAndReverse();
		}
		return Status.OK_STATUS;
	}

	/**
	 * Does the work of the command inside the write transaction.
	 */
	protected abstract CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException;

	private interface Work {
		IStatus run() throws ExecutionException;
	}

	/**
	 * Runs the work in a write transaction; commits it and keeps its changes, or rolls it back if
	 * the work fails, is cancelled or answers an error.
	 */
	private IStatus inTransaction(Map options, Work work) throws ExecutionException {
		InternalTransaction transaction;
		try {
			transaction = ((InternalTransactionalEditingDomain) editingDomain).startTransaction(false, options);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new ExecutionException("Interrupted while waiting for the transaction of " + getLabel(), e); //$NON-NLS-1$
		}
		IStatus status;
		try {
			status = work.run();
		} catch (ExecutionException | RuntimeException | Error e) {
			transaction.rollback();
			throw e;
		}
		if (status == null) {
			status = Status.OK_STATUS;
		}
		if (status.getSeverity() >= IStatus.ERROR || status.getSeverity() == IStatus.CANCEL) {
			transaction.rollback();
			return status;
		}
		try {
			transaction.commit();
		} catch (RollbackException e) {
			return new Status(IStatus.ERROR, PLUGIN_ID, e.getLocalizedMessage(), e);
		}
		change = transaction.getChangeDescription();
		return status;
	}
}
