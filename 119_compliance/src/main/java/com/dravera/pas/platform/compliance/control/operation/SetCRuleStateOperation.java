package com.dravera.pas.platform.compliance.control.operation;

import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Class that allows to set the {@link CRuleState} of a {@link ComplianceRule}
 * 
 */
public class SetCRuleStateOperation extends NoUndoEMFOperation {

	private ComplianceRule _complianceRule;
	private CRuleState _cRuleState;

	/**
	 * Class Constructor which provides to change the state of compliance rule.
	 * 
	 * @param editingDomain
	 * @param complianceRule
	 * @param cRuleState
	 */
	public SetCRuleStateOperation(TransactionalEditingDomain editingDomain, ComplianceRule complianceRule,
			CRuleState cRuleState) {
		super(editingDomain, "Set Compliance Rule's State Operation"); //$NON-NLS-1$
		_complianceRule = complianceRule;
		_cRuleState = cRuleState;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Setting the state must happen in this transactional operation, since model changes made
		// outside the editing domain's write transaction are rejected by it.
		_complianceRule.setState(_cRuleState);
		// OK is returned unconditionally, including when the state was already the given value.
		return Status.OK_STATUS;
	}

}
