/*
 * Adds one result slot to AbstractEMFOperation. Both constructors pass straight through; the
 * second also takes transaction options, such as those NoUndoEMFOperation sets.
 */
package com.dravera.pas.platform.core.transactions;

import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Base of the platform's model operations: doExecute runs inside a write transaction of the
 * editing domain and can be undone through the operation history. An operation can hand a value
 * back to its caller with setResult, which the caller reads after execution with getResult.
 */
public abstract class PASAbstractEMFOperation extends AbstractEMFOperation {

	/**
	 * Null until setResult is called and never reset, so an operation executed again reports the
	 * last value set unless it sets a new one.
	 */
	private Object result = null;

	public PASAbstractEMFOperation(TransactionalEditingDomain domain, String label) {
		super(domain, label);
	}

	/**
	 * @param options
	 *            transaction options, see org.eclipse.emf.transaction.Transaction
	 */
	protected PASAbstractEMFOperation(TransactionalEditingDomain domain, String label, Map<?, ?> options) {
		super(domain, label, options);
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
