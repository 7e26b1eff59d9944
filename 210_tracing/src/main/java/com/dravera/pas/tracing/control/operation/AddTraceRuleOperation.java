/*
 * Adds one trace rule to a root container through an operation built on the transactional editing
 * domain, which is handed to the NoUndoEMFOperation base along with a label. The constructor only
 * stores the container and the rule. Nothing in the model changes until doExecute runs.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class AddTraceRuleOperation extends NoUndoEMFOperation {

	private final TRRootContainer _rootContainer;
	private final TraceRule _traceRule;
	
	public AddTraceRuleOperation(TransactionalEditingDomain transactionalEditingDomain,
			TRRootContainer rootContainer, TraceRule traceRule) {
		super(transactionalEditingDomain, "Add Trace Rule to Root Container Operation");
		
		_rootContainer = rootContainer;
		_traceRule = traceRule;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		// The container's own addTraceRule does the insertion. When it returns normally the result
		// is OK_STATUS, with no check of whether the rule was already present.
		_rootContainer.addTraceRule(_traceRule);
		
		return Status.OK_STATUS;
	}

}
