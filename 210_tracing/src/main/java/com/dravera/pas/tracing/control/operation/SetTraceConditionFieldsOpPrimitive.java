/*
 * Overwrites every field of a trace condition and of its first comparison in one step. It also
 * rewrites the second comparison's fields unless the combining operator is NONE. Values are
 * written as given, without the null-means-unchanged rule of the builder-based operations, and a
 * missing left or right TROperand is created before its text is set. The condition must already
 * hold a first comparison, and also a second one whenever the operator is not NONE, because both
 * are fetched and dereferenced directly.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SetTraceConditionFieldsOpPrimitive extends NoUndoEMFOperation {

	private TRCondition _traceRuleCondition;
	private ComplexCompareOp _complexOperator;

	private Link _firstTrComparisonLeft;
	/**
	 * Written to the first comparison's type flag; the second comparison has a matching field.
	 */
	private Boolean _firstRightIsVar;
	private String _firstTrComparisonRight;
	private CompareOperator _firstComparisonOperator;

	private Link _secondTrComparisonLeft;
	private Boolean _secondRightIsVar;
	private String _secondTrComparisonRight;
	private CompareOperator _secondComparisonOperator;
	private Boolean _notCondition;

	/**
	 * Parameters are grouped in order. First come the condition, its negation flag and the
	 * combining operator. Then come the left link, right-is-variable flag, right text and operator
	 * for the first comparison, followed by the same four for the second.
	 */
	public SetTraceConditionFieldsOpPrimitive(TransactionalEditingDomain editingDomain, TRCondition trCondition,
			Boolean notCondition, ComplexCompareOp complexOperator, Link firstComparisonLeft,
			Boolean firstRightIsVar, String firstComparisonRight,
			CompareOperator firstComparisonOperator, Link secondComparisonLeft, Boolean secondRightIsVar,
			String secondComparisonRight, CompareOperator secondComparisonOperator) {
		super(editingDomain, "Set Trace Rule Condition Attribute/Fields Operation");
		_traceRuleCondition = trCondition;
		
		_notCondition = notCondition;
		_complexOperator = complexOperator;
		
		_firstTrComparisonLeft = firstComparisonLeft;
		_firstRightIsVar = firstRightIsVar;
		_firstTrComparisonRight = firstComparisonRight;
		_firstComparisonOperator = firstComparisonOperator;
		
		_secondTrComparisonLeft = secondComparisonLeft;
		_secondRightIsVar = secondRightIsVar;
		_secondTrComparisonRight = secondComparisonRight;
		_secondComparisonOperator = secondComparisonOperator;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// The negation flag is set unconditionally, with no null check.
		_traceRuleCondition.setNotCondition(_notCondition);

		if (_traceRuleCondition.getFirstTRComparison().getLeftHandOperand() == null) {
			_traceRuleCondition.getFirstTRComparison()
					.setLeftHandOperand(TRModelFactory.eINSTANCE.createTROperand());
		}
		// firstComparisonLeft must be non-null, because its toString() supplies the operand text.
		_traceRuleCondition.getFirstTRComparison().getLeftHandOperand().setOperand(_firstTrComparisonLeft.toString());
		_traceRuleCondition.getFirstTRComparison().setType(_firstRightIsVar);

		if (_traceRuleCondition.getFirstTRComparison().getRightHandOperand() == null) {
			_traceRuleCondition.getFirstTRComparison()
					.setRightHandOperand(TRModelFactory.eINSTANCE.createTROperand());
		}
		_traceRuleCondition.getFirstTRComparison().getRightHandOperand().setOperand(_firstTrComparisonRight);
		_traceRuleCondition.getFirstTRComparison().setCompareOperator(_firstComparisonOperator);
		// The combining operator is stored before the branch below, so it takes effect even when
		// NONE skips the second comparison.
		_traceRuleCondition.setComplexCompare(_complexOperator);

		
		
		// With NONE, the second comparison keeps whatever values it had and its parameters are
		// ignored. With any other operator, the second left link must be non-null, just as on the
		// first side.
		if (_complexOperator != ComplexCompareOp.NONE) {
			if (_traceRuleCondition.getSecondTRComparison().getLeftHandOperand() == null) {
				_traceRuleCondition.getSecondTRComparison()
						.setLeftHandOperand(TRModelFactory.eINSTANCE.createTROperand());
			}
			_traceRuleCondition.getSecondTRComparison().getLeftHandOperand().setOperand(_secondTrComparisonLeft.toString());
			// As for the first comparison, the type flag is set before the right operand text.
			_traceRuleCondition.getSecondTRComparison().setType(_secondRightIsVar);
			
			if (_traceRuleCondition.getSecondTRComparison().getRightHandOperand() == null) {
				_traceRuleCondition.getSecondTRComparison()
						.setRightHandOperand(TRModelFactory.eINSTANCE.createTROperand());
			}
			_traceRuleCondition.getSecondTRComparison().getRightHandOperand().setOperand(_secondTrComparisonRight);
			_traceRuleCondition.getSecondTRComparison().setCompareOperator(_secondComparisonOperator);
		}

		return Status.OK_STATUS;
	}

}
