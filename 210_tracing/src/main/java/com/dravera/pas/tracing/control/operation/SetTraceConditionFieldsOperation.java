/*
 * Applies a partial update to a trace condition from a builder. The combining operator, the two
 * comparisons and the negation flag are each replaced only when the builder supplied a non-null
 * value. Comparisons are swapped in as whole objects rather than having their operands edited in
 * place. The builder is read once, in the constructor.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.tracing.control.operation.builders.SetTraceConditionFieldsOperationBuilder;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRStopCondition;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class SetTraceConditionFieldsOperation extends NoUndoEMFOperation {

	private TRCondition _traceRuleCondition;
	private ComplexCompareOp _complexCompareOperator;

	private TRComparison _firstTrComparison;
	private TRComparison _secondTrComparison;
	private Boolean _notCondition;
	private Boolean _notOfStartCondition;

	public SetTraceConditionFieldsOperation(SetTraceConditionFieldsOperationBuilder builder) {
		super(builder.getTransactionalEditingDomain(), "Set Trace Rule Condition Attribute/Fields Operation");
		
		_traceRuleCondition = builder.getTraceRuleCondition();
		_complexCompareOperator = builder.getComplexCompareOperator();
		_firstTrComparison = builder.getFirstTrComparison();
		_secondTrComparison = builder.getSecondTrComparison();
		_notCondition = builder.getNotCondition();
		_notOfStartCondition = builder.getNotOfStartCondition();
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		if(_complexCompareOperator != null)
			_traceRuleCondition.setComplexCompare(_complexCompareOperator);
		
		// Assigning a comparison replaces the reference the condition holds. Nothing from the old
		// comparison is carried over to the new one.
		if(_firstTrComparison != null)
			_traceRuleCondition.setFirstTRComparison(_firstTrComparison);
		
		if(_notCondition != null)
			_traceRuleCondition.setNotCondition(_notCondition);
		
		if(_secondTrComparison != null)
			_traceRuleCondition.setSecondTRComparison(_secondTrComparison);
		
		// The start-condition negation exists only on TRStopCondition. For any other kind of
		// condition a non-null value is ignored, and the result is still OK_STATUS.
		if(_notOfStartCondition != null && _traceRuleCondition instanceof TRStopCondition)
			((TRStopCondition)_traceRuleCondition).setNotOfStartCondition(_notOfStartCondition);
		
		return Status.OK_STATUS;
	}

}
