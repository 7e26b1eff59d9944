/*
 * Adapts a ladder ICommand so that one object serves as both an EMF RecordingCommand and an
 * Eclipse IUndoableOperation. When the operation history calls execute, undo or redo, each call is
 * forwarded to the editing domain's command stack. On execute that stack runs doExecute inside a
 * recorded transaction. Any exception is logged and returned as an ERROR status.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;

/**
 * <p>Wraps up the ICommand objects so that we can use them below a
 * TransactionalCommandStack.</p>
 * 
 */
public class ModelCommand 
			extends RecordingCommand
			implements IUndoableOperation {

	/**
	 * Kept in insertion order, with duplicates by equals refused in addContext.
	 */
	private List<IUndoContext> _contexts = new ArrayList<IUndoContext>();
	private ICommand _command;
	private InternalTransactionalEditingDomain _domain;

	/**
	 * Constructs a ModelCommand.
	 * 
	 * @param domain the editing domain
	 * @param command the Ladder Diagram ICommand to run
	 */
	public ModelCommand(TransactionalEditingDomain domain, ICommand command) {
		super(domain);
		// The cast requires the domain to implement InternalTransactionalEditingDomain; any other
		// domain throws ClassCastException here.
		_domain = (InternalTransactionalEditingDomain) domain;
		_command = command;
	}
	
	@Override
	protected void doExecute() {
		// Called by RecordingCommand inside the transaction, so the ladder command's model changes
		// are recorded for EMF undo.
		_command.execute();
	}

	public IStatus execute(IProgressMonitor monitor, IAdaptable info)
		throws ExecutionException {
		
		IStatus status = null;
		try {
			// Putting this object on the domain's stack is what runs doExecute.
			_domain.getCommandStack().execute(this);
			return Status.OK_STATUS;
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			status = createErrorStatus(ex.getMessage(), ex);
		}
		return status;
	}

	public IStatus redo(IProgressMonitor monitor, IAdaptable info)
		throws ExecutionException {
		
		IStatus status = null;
		try {
			// Redo and undo act on the EMF stack's current command, not on this object, so the
			// history and the stack must stay in the same order.
			_domain.getCommandStack().redo();
			return Status.OK_STATUS;
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			status = createErrorStatus(ex.getMessage(), ex);
		}
		
		return status;
	}

	public IStatus undo(IProgressMonitor monitor, IAdaptable info)
		throws ExecutionException {
		
		IStatus status = null;
		try {
			_domain.getCommandStack().undo();
			return Status.OK_STATUS;
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			status = createErrorStatus(ex.getMessage(), ex);
		}
		
		return status;
	}

	public final IUndoContext[] getContexts() {
		return (IUndoContext[]) _contexts.toArray(new IUndoContext[_contexts.size()]);
	}

	public void removeContext(IUndoContext context) {
		_contexts.remove(context);
	}

	public final boolean hasContext(IUndoContext context) {
		Assert.isNotNull(context);
		
		for (int i = 0; i < _contexts.size(); i++) {
			IUndoContext otherContext = _contexts.get(i);
			// Checked in both directions, so a context counts if it matches a stored one or a
			// stored one matches it.
			if (context.matches(otherContext) || otherContext.matches(context))
				return true;
		}
		return false;
	}

	public void addContext(IUndoContext context) {
		if (!_contexts.contains(context))
			_contexts.add(context);
	}
	
	private IStatus createErrorStatus(String message, Throwable ex) {
		return new Status(IStatus.ERROR, "com.dravera.pas.iec1131.gui.editor.ld", message, ex);
	}

	public ICommand getCommand() {
		return _command;
	}
	
}
