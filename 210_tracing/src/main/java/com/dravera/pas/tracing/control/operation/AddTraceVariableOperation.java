/*
 * Turns each given link into a new trace variable, appends it to a trace rule, and then stamps the
 * rule's last modification date. The constructor keeps references to the rule and to the link
 * collection. The collection is only read when doExecute runs, so its contents at execution time
 * are what get added.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.model.TRModelFactory;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.Collection;
import java.util.Date;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class AddTraceVariableOperation extends NoUndoEMFOperation {

	private TraceRule _container;
	private Collection<Link> _traceVarLinks;

	public AddTraceVariableOperation(TransactionalEditingDomain transactionalEditingDomain, TraceRule trace,
			Collection<Link> links) {
		super(transactionalEditingDomain, "Add Variable To Trace Operation");
		_container = trace;
		_traceVarLinks = links;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// One new TRVariable is created per link, in the collection's iteration order. A link that
		// appears twice yields two separate variables.
		for (Link link : _traceVarLinks) {
			TRVariable varInModel = TRModelFactory.eINSTANCE.createTRVariable();
			varInModel.setVarLink(link);
			_container.getTrVariables().add(varInModel);
		}

		// This runs after the loop whatever the loop did, so an empty link collection adds nothing
		// but still updates the date.
		_container.setLastModificationDate(new Date());

		return Status.OK_STATUS;
	}

}
