package com.dravera.pas.platform.compliance.control.operation;

import com.dravera.pas.platform.compliance.model.CRuleContainer;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Class that allows to add a {@link ComplianceRule} to a {@link CRuleContainer}
 * 
 */
public class AddCRuleOperation extends NoUndoEMFOperation {

	/**
	 * Fields are set once in the constructor and read only when the operation executes, inside the
	 * editing domain's transaction.
	 */
	private CRuleContainer _cRuleContainer;
	private ComplianceRule _complianceRule;

	/**
	 * Class Constructor which provide to add code analysis rule in Code analysis
	 * container
	 * 
	 * @param editingDomain
	 * @param cRuleContainer
	 * @param complianceRule
	 */
	public AddCRuleOperation(TransactionalEditingDomain editingDomain, CRuleContainer cRuleContainer,
			ComplianceRule complianceRule) {
		// The label passed to the superclass names this operation for the command framework.
		super(editingDomain, "Add Compliance Rule Operation"); //$NON-NLS-1$
		_cRuleContainer = cRuleContainer;
		_complianceRule = complianceRule;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Adding goes through the container's own addRule rather than the raw list, so whatever
		// that method does beyond insertion is kept.
		_cRuleContainer.addRule(_complianceRule);
		// OK is returned unconditionally; a failure inside addRule surfaces only as an exception.
		return Status.OK_STATUS;
	}

}
