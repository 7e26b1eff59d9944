package com.dravera.pas.tracing.control.operation.builders;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.tracing.control.operation.SetTraceConditionFieldsOperation;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;

import java.util.Date;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Builds trace condition fields operation
 * 
 */
public class SetTraceConditionFieldsOperationBuilder extends OperationBuilder{
	/*
	 * the not condition field of the condition
	 */
	private Boolean _notCondition;
	/*
	 * the first trace rule comparison
	 */
	private TRComparison _firstTrComparison;
	/*
	 * the second trace rule comparison
	 */
	private TRComparison _secondTrComparison;
	/*
	 * the used complex compare operator
	 */
	private ComplexCompareOp _complexCompareOperator;
	/*
	 * the not condition field of the start condition
	 */
	private Boolean _notOfStartCondition;
	
	/**
	 * Creates an instance of this class
	 * 
	 * @param transactionalEditingDomain
	 * 				the transactional editing domain
	 * @param traceRuleCondition
	 * 				the trace rule condition
	 */
	public SetTraceConditionFieldsOperationBuilder(TransactionalEditingDomain transactionalEditingDomain, 
			TRCondition traceRuleCondition) {		
		// The condition must not be null, and neither may its parent, because build() reads the
		// parent without a check.
		_transactionalEditingDomain  = transactionalEditingDomain;
		_traceRuleCondition = traceRuleCondition;
	}

	/**
	 * Sets the complex compare operator
	 * 
	 * @param complexCompareOperator
	 * 				the complex compare operator
	 * @return this instance
	 */
	public SetTraceConditionFieldsOperationBuilder setComplexCompareOperator(ComplexCompareOp complexCompareOperator){
		_complexCompareOperator = complexCompareOperator;
		
		return this;
	}
	
	/**
	 * Sets the first trace rule comparison
	 * 
	 * @param firstTrComparison
	 * 				the first trace rule comparison
	 * @return this instance
	 */
	public SetTraceConditionFieldsOperationBuilder setFirstTRComparison(TRComparison firstTrComparison){
		// The comparisons are stored by reference; the builder makes no copy.
		_firstTrComparison = firstTrComparison;
		
		return this;
	}
	
	/**
	 * Sets the second trace rule comparison
	 * 
	 * @param secondTrComparison
	 * 				the second trace rule comparison
	 * @return this instance
	 */
	public SetTraceConditionFieldsOperationBuilder setSecondTRComparison(TRComparison secondTrComparison){
		_secondTrComparison = secondTrComparison;
		
		return this;
	}
	
	/**
	 * Sets the not condition of the condition
	 * 
	 * @param notCondition
	 * 				the not condition
	 * @return this instance
	 */
	public SetTraceConditionFieldsOperationBuilder setNotCondition(Boolean notCondition){
		// Boolean wrapper, so null stays distinct from false.
		_notCondition = notCondition;
		
		return this;
	}
	
	/**
	 * Sets the not condition of the start condition
	 * 
	 * @param notOfStartCondition
	 * 				the not condition
	 * @return this instance
	 */
	public SetTraceConditionFieldsOperationBuilder setNotOfStartCondition(Boolean notOfStartCondition){
		// This field belongs to the start condition, while the other fields belong to the
		// condition given in the constructor; the two need not be the same object.
		_notOfStartCondition = notOfStartCondition;
		
		return this;
	}
	
	/**
	 * Returns the not condition of the start condition
	 * 
	 * @return the not condition
	 */
	public Boolean getNotOfStartCondition(){
		return _notOfStartCondition;
	}
	
	/**
	 * Returns the not condition of the condition
	 * 
	 * @return the not condition
	 */
	public Boolean getNotCondition(){
		return _notCondition;
	}
	
	/**
	 * Returns the first trace rule comparison
	 * 
	 * @return the first trace rule comparison
	 */
	public TRComparison getFirstTrComparison(){
		return _firstTrComparison;
	}
	
	/**
	 * Returns the second trace rule comparison
	 * 
	 * @return the second trace rule comparison
	 */
	public TRComparison getSecondTrComparison(){
		return _secondTrComparison;
	}
	
	/**
	 * Returns the used complex compare operator
	 * 
	 * @return the used complex compare operator
	 */
	public ComplexCompareOp getComplexCompareOperator(){
		return _complexCompareOperator;
	}

	/**
	 * Builds the set trace condition fields operation, stamping the parent trace rule first.
	 */
	@Override
	public NoUndoEMFOperation build() {
		// The parent trace rule's date is set at build time, outside the no-undo operation, so it
		// changes even if the operation is never executed. A condition with no parent throws here.
		_traceRuleCondition.getParent().setLastModificationDate(new Date());
		
		// The operation keeps this builder and reads every field through the getters, so later
		// setter calls change its input.
		return new SetTraceConditionFieldsOperation(this);
	}
}
