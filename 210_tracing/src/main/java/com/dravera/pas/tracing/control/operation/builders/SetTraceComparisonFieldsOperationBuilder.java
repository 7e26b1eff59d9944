package com.dravera.pas.tracing.control.operation.builders;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.operation.SetTraceComparisonFieldsOperation;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.TRComparison;

import java.util.Date;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Builds set trace comparison fields operation
 * 
 */
public class SetTraceComparisonFieldsOperationBuilder extends OperationBuilder{
	/*
	 * the left hand operand, which is a logical address
	 */
	private Link _leftHandOperand;
	/*
	 * the right hand operand
	 */
	private String _rightHandOperand;
	/*
	 * the used compare operator
	 */
	private CompareOperator _compareOperator;
	/*
	 * the type of the comparison
	 */
	private Boolean _type;
	
	/**
	 * Creates an instance of this class
	 * 
	 * @param transactionalEditingDomain
	 * 				the transactional editing domain
	 * @param traceRuleComparison
	 * 				the trace rule comparison
	 */
	public SetTraceComparisonFieldsOperationBuilder(TransactionalEditingDomain transactionalEditingDomain, 
			TRComparison traceRuleComparison) {		
		// The comparison must not be null, since build() reads its trace rule without a check.
		_transactionalEditingDomain  = transactionalEditingDomain;
		// The operation receives this builder, not copies, so it reads this comparison and every
		// operand field through the getters.
		_traceRuleComparison = traceRuleComparison;
	}

	/**
	 * Sets the left hand operand
	 * 
	 * @param leftHandOperand
	 * 				the left hand operand
	 * @return this instance
	 */
	public SetTraceComparisonFieldsOperationBuilder setLeftHandOperand(Link leftHandOperand){
		// Every setter stores the value as given, null included, and returns this for chaining;
		// unset fields stay null.
		_leftHandOperand = leftHandOperand;
		
		return this;
	}
	
	/**
	 * Sets the right hand operand
	 * 
	 * @param rightHandOperand
	 * 				the right hand operand
	 * @return this instance
	 */
	public SetTraceComparisonFieldsOperationBuilder setRightHandOperand(String rightHandOperand){
		// The right hand operand is kept as a plain string here, while the model comparison holds
		// a TROperand, so the operation has to turn it into one.
		_rightHandOperand = rightHandOperand;
		
		return this;
	}
	
	/**
	 * Sets the compare operator
	 * 
	 * @param compareOperator
	 * 				the compare operator
	 * @return this instance
	 */
	public SetTraceComparisonFieldsOperationBuilder setCompareOperator(CompareOperator compareOperator){
		_compareOperator = compareOperator;
		
		return this;
	}
	
	/**
	 * Sets the compare type
	 * 
	 * @param type
	 * 				the type
	 * @return this instance
	 */
	public SetTraceComparisonFieldsOperationBuilder setType(Boolean type){
		// A Boolean rather than a boolean, so null is a third state distinct from false.
		_type = type;
		
		return this;
	}
	
	/**
	 * Returns the left hand operand
	 * 
	 * @return the left hand operand
	 */
	public Link getLeftHandOperand(){
		return _leftHandOperand;
	}
	
	/**
	 * Returns the right hand operand
	 * 
	 * @return the right hand operand
	 */
	public String getRightHandOperand(){
		return _rightHandOperand;
	}
	
	/**
	 * Returns the used compare operator
	 * 
	 * @return the used compare operator
	 */
	public CompareOperator getCompareOperator(){
		return _compareOperator;
	}
	
	/**
	 * Returns the type
	 * 
	 * @return the type
	 */
	public Boolean getType(){
		return _type;
	}
	
	/**
	 * Builds the set trace comparison fields operation
	 * 
	 * @return the set trace comparison fields operation
	 */
	@Override
	public NoUndoEMFOperation build() {
		// The date is stamped when the operation is built, not when it runs, and outside the
		// no-undo operation; a built operation that is never executed still changes the rule's
		// date. A comparison whose trace rule is null throws here.
		_traceRuleComparison.getTraceRule().setLastModificationDate(new Date());
		
		// The builder itself is handed to the operation, so changing setters after build() changes
		// what the operation reads.
		return new SetTraceComparisonFieldsOperation(this);
	}
}
