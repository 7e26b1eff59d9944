/*
 * Implements IOperationHistory by handing every call to a private DefaultOperationHistory, which
 * holds all stacks, limits, listeners and approvers. Only execute adds behaviour to an interface
 * method; clearStack and removeLastOperation are extra methods. All three remove entries by
 * calling replaceOperation with an empty array of replacements, which takes an operation off its
 * stack and puts nothing in its place.
 */
package com.dravera.pas.platform.core.transactions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.DefaultOperationHistory;
import org.eclipse.core.commands.operations.ICompositeOperation;
import org.eclipse.core.commands.operations.IOperationApprover;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * The operation history of the platform, shared by the workbench and the editors (see
 * PlatformTransactionUtils). It works like the default history, to which it hands every call,
 * and adds:
 * <ul>
 * <li>operations that cannot be undone once executed (such as NoUndoEMFOperation) are not kept
 * on the undo stack;</li>
 * <li>clearStack, which editors call on save or reload so undo stops at the saved state;</li>
 * <li>removeLastOperation, to drop the undo entry of a change that should not be undone on its
 * own.</li>
 * </ul>
 */
public class PASOperationHistory implements IOperationHistory {

	/**
	 * Created with the history, so each PASOperationHistory has its own stacks.
	 */
	private final IOperationHistory delegate = new DefaultOperationHistory();

	/**
	 * Removes all undo and redo entries of the given context. Operations that also belong to other
	 * contexts lose only this context, except for the global context, which removes everything.
	 * They are removed one by one, so the listeners hear of each removal after the history has let
	 * go of its lock (the default history's dispose tells them while holding it, and a listener
	 * that waits for the UI thread, such as the mapping editor's, would then block the UI's undo
	 * actions and itself).
	 */
	public void clearStack(IUndoContext context) {
		// Undo and redo entries are collected into one list before anything is removed, so the
		// removals do not change what the loop walks over.
		List<IUndoableOperation> operations = new ArrayList<IUndoableOperation>(Arrays.asList(delegate.getUndoHistory(context)));
		operations.addAll(Arrays.asList(delegate.getRedoHistory(context)));
		for (IUndoableOperation operation : operations) {
			// Example: clearing context A removes an operation whose only context is A. An
			// operation in both A and B only loses A and stays on the stack for B. Clearing the
			// global context removes both.
			if (context == GLOBAL_UNDO_CONTEXT || operation.getContexts().length == 1) {
				delegate.replaceOperation(operation, new IUndoableOperation[0]);
			} else {
				operation.removeContext(context);
			}
		}
	}

	/**
	 * Removes the most recent operation from the undo stack, whatever its context.
	 */
	public void removeLastOperation() {
		// The global context matches every operation, so this is the top of the whole undo stack;
		// on an empty stack nothing happens.
		IUndoableOperation last = delegate.getUndoOperation(GLOBAL_UNDO_CONTEXT);
		if (last != null) {
			delegate.replaceOperation(last, new IUndoableOperation[0]);
		}
	}

	@Override
	public IStatus execute(IUndoableOperation operation, IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// The delegate runs the operation, adds it to the history when the status is OK and tells
		// the listeners. canUndo is asked only afterwards, once the operation has run.
		IStatus status = delegate.execute(operation, monitor, info);
		// Listeners have seen the execution; an operation that cannot be undone leaves the stack
		// again so it does not stand in front of the undoable ones.
		if (status.isOK() && !operation.canUndo()) {
			// Example: a NoUndoEMFOperation that ran with an OK status is removed here at once; a
			// failed one is left as the delegate handled it.
			delegate.replaceOperation(operation, new IUndoableOperation[0]);
		}
		return status;
	}

	@Override
	public void add(IUndoableOperation operation) {
		// Operations added directly, like those finished through closeOperation, get no canUndo
		// check, which only execute makes.
		delegate.add(operation);
	}

	@Override
	public void addOperationApprover(IOperationApprover approver) {
		delegate.addOperationApprover(approver);
	}

	@Override
	public void addOperationHistoryListener(IOperationHistoryListener listener) {
		delegate.addOperationHistoryListener(listener);
	}

	@Override
	public void closeOperation(boolean operationOK, boolean addToHistory, int mode) {
		delegate.closeOperation(operationOK, addToHistory, mode);
	}

	@Override
	public boolean canRedo(IUndoContext context) {
		return delegate.canRedo(context);
	}

	@Override
	public boolean canUndo(IUndoContext context) {
		return delegate.canUndo(context);
	}

	@Override
	public void dispose(IUndoContext context, boolean flushUndo, boolean flushRedo, boolean flushContext) {
		// Goes straight to the delegate, so listeners are told the way the default history tells
		// them, not one removal at a time as in clearStack.
		delegate.dispose(context, flushUndo, flushRedo, flushContext);
	}

	@Override
	public int getLimit(IUndoContext context) {
		return delegate.getLimit(context);
	}

	@Override
	public IUndoableOperation[] getRedoHistory(IUndoContext context) {
		return delegate.getRedoHistory(context);
	}

	@Override
	public IUndoableOperation getRedoOperation(IUndoContext context) {
		return delegate.getRedoOperation(context);
	}

	@Override
	public IUndoableOperation[] getUndoHistory(IUndoContext context) {
		return delegate.getUndoHistory(context);
	}

	@Override
	public void openOperation(ICompositeOperation operation, int mode) {
		delegate.openOperation(operation, mode);
	}

	@Override
	public void operationChanged(IUndoableOperation operation) {
		delegate.operationChanged(operation);
	}

	@Override
	public IUndoableOperation getUndoOperation(IUndoContext context) {
		return delegate.getUndoOperation(context);
	}

	@Override
	public IStatus redo(IUndoContext context, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Undo and redo act on the delegate's stacks, so entries removed by this class can no
		// longer be undone or redone.
		return delegate.redo(context, monitor, info);
	}

	@Override
	public IStatus redoOperation(IUndoableOperation operation, IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		return delegate.redoOperation(operation, monitor, info);
	}

	@Override
	public void removeOperationApprover(IOperationApprover approver) {
		delegate.removeOperationApprover(approver);
	}

	@Override
	public void removeOperationHistoryListener(IOperationHistoryListener listener) {
		delegate.removeOperationHistoryListener(listener);
	}

	@Override
	public void replaceOperation(IUndoableOperation operation, IUndoableOperation[] replacements) {
		// An empty replacements array removes the operation; the methods of this class rely on
		// that.
		delegate.replaceOperation(operation, replacements);
	}

	@Override
	public void setLimit(IUndoContext context, int limit) {
		delegate.setLimit(context, limit);
	}

	@Override
	public IStatus undo(IUndoContext context, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return delegate.undo(context, monitor, info);
	}

	@Override
	public IStatus undoOperation(IUndoableOperation operation, IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		return delegate.undoOperation(operation, monitor, info);
	}
}
