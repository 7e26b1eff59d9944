/*
 * Applies a partial update to one trace comparison. Each value read from the builder is written
 * only when it is non-null, so a null leaves the matching field as it was. Operands are stored as
 * strings inside TROperand children, which are created on demand when the comparison has none. The
 * builder is read once, in the constructor, so later setter calls on it do not affect this
 * operation.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.operation.builders.SetTraceComparisonFieldsOperationBuilder;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRModelFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class SetTraceComparisonFieldsOperation extends NoUndoEMFOperation {

	private TRComparison _traceRuleComparision;
	private Link _leftHandOperand;
	private String _rightHandOperand;
	private CompareOperator _compareOperator;
	private Boolean _type;

	public SetTraceComparisonFieldsOperation(SetTraceComparisonFieldsOperationBuilder builder) {
		super(builder.getTransactionalEditingDomain(), "Set Trace Rule Comparison Attribute/Fields Operation");
		
		_traceRuleComparision = builder.getTraceRuleComparison();
		_leftHandOperand = builder.getLeftHandOperand();
		_rightHandOperand = builder.getRightHandOperand();
		_compareOperator = builder.getCompareOperator();
		_type = builder.getType();
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// A left operand object is only created when there is a value to put in it, so a null link
		// leaves a missing operand missing.
		if(_leftHandOperand != null) {
			if(_traceRuleComparision.getLeftHandOperand() == null)
				_traceRuleComparision.setLeftHandOperand(TRModelFactory.eINSTANCE.createTROperand());
			// The left operand arrives as a Link and is stored as the text of its toString(). The
			// right operand is already a String and is stored as it is.
			_traceRuleComparision.getLeftHandOperand().setOperand(_leftHandOperand.toString());
		}
		
		if(_rightHandOperand != null) {
			// As on the left side, a missing right operand is created first.
			if(_traceRuleComparision.getRightHandOperand() == null)
				_traceRuleComparision.setRightHandOperand(TRModelFactory.eINSTANCE.createTROperand());
			_traceRuleComparision.getRightHandOperand().setOperand(_rightHandOperand);
		}
		
		if(_compareOperator != null) {
			_traceRuleComparision.setCompareOperator(_compareOperator);
		}
		
		// _type is a Boolean, and only null means unchanged. A value of false is still written.
		if(_type != null) {
			_traceRuleComparision.setType(_type);
		}
		
		// OK_STATUS is returned even when every input was null and nothing changed.
		return Status.OK_STATUS;
	}

}
