// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;

/**
 * The command stack of a diagram editor: its commands run as operations of the workbench's
 * operation history, in the editor's undo context, so that the editor's undo and redo are those of
 * the history.
 */
public class DiagramCommandStack extends CommandStack {

	private final IUndoContext undoContext = new ObjectUndoContext(this);

	private final IOperationHistory history = OperationHistoryFactory.getOperationHistory();

	public DiagramCommandStack(IDiagramEditDomain editDomain) {
	}

	public IUndoContext getUndoContext() {
		return undoContext;
	}

	@Override
	public void execute(Command command) {
		if (command == null || !command.canExecute()) {
			return;
		}
		IUndoableOperation operation = command instanceof ICommandProxy ? ((ICommandProxy) command).getICommand()
				: new CommandProxy(command);
		operation.addContext(undoContext);
		try {
			history.execute(operation, null, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
		notifyListeners();
	}

	@Override
	public boolean canUndo() {
		return history.canUndo(undoContext);
	}

	@Override
	public boolean canRedo() {
		return history.canRedo(undoContext);
	}

	@Override
	public void undo() {
		try {
			history.undo(undoContext, null, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
		notifyListeners();
	}

	@Override
	public void redo() {
		try {
			history.redo(undoContext, null, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
		notifyListeners();
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public void flush() {
		history.dispose(undoContext, true, true, false);
		notifyListeners();
	}
}
