// Stand-in for org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * A transactional command made of child operations: they execute in the order they were added,
 * all in the one write transaction of this command, and are undone in reverse order. An error
 * of a child stops the execution and rolls the transaction back.
 */
public class CompositeTransactionalCommand extends AbstractTransactionalCommand {

	private static final String PLUGIN_ID = "org.eclipse.gmf.runtime.emf.commands.core"; //$NON-NLS-1$

	private final List<IUndoableOperation> children = new ArrayList<>();

	public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label) {
		super(domain, label, null);
	}

	/**
	 * Adds a child operation after those already added.
	 */
	public CompositeTransactionalCommand compose(IUndoableOperation operation) {
		add(operation);
		return this;
	}

	/**
	 * Adds a child operation after those already added.
	 */
	public void add(IUndoableOperation operation) {
		children.add(operation);
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, getLabel(), null);
		for (IUndoableOperation child : children) {
			IStatus childStatus = child.execute(monitor, info);
			status.add(childStatus);
			if (childStatus.getSeverity() >= IStatus.ERROR || childStatus.getSeverity() == IStatus.CANCEL) {
				break;
			}
		}
		return new CommandResult(status.isOK() ? Status.OK_STATUS : status);
	}

	@Override
	public boolean canUndo() {
		for (IUndoableOperation child : children) {
			if (!child.canUndo()) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, getLabel(), null);
		for (ListIterator<IUndoableOperation> it = children.listIterator(children.size()); it.hasPrevious();) {
			status.add(it.previous().undo(monitor, info));
		}
		return status.isOK() ? Status.OK_STATUS : status;
	}

	@Override
	public boolean canRedo() {
		for (IUndoableOperation child : children) {
			if (!child.canRedo()) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, getLabel(), null);
		for (IUndoableOperation child : children) {
			status.add(child.redo(monitor, info));
		}
		return status.isOK() ? Status.OK_STATUS : status;
	}
}
