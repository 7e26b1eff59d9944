/*
 * Points one trace variable at a new link. The variable and the link are fixed at construction and
 * applied only when the operation executes.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.model.TRVariable;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SetTraceVariableLinkOperation extends NoUndoEMFOperation {

	private Link _link;
	private TRVariable _traceVar;

	public SetTraceVariableLinkOperation(TransactionalEditingDomain transactionalEditingDomain, TRVariable traceVar,
			Link link) {
		super(transactionalEditingDomain, "Set Trace Variable Link");
		_traceVar = traceVar;
		_link = link;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// There is no null check, so a null link is passed straight to setVarLink. The result is
		// OK_STATUS whenever the setter returns normally.
		_traceVar.setVarLink(_link);
		return Status.OK_STATUS;
	}
}
