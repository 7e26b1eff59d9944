/*
 * Sets the text of one trace operand. The operand and the new value are captured at construction
 * and written only when doExecute runs.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.tracing.model.TROperand;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SetTraceConditionOperand extends NoUndoEMFOperation {

	private TROperand _traceRuleOperaand;
	private String _newOperandValue;

	public SetTraceConditionOperand(TransactionalEditingDomain transactionalEditingDomain,
			TROperand traceOperand, String value) {
		super(transactionalEditingDomain, "Set Trace Operand Operation");
		
		_traceRuleOperaand = traceOperand;
		_newOperandValue = value;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// A null value leaves the operand untouched but still reports OK_STATUS, so the result
		// does not show whether a write happened.
		if (_newOperandValue != null) {
			_traceRuleOperaand.setOperand(_newOperandValue);
		}

		return Status.OK_STATUS;
	}

}
