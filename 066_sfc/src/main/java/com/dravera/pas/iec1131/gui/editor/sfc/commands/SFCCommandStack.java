/*
 * Runs GEF commands through the Eclipse operation history instead of the superclass's own stack.
 * Each command is wrapped in a WithUndoContextOperation, which carries this stack's undo context
 * and runs the command in a transaction on the editing domain. Undo, redo and their availability
 * checks ask the shared history, filtered to that context. Listeners get the usual pre and post
 * events, and dirtiness is a local flag rather than a comparison with a save point.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;

public class SFCCommandStack extends CommandStack {
	private final TransactionalEditingDomain _editingDomain;

	private IUndoContext _undoContext = null;
	/**
	 * Set by every successful execute, undo and redo, even an undo that returns to the saved
	 * state; only markSaveLocation clears it.
	 */
	private boolean _isEditorDirty;

	public SFCCommandStack(TransactionalEditingDomain editingDomain) {
		_editingDomain = editingDomain;
	}

	@Override
	public void execute(Command command) {
		try {
			notifyListeners(command, PRE_EXECUTE);
			// The history calls the wrapper's doExecute, which runs command.execute inside the
			// domain's transaction, so the model changes can later be undone through the history.
			OperationHistoryFactory.getOperationHistory().execute(
					new WithUndoContextOperation(_editingDomain, command,
							getUndoContext()), new NullProgressMonitor(), null);
			setEditorDirty();
			notifyListeners(command, POST_EXECUTE);
		} catch (ExecutionException execept) {
			ExceptionLogger.logException(execept);
			// On failure the post event is not sent and the dirty flag stays as it was; the caller
			// gets the cause wrapped in an unchecked exception.
			throw new RuntimeException(execept);
		}
	}

	public void undo() {
		// Taken before undoing, because afterwards the history's undo operation for this context
		// is a different one.
		Command undoCommand = getUndoCommand();
		try {
			notifyListeners(undoCommand, PRE_UNDO);
			OperationHistoryFactory.getOperationHistory().undo(
					getUndoContext(), new NullProgressMonitor(), null);
			setEditorDirty();
			notifyListeners(undoCommand, POST_UNDO);
		} catch (ExecutionException execept) {
			ExceptionLogger.logException(execept);
			throw new RuntimeException(execept);
		}
	}

	public void redo() {
		Command redoCommand = getRedoCommand();
		try {
			notifyListeners(redoCommand, PRE_REDO);
			OperationHistoryFactory.getOperationHistory().redo(
					getUndoContext(), new NullProgressMonitor(), null);
			setEditorDirty();
			notifyListeners(redoCommand, POST_REDO);
		} catch (ExecutionException execept) {
			ExceptionLogger.logException(execept);
			throw new RuntimeException(execept);
		}
	}

	@Override
	public boolean canUndo() {
		return OperationHistoryFactory.getOperationHistory().canUndo(
				getUndoContext());
	}

	@Override
	public boolean canRedo() {
		return OperationHistoryFactory.getOperationHistory().canRedo(
				getUndoContext());
	}

	@Override
	public Command getUndoCommand() {
		return new GefOperationDelegate(OperationHistoryFactory
				.getOperationHistory().getUndoOperation(getUndoContext()));
	}

	@Override
	public Command getRedoCommand() {
		return new GefOperationDelegate(OperationHistoryFactory
				.getOperationHistory().getRedoOperation(getUndoContext()));
	}

	@Override
	public boolean isDirty() {
		return _isEditorDirty;
	}

	@Override
	public void markSaveLocation() {
		super.markSaveLocation();
		_isEditorDirty = false;
	}

	private void setEditorDirty() {
		_isEditorDirty = true;
	}

	public IUndoContext getUndoContext() {
		// Created once and reused, so all of this stack's operations share one context tied to
		// this stack object; this keeps them apart from other stacks' operations in the shared
		// history.
		if (_undoContext == null) {
			_undoContext = new ObjectUndoContext(this);
		}
		return _undoContext;
	}
}
