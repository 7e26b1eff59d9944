// Stand-in for org.eclipse.gmf.runtime.common.core.command.CompositeCommand of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * A command made of child operations: they execute in the order they were added, each with its
 * own transaction if it has one, and are undone in reverse order. An error of a child stops the
 * execution.
 */
public class CompositeCommand extends AbstractOperation implements ICommand {

	private static final String PLUGIN_ID = "org.eclipse.gmf.runtime.common.core"; //$NON-NLS-1$

	private final List<IUndoableOperation> children = new ArrayList<IUndoableOperation>();

	private CommandResult commandResult;

	public CompositeCommand(String label) {
		super(label);
	}

	/**
	 * Adds a child operation after those already added.
	 */
	public CompositeCommand compose(IUndoableOperation operation) {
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
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, getLabel(), null);
		for (IUndoableOperation child : children) {
			IStatus childStatus = child.execute(monitor, info);
			status.add(childStatus);
			if (childStatus.getSeverity() >= IStatus.ERROR || childStatus.getSeverity() == IStatus.CANCEL) {
				// After an error or a cancel, the children that already ran stay executed and only
				// the loop stops. GMF's CompositeCommand undoes the executed children before it
				// stops.
				break;
			}
		}
		commandResult = new CommandResult(status.isOK() ? Status.OK_STATUS : status);
		return commandResult.getStatus();
	}

	@Override
	public CommandResult getCommandResult() {
		return commandResult;
	}

	/** The workspace files the child commands change. */
	@Override
	public List getAffectedFiles() {
		Set<Object> files = new LinkedHashSet<Object>();
		for (IUndoableOperation child : children) {
			if (child instanceof ICommand) {
				files.addAll(((ICommand) child).getAffectedFiles());
			}
		}
		return new ArrayList<Object>(files);
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, getLabel(), null);
		for (ListIterator<IUndoableOperation> it = children.listIterator(children.size()); it.hasPrevious();) {
			status.add(it.previous().undo(monitor, info));
		}
		return status.isOK() ? Status.OK_STATUS : status;
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, getLabel(), null);
		for (IUndoableOperation child : children) {
			status.add(child.redo(monitor, info));
		}
		return status.isOK() ? Status.OK_STATUS : status;
	}
}
