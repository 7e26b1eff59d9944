/*
 * Gives IEMFModifier implementations shared undo bookkeeping. Each instance starts with an undo
 * context keyed to itself, so its operations can be told apart in a shared history. The operation
 * history is fetched lazily from the platform-wide one unless a caller injects another.
 */
package com.dravera.pas.motion.common.logic.model;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;

public abstract class AEMFModifier implements IEMFModifier {
	private IUndoContext undoContext;
	private IOperationHistory operationHistory;

	public AEMFModifier() {
		undoContext = new ObjectUndoContext(this);
		operationHistory = null;
	}

	@Override
	public IUndoContext getUndoContext() {
		return undoContext;
	}

	@Override
	public IOperationHistory getOperationHistory() {
		// Resolved on first use, and again after a null is set, so clearing the history falls back
		// to the global one.
		if (operationHistory == null) {
			operationHistory = OperationHistoryFactory.getOperationHistory();
		}
		
		return operationHistory;
	}

	@Override
	public void setUndoContext(IUndoContext undoContext) {
		this.undoContext = undoContext;
	}

	@Override
	public void setOperationHistory(IOperationHistory operationHistory) {
		this.operationHistory = operationHistory;
	}
}
