/*
 * Deletes trace rules in three steps. It detaches them from the root container, drops each rule's
 * resource from the project's resource set, and then deletes the rule objects. The project, and
 * with it the resource set, is looked up from the root container when the operation executes, not
 * taken from the domain passed to the constructor.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DeleteTraceRulesOperation extends NoUndoEMFOperation {

	private final TRRootContainer _rootContainer;
	private final Collection<TraceRule> _traceRules;

	public DeleteTraceRulesOperation(TransactionalEditingDomain domain, TRRootContainer rootContainer,
			Collection<TraceRule> rules) {
		super(domain,"Remove Trace Rules Operation");

		_rootContainer = rootContainer;
		_traceRules = rules;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
		// removeTraceRule takes an EList, so the collection is copied into a list of matching
		// capacity, keeping the caller's iteration order.
		EList<TraceRule> elist = new BasicEList<>(_traceRules.size());
		_traceRules.forEach(rule -> elist.add(rule));
		_rootContainer.removeTraceRule(elist);
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_rootContainer);
		ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
		
		// Each rule's own resource is taken out of the project's resource set before the rule
		// objects are deleted.
		_traceRules.forEach( e -> resourceSet.getResources().remove(e.eResource()));
		// EcoreUtil.delete removes each rule from its container and resource and clears references
		// to it from other objects in the same resource set.
		_traceRules.forEach(e -> EcoreUtil.delete(e));
		return Status.OK_STATUS;
	}

}
