/*
 * Subclasses supply doExecute; this class fixes the transaction options and reports that neither
 * undo nor redo is possible.
 */
package com.dravera.pas.platform.core.transactions;

import java.util.Collections;

import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A model operation that cannot be undone: its transaction records no undo information, and the
 * platform's operation history does not keep it on the undo stack, so it neither shows up as an
 * undo entry nor blocks the undo of earlier operations. Used for changes that are not user edits,
 * such as loading, repairing or display settings.
 */
public abstract class NoUndoEMFOperation extends PASAbstractEMFOperation {

	public NoUndoEMFOperation(TransactionalEditingDomain domain, String label) {
		// OPTION_NO_UNDO keeps the transaction from recording changes for undo.
		super(domain, label, Collections.singletonMap(Transaction.OPTION_NO_UNDO, Boolean.TRUE));
	}

	@Override
	public boolean canUndo() {
		// PASOperationHistory.execute checks this after a successful run and removes the operation
		// from the history.
		return false;
	}

	@Override
	public boolean canRedo() {
		return false;
	}
}
