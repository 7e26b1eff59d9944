/*
 * Removes a set of variables from a trace rule and reports whether anything was actually removed.
 * The rule and the removal list are captured at construction, and doExecute is the only step that
 * touches the model.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.Date;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DeleteTraceRuleVariablesOperation extends NoUndoEMFOperation {

	private TraceRule _traceRule;
	private EList<TRVariable> _trVariables;

	public DeleteTraceRuleVariablesOperation(TransactionalEditingDomain transactionalEditingDomain,
			TraceRule traceRule, EList<TRVariable> trVariablesToBeRemoved) {
		super(transactionalEditingDomain, "Remove Trace Rule Variables Operation");

		_traceRule = traceRule;
		_trVariables = trVariablesToBeRemoved;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// removeAll returns true if at least one listed variable was in the rule's list. Listed
		// variables that the rule does not hold are ignored.
		boolean changed = _traceRule.getTrVariables().removeAll(_trVariables);

		if (changed) {
			_traceRule.setLastModificationDate(new Date());
		}

		// The date is stamped only on a real change. A call that removes nothing, for example with
		// an empty list, returns CANCEL_STATUS instead of OK_STATUS, so callers can tell the two
		// outcomes apart.
		return changed ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

}
