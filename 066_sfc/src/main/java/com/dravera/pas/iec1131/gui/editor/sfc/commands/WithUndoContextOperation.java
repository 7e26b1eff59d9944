/*
 * Wraps a GEF command as an EMF operation, so the command's model changes run in a transaction on
 * the given editing domain and can be undone through the operation history. The operation carries
 * the caller's undo context and hands out the wrapped command through getAdapter.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gef.commands.Command;

@SuppressWarnings("rawtypes")
public class WithUndoContextOperation extends AbstractEMFOperation implements IAdaptable {

	private Command _command;

	public WithUndoContextOperation(TransactionalEditingDomain domain, Command command, IUndoContext undoContext) {
		super(domain, "change_operation");
		this.addContext(undoContext);
		_command = command;

	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		_command.execute();
		return Status.OK_STATUS;
	}

	@Override
	public Object getAdapter(Class type) {
		if (type.equals(Command.class)) {
			return _command;
		}
		// Matching uses equals, so any other type, including a subclass of Command, gets null.
		return null;
	}

}
