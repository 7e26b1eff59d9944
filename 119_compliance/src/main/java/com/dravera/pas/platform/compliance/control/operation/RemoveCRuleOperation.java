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
 * Class that allows to remove a {@link ComplianceRule} from a
 * {@link CRuleContainer}
 * 
 */
public class RemoveCRuleOperation extends NoUndoEMFOperation {

	/** The code analysis container to remove rules from. */
	private CRuleContainer _cRuleContainer;
	/** the complianceRule. */
	private ComplianceRule _complianceRule;

	/**
	 * Class Constructor which provides to remove compliance rule from platform
	 * compliance model container.
	 * 
	 * @param editingDomain
	 * @param cRuleContainer
	 * @param complianceRule
	 */
	public RemoveCRuleOperation(TransactionalEditingDomain editingDomain, CRuleContainer cRuleContainer,
			ComplianceRule complianceRule) {
		super(editingDomain, "Remove Compliance Rule Operation"); //$NON-NLS-1$
		_cRuleContainer = cRuleContainer;
		_complianceRule = complianceRule;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Removes straight from the containment list; a rule not in the list leaves it unchanged
		// and the operation still reports OK.
		_cRuleContainer.getComplianceRules().remove(_complianceRule);
		// The list's boolean result is ignored, so callers cannot tell a removal from a no-op.
		return Status.OK_STATUS;
	}

}
