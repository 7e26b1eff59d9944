package com.dravera.pas.platform.compliance.control.operation;

import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Class that allows to set an attribute of a {@link ComplianceRule}
 * 
 */
public class SetCRuleAttributeOperation extends NoUndoEMFOperation {

	private final ComplianceRule _complianceRule;
	private final String _attributeKey;
	private final Object _attributeValue;

	/**
	 * Class Constructor which provides to add or modify attributes of compliance
	 * rule.
	 * 
	 * @param editingDomain
	 * @param complianceRule
	 * @param attributeKey
	 * @param attributeValue
	 */
	public SetCRuleAttributeOperation(TransactionalEditingDomain editingDomain, ComplianceRule complianceRule,
			String attributeKey, Object attributeValue) {
		super(editingDomain, "Set Compliance Rule's Attribute Operation"); //$NON-NLS-1$
		_complianceRule = complianceRule;
		_attributeKey = attributeKey;
		_attributeValue = attributeValue;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
		((EMap<String, Object>) _complianceRule.getAttributes()).put(_attributeKey, _attributeValue);
		// OK is returned whether the key was new or replaced.
		return Status.OK_STATUS;
	}

}
